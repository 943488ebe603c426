/*
 * Robolectric tests of the home article flow: the home tab's title and text, swiping between
 * entries on the touch area, opening an entry's detail page, and the shelf lists opened by
 * MoreArticleActivity. setUp opens MainActivity on the home tab before each test, so every test
 * begins on the first entry. Detail pages are checked through the HTML last handed to their web
 * view, which detailHtml waits for because that load does not happen at once.
 */
package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chase.book.rtwo.activty.ArticleDetailActivity;
import chase.book.rtwo.activty.MoreArticleActivity;
import chase.book.rtwo.entity.XsModel;
import chase.book.rtwo.view.ProgressWebView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppTestSupport.openMain(R.id.tab_home);
    }

    private String homeTitle() {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Sends a down, move and up sequence at y 10 to the move view, all with one timestamp, so only
     * the x distance from from to to decides whether the gesture counts as a swipe.
     */
    private void swipe(float from, float to) {
        View move = main.findViewById(R.id.move);
        long now = SystemClock.uptimeMillis();
        move.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
        move.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 10, 0));
        move.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 10, 0));
    }

    private static String detailHtml(ArticleDetailActivity detail) {
        ProgressWebView webView = detail.findViewById(R.id.webView);
        // Polls until the web view has received its content; reading the shadow any earlier can
        // give null.
        idleUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
        return load.data;
    }

    @Test
    public void homeShowsTheFirstPoemAndATapOpensItsPage() {
        assertEquals("感遇・其一", homeTitle());
        assertTrue(((TextView) main.findViewById(R.id.content)).getText().toString().contains("兰叶春葳蕤"));

        main.findViewById(R.id.content).performClick();
        AppTestSupport.idle();
        ArticleDetailActivity detail = AppTestSupport.startNext(main, ArticleDetailActivity.class);
        assertEquals("感遇・其一", detail.getIntent().getStringExtra("title"));
        assertTrue(detailHtml(detail).contains("兰叶春葳蕤"));
    }

    @Test
    public void onlyALeftwardSwipeOfMoreThan89PxAdvancesAndTheLastWraps() {
        // 300 to 211 is 89 px leftward and must not advance, 200 to 300 is rightward and must not
        // advance either, and 300 to 210 is 90 px and moves to the second entry.
        swipe(300, 211);
        assertEquals("感遇・其一", homeTitle());
        swipe(200, 300);
        assertEquals("感遇・其一", homeTitle());
        swipe(300, 210);
        assertEquals("梦李白・其二", homeTitle());
        // With the advance above, this makes 50 leftward swipes of 200 px each, after which the
        // title is expected to be back on the first entry.
        for (int i = 1; i < 50; i++) {
            swipe(300, 100);
        }
        assertEquals("感遇・其一", homeTitle());
    }

    @Test
    public void detailDropsLinkTargetsAndFitsImagesToTheWidth() {
        // The content holds a link with an href and an image with an inline width style, so the
        // checks below show both attributes removed and the image given a full-width attribute.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("title", "t").putExtra("content", "<a href=\"http://x\">link</a><img src=\"a.png\" style=\"width:9px\">");
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        String html = detailHtml(detail);
        assertFalse(html, html.contains("href"));
        assertFalse(html, html.contains("style"));
        assertTrue(html, html.contains("width=\"100%\""));
    }

    @Test
    public void eachShelfShowsItsRowsInThreeColumnsAndATapOpensTheRow() {
        // Each pair is the offset of the shelf's first row in the XsModel table and the number of
        // rows the shelf shows; for shelf 1 the list holds 70 rows starting at offset 130.
        int[][] slices = {{55, 70}, {130, 70}, {215, 15}};
        for (int shelf = 0; shelf < 3; shelf++) {
            MoreArticleActivity.start(main, shelf);
            MoreArticleActivity more = AppTestSupport.startNext(main, MoreArticleActivity.class);
            RecyclerView list = more.findViewById(R.id.list1);
            assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(slices[shelf][1], list.getAdapter().getItemCount());
            XsModel first = LitePal.limit(1).offset(slices[shelf][0]).find(XsModel.class).get(0);
            // Measuring and laying out the list creates the view holders; without it
            // findViewHolderForAdapterPosition returns null.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            View cell = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(first.name, ((TextView) cell.findViewById(R.id.title)).getText().toString());
            cell.performClick();
            ArticleDetailActivity detail = AppTestSupport.startNext(more, ArticleDetailActivity.class);
            assertEquals(first.name, detail.getIntent().getStringExtra("title"));
        }
    }
}
