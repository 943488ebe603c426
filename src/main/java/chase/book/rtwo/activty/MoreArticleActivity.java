/*
 * Shows one of three fixed slices of the stored XsModel rows in a three-column grid, chosen by the
 * type extra passed to start. Tapping an item opens ArticleDetailActivity with that item's name
 * and content.
 */
package chase.book.rtwo.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.adapter.ArticleAdapter;
import chase.book.rtwo.decoration.GridSpaceItemDecoration;
import chase.book.rtwo.entity.XsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import org.litepal.LitePal;

public class MoreArticleActivity extends AdActivity {
    @BindView(chase.book.rtwo.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(chase.book.rtwo.R.id.list1)
    RecyclerView list1;
    private ArticleAdapter adapter1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private XsModel model;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return chase.book.rtwo.R.layout.activity_more_article;
    }

    @Override
    protected void init() {
        // Defaults to -1 when the extra is missing, which matches no case below, so the grid stays
        // empty and no title is set.
        int type = getIntent().getIntExtra("type", -1);
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        list1.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns with 10 dp spacing in both directions, converted to pixels for the current
        // device.
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        // The adapter starts with no data; setNewInstance supplies the rows in the switch below.
        adapter1 = new ArticleAdapter(null);
        list1.setAdapter(adapter1);

        // offset skips rows and limit caps the count. Type 0 shows rows 56–125, type 1 rows
        // 131–200 and type 2 rows 216–265 (counting from 1), or fewer if the table is shorter.
        switch (type) {
            case 0:
                topBar.setTitle("书架1");
                adapter1.setNewInstance(LitePal.limit(70).offset(55).find(XsModel.class));
                break;
            case 1:
                topBar.setTitle("书架2");
                adapter1.setNewInstance(LitePal.limit(70).offset(130).find(XsModel.class));
                break;
            case 2:
                topBar.setTitle("书架3");
                adapter1.setNewInstance(LitePal.limit(50).offset(215).find(XsModel.class));
                break;
        }

        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // model keeps the most recently tapped item.
                model = adapter1.getItem(position);
                ArticleDetailActivity.showDetail(activity, model.name, model.content);
            }
        });

        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerImg));
    }
}
