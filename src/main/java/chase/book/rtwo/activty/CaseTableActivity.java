/*
 * Lists the case records stored with LitePal whose type column is "0", newest id first, and lets
 * the user add, open or delete them. A tap on the add button or on a row only records the choice
 * and calls showVideoAd. adCloseCallBack then opens AddCaseActivity in mode 0 or 1 and clears that
 * choice. A long press asks for confirmation, deletes the row by id and reloads the list. A
 * RefreshEvent delivered on the main thread also reloads the list.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.adapter.CaseAdapter;
import chase.book.rtwo.entity.CaseModel;
import chase.book.rtwo.entity.RefreshEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class CaseTableActivity extends AdActivity {

    @BindView(com.quexin.pickmedialib.R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list1)
    RecyclerView list1;

    private CaseAdapter adapter1;
    public List<CaseModel> mModels;
    /**
     * -1 means no add is pending; the add button sets it to 0, so the next ad close opens the
     * editor in mode 0.
     */
    private int clickPos = -1;
    /**
     * Holds the row chosen by a tap until the ad closes; it is null when no row is pending.
     */
    private CaseModel clickItem;

    @Override
    protected void init() {

        topBar.setTitle("案件记录表");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.icon_add_case, R.id.topbar_right_btn).setOnClickListener(v -> {
            clickPos = 0;
            showVideoAd();
        });

        // This first query fills the adapter through addData. loadData at the end of init queries
        // again and replaces the contents through setNewInstance.
        mModels = LitePal.order("id desc").where("type=?", "0").find(CaseModel.class);
        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter1 = new CaseAdapter();
        adapter1.addData(mModels);
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            clickItem = adapter1.getItem(position);
            showVideoAd();
        });
        adapter1.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                new QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle("提示信息：")
                        .setMessage("确定要删除该案件吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The id is read from the adapter at the long-pressed position
                                // when the user confirms. loadData then re-reads the table so the
                                // list matches the database.
                                LitePal.delete(CaseModel.class, adapter1.getItem(position).getId());
                                loadData();
                                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        adapter1.setEmptyView(R.layout.empty_view);
        loadData();
    }

    /**
     * The event is delivered on the main thread, so the reload can update the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(RefreshEvent event) {
        loadData();
    }

    private void loadData() {
        mModels = LitePal.order("id desc").where("type=?", "0").find(CaseModel.class);
        adapter1.setNewInstance(mModels);
        adapter1.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void adCloseCallBack() {

        // Posting to the list runs the navigation from the view's message queue, after this
        // callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // clickPos set by the add button opens a new case, otherwise the clicked case is shown
                if (clickPos != -1) {
                    AddCaseActivity.showDetail(mContext, clickItem, 0);
                } else if (clickItem != null) {
                    AddCaseActivity.showDetail(mContext, clickItem, 1);
                }
                // Both fields are cleared after every ad close, so a later ad that closes without
                // a new tap opens nothing.
                clickItem = null;
                clickPos = -1;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_case_table;
    }
}
