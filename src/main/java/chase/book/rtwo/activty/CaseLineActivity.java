package chase.book.rtwo.activty;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.adapter.LogAdapter;
import chase.book.rtwo.entity.CaseModel;
import chase.book.rtwo.entity.RefreshEvent;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Lists timeline cases (type 1 in LitePal, newest id first) and lets the user add, open or delete
 * them. Adding and opening both go through showVideoAd(); which screen opens is decided in
 * adCloseCallBack() from clickPos and clickItem, set just before the ad. Deleting asks for
 * confirmation, removes the row by id and reloads the list. The list also reloads when a
 * RefreshEvent arrives on the main thread.
 */
public class CaseLineActivity extends AdActivity {

    @BindView(com.quexin.pickmedialib.R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    LogAdapter adapter1;
    /**
     * Latest query result; loadData() replaces it and hands it to the adapter.
     */
    private List<CaseModel> mModels;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_case_line;
    }

    @Override
    protected void init() {
        topBar.setTitle("案件时间线");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        //看完广告后进入新增界面
        add.setOnClickListener(view -> {
            // clickPos 0 marks the add flow for adCloseCallBack.
            clickPos = 0;
            showVideoAd();
        });
        // type=1 filters timeline records; ordering by id desc puts the newest first.
        mModels = LitePal.order("id desc").where("type=?", "1").find(CaseModel.class);
        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter1 = new LogAdapter();
        adapter1.addData(mModels);
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Remembered for adCloseCallBack, which opens this item after the ad closes.
            clickItem = adapter1.getItem(i);
            showVideoAd();
        });
        adapter1.addChildClickViewIds(R.id.delete);
        // Only the delete child view triggers this confirmation dialog.
        adapter1.setOnItemChildClickListener((baseQuickAdapter, view, i)->new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示信息：")
                .setMessage("确定要删除该时间线吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The item is read at the clicked position when the user confirms, then
                        // the list is queried again so the adapter matches the database.
                        LitePal.delete(CaseModel.class, adapter1.getItem(i).getId());
                        loadData();

                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .show());
        loadData();
    }

    /**
     * Item chosen before the ad; cleared after it is used.
     */
    private CaseModel clickItem;

    /**
     * Runs on the main thread whenever a RefreshEvent is posted, so a save elsewhere is reflected
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(RefreshEvent event) {
        loadData();
    }
    /**
     * Always re-reads from the database instead of patching the adapter, so adds, edits and
     * deletes all show the same way.
     */
    final void loadData(){
        mModels = LitePal.order("id desc").where("type=?", "1").find(CaseModel.class);
        adapter1.setNewInstance(mModels);
        // The empty layout is shown when the query returns no rows.
        adapter1.setEmptyView(R.layout.empty_view);
    }

    /**
     * -1 means no add is pending; 0 means the add button started the ad.
     */
    private int clickPos = -1;

    @Override
    protected void adCloseCallBack() {
        // Posting to the list's queue runs the navigation on the main thread after the ad callback
        // returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (clickPos != -1) {
                    LogActivity.showDetail(mContext, clickItem, 0);
                } else {
                    if (clickItem != null)
                        LogActivity.showDetail(mContext, clickItem, 1);
                }
                clickItem = null;
                clickPos = -1;
            }
        });
    }
}
