/*
 * Scans external storage on a background thread for files whose names end in "." plus the kind
 * passed in the intent, and shows them in a list. init reads the title, kind, type and way extras.
 * Listing starts only when a storage permission is granted; otherwise an empty view links to the
 * permission screen, and turnSystemPermissionBack retries the scan. A tap stores the position and
 * plays an ad. When way is 1, adCloseCallBack returns the file path as the activity result and
 * finishes.
 */
package chase.book.rtwo.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.adapter.CheckFileAdapter;
import chase.book.rtwo.entity.DocumentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CheckFileActivity extends AdActivity {


    @BindView(chase.book.rtwo.R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.empty_view)
    QMUIEmptyView empty_view;

    @BindView(chase.book.rtwo.R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private static final String TAG = "TAG";
    private File root;
    private File sdCard;
    private String mKind;
    private List<DocumentModel> dataList;
    public List<DocumentModel> dataList1;
    private CheckFileAdapter adapter;
    /**
     * Copied into every DocumentModel that the scan builds.
     */
    private int type;
    /**
     * Tapped row waiting for the ad close callback; -1 when none is pending.
     */
    private int pos = -1;
    /**
     * Only the value 1 makes a tap return a path. Bundle.getInt gives 0 when the extra is absent.
     */
    private int way = -1;

    @Override
    protected void init() {

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        mKind = bundle.getString("kind");
        type = bundle.getInt("type");
        way = bundle.getInt("way");
        topBar.setTitle(title);

        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

        dataList = new ArrayList<>();
        adapter = new CheckFileAdapter();
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setEmptyView(chase.book.rtwo.R.layout.empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pos = position;
                showVideoAd();
            }
        });

        // Either the all-files permission or the older write permission is enough to start the
        // scan.
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)
                || XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            loadData();
        } else {
            // The button opens the system permission page, and the return is handled in
            // turnSystemPermissionBack.
            empty_view.show(false, "", "未授予储存权限，无法获取本地文件", "去授权", view -> XXPermissions.startPermissionActivity(this));
        }
    }

    @Override
    protected void turnSystemPermissionBack() {
        super.turnSystemPermissionBack();

        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)
                || XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            loadData();
        }
    }

    private void loadData() {
        // Hides the permission notice before the scan starts.
        empty_view.hide();

        // Both fields point at the external storage root; the walk starts from sdCard.
        sdCard = Environment.getExternalStorageDirectory();
        root = Environment.getExternalStorageDirectory();
        // Six kinds start a scan: doc, pptx, xls, txt, pdf and all. Each works the same way: show
        // loading, walk storage on a new thread, then hand dataList to the adapter on the UI
        // thread. Any other kind starts no scan and leaves the list as it was.
        if (mKind.equals("doc")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {

                    getAllFiles(sdCard, mKind, type);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread only after the walk has finished, so the
                            // adapter receives the complete list.
                            adapter.setNewInstance(dataList);
                            hideLoading();
                        }
                    });
                }
            }).start();
        }
        if (mKind.equals("pptx")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {

                    getAllFiles(sdCard, mKind, type);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewInstance(dataList);
                            hideLoading();
                        }
                    });
                }
            }).start();
        }
        if (mKind.equals("xls")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getAllFiles(sdCard, mKind, type);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewInstance(dataList);
                            hideLoading();
                        }
                    });
                }
            }).start();
        }
        if (mKind.equals("txt")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {

                    getAllFiles(sdCard, mKind, type);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewInstance(dataList);
                            hideLoading();
                        }
                    });
                }
            }).start();
        }
        if (mKind.equals("pdf")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {

                    getAllFiles(sdCard, mKind, type);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewInstance(dataList);
                            hideLoading();
                        }
                    });
                }
            }).start();
        }

        if (mKind.equals("all")) {
            showLoading("");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getAllFiles(sdCard, mKind, type);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewInstance(dataList);
                            hideLoading();
                        }
                    });
                }
            }).start();
        }
    }

    // Recursively collects files whose name ends with the given extension
    private void getAllFiles(File root, String kind, int type) {
        // listFiles returns null for unreadable paths and non-directories, and the null check
        // skips them.
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // The walk is depth first: each subdirectory is finished before the next
                    // sibling entry.
                    getAllFiles(f, kind, type);
                } else {
                    // The suffix match is case sensitive. With kind "pdf", "a.pdf" matches, but
                    // "a.PDF" and a file named just "pdf" do not.
                    if (f.getName().endsWith("." + kind)) {
                        DocumentModel documentModel = new DocumentModel(f.getName(), f.getPath(), type);
                        // Results are appended to the dataList created once in init; loadData does
                        // not clear it before a scan.
                        dataList.add(documentModel);
                    }
                }
            }
        }
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();

        // Posting runs the result handling after the ad close callback has returned.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pos != -1) {
                    DocumentModel item = adapter.getItem(pos);
                    // Only way 1 sets RESULT_OK with a "path" extra and closes the screen; any
                    // other value just clears the pending tap.
                    if (way != -1 && way == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("path", item.getPath());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                pos = -1;
                way = -1;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return chase.book.rtwo.R.layout.activity_checkfile_ui;
    }
}
