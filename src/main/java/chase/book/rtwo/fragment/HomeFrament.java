/*
 * Shows one stored XsModel at a time. init loads up to 50 rows from LitePal, and initData renders
 * the entry at index. A leftward swipe on the move button advances index and wraps to 0 after the
 * last entry. Tapping the image, title or content keeps the current entry in model and plays a
 * video ad. When the ad closes, fragmentAdClose opens the detail screen for model and then clears
 * it.
 */
package chase.book.rtwo.fragment;

import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chase.book.rtwo.R;
import chase.book.rtwo.activty.ArticleDetailActivity;
import chase.book.rtwo.ad.AdFragment;
import chase.book.rtwo.entity.XsModel;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.litepal.LitePal;

public class HomeFrament extends AdFragment {
    /**
     * Entry to open once the ad closes; null means nothing is pending.
     */
    private XsModel model = null;
    private int clickPos = -1;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.move)
    QMUIAlphaImageButton move;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    /**
     * X position at touch-down, compared with mCurPosX on release to decide whether the gesture
     * was a swipe.
     */
    private float mPosX;
    private float mCurPosX;
    /**
     * Position within models of the entry on screen, kept in the range 0 to size-1 by the swipe
     * handler.
     */
    private int index = 0;
    private List<XsModel> models;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        showFeedAd(fl);

        // Needs at least one stored row, because initData reads models.get(index) right away.
        models = LitePal.limit(50).find(XsModel.class);
        initData();
        move.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        mPosX = event.getX();
                        // Resetting mCurPosX to the down position gives a tap with no movement a
                        // distance of zero, so it is not taken as a swipe.
                        mCurPosX = mPosX;

                        break;
                    case MotionEvent.ACTION_MOVE:

                        mCurPosX = event.getX();


                        break;
                    case MotionEvent.ACTION_UP:


                        // Only a leftward drag longer than 89 pixels counts. Down at 300 and up at
                        // 200 gives 100, which advances. Up at 250 gives 50, which does nothing. A
                        // rightward drag gives a negative difference and is ignored.
                        if (mPosX - mCurPosX > 0 && Math.abs(mPosX - mCurPosX) > 89) {
                            //向左滑动

                            if (index < models.size() - 1) {
                                index++;
                            } else {
                                index = 0;
                            }
                            initData();

                        }

                        break;
                }
                // Consuming every event keeps MOVE and UP arriving at this listener after DOWN.
                return true;
            }
        });
    }


    @OnClick({R.id.img, R.id.title, R.id.content})
    public void onClick(View v) {
        // All three bound ids pass this check, so every click takes the current entry before the
        // ad starts.
        if (v.getId() == R.id.content || v.getId() == R.id.img || v.getId() == R.id.title) {
            model = models.get(index);
        }

        // The detail screen is opened from fragmentAdClose, not here.
        showVideoAd();


    }


    /**
     * Re-renders all three views from models[index]. It also overwrites model, so model is
     * non-null from the first render on, and a swipe after a click replaces the pending entry.
     */
    private void initData() {
        model = models.get(index);
        Glide.with(this.mActivity).load(model.image).error(R.mipmap.ic_empty).into(img);
        title.setText(model.name);
        // 列表预览中去掉图片，只显示文字
        Document doc = Jsoup.parse(model.content);
        doc.select("img").remove();
        // The cleaned document is turned back into HTML, and Html.fromHtml renders its remaining
        // tags as styled text.
        content.setText(Html.fromHtml(doc.toString()));
    }

    @Override
    protected void fragmentAdClose() {
        // Posting through the image view runs the navigation on the UI thread. model is cleared
        // afterwards, so a later ad close opens nothing until a click or swipe sets it again.
        img.post(() -> {
            if (model != null) {
                ArticleDetailActivity.showDetail(mActivity, model.name, model.content);
            }
            model = null;
        });

    }
}
