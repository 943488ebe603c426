/*
 * Bookshelf screen that lists stored BookModel rows newest first in a three-column grid, with a
 * feed ad on top. Tapping a book or the add button first plays a video ad and records the choice
 * in mItem or type. fragmentAdClose acts on that choice once the ad closes, opening the reader or
 * the input screen. A long press asks for confirmation and then deletes the row, and an
 * AddBookSuccessEvent with a true flag reloads the list.
 */
package chase.book.rtwo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chase.book.rtwo.R;
import chase.book.rtwo.activty.InputActivity;
import chase.book.rtwo.activty.TurnBookActivity;
import chase.book.rtwo.ad.AdFragment;
import chase.book.rtwo.adapter.TabsAdapter;
import chase.book.rtwo.decoration.GridSpaceItemDecoration;
import chase.book.rtwo.entity.AddBookSuccessEvent;
import chase.book.rtwo.entity.BookModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 阅读
 *
 */


public class ReadFrament extends AdFragment {

    private TabsAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    /**
     * Book chosen before the ad; it takes priority over type in fragmentAdClose.
     */
    private BookModel mItem;
    /**
     * 1 means the add button started the ad; -1 means nothing is pending.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read;
    }

    @Override
    protected void init() {
        showFeedAd(fl);
        initList();
    }

    private void initList() {
        topbar.setTitle("添加书籍");
        add.setOnClickListener(view -> {
            type = 1;
            showVideoAd();
        });
        // Starts with no data; loadData fills it at the end of initList.
        mAdapter = new TabsAdapter(null);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Spacing is converted from dp to pixels for the screen density, so 18 dp becomes 54 px at
        // density 3.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 18), QMUIDisplayHelper.dp2px(getContext(), 13)));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stored before the ad, because fragmentAdClose reads this field rather than the
            // position.
            mItem = mAdapter.getItem(position);
            showVideoAd();
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示:")
                        .setMessage("确定要删除该书籍吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                // Reads the row at the long-pressed position when the user
                                // confirms, deletes it by id, then reloads from the database so
                                // the grid matches storage.
                                LitePal.delete(BookModel.class, mAdapter.getItem(position).getId());
                                loadData();
                                Toast.makeText(getActivity(), "确定", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();


                return true;
            }
        });
        loadData();
    }

    private void loadData() {
        List<BookModel> list = LitePal.order("id desc").find(BookModel.class);
        mAdapter.setNewInstance(list);
        // The adapter shows this layout while the list is empty, for example after the last book
        // is deleted.
        mAdapter.setEmptyView(R.layout.empty_book);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(AddBookSuccessEvent event) {
        // A null event or a false flag leaves the list unchanged; delivery on the main thread lets
        // loadData update the adapter directly.
        if (event != null && event.isSuccess())
            loadData();
    }

    @Override
    protected void fragmentAdClose() {
        // Posting through topbar runs the navigation on the UI thread.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (mItem != null) {
                    TurnBookActivity.startActivity(mContext, mItem.getTitle(), mItem.getPath(), mItem.getId());
                } else if (type == 1) {

                    startActivity(new Intent(getContext(), InputActivity.class));

                }
                // Both markers are reset after every ad close, so a later ad without a new tap
                // opens nothing.
                type = -1;
                mItem = null;
            }
        });
    }
}
