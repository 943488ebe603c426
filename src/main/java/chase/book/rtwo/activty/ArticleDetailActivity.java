/*
 * Shows an HTML article passed in by intent: the "title" extra becomes the top bar title and the
 * "content" extra is HTML text, not a URL. A background thread parses it with Jsoup, makes images
 * fit the width, strips link targets and removes elements of class reply-read, then posts the
 * result to the main thread, which hides the loading indicator and loads the markup into the web
 * view.
 */
package chase.book.rtwo.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(chase.book.rtwo.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(chase.book.rtwo.R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return chase.book.rtwo.R.layout.web_ui;
    }
    /**
     * content must be HTML markup; getArticle parses it directly.
     */
    public static void showDetail(Context context, String title,String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
    @Override
    protected void init() {
        topBar.addLeftImageButton(chase.book.rtwo.R.mipmap.back_white_icon, chase.book.rtwo.R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        topBar.setTitle(title);
        getArticle(content);
    }

    /**
     * The parameter holds HTML text: Jsoup.parse reads the string as a document rather than
     * fetching anything.
     */
    private void getArticle(String url) {
        showLoading("加载中...");
        // Parsing runs off the main thread; only the view updates below go back to it.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Document parse = Jsoup.parse(url);

                Elements img = parse.getElementsByTag("img");
                for (Element element : img) {
                    element.removeAttr("style");
                    // Inline styles are dropped first so the width attribute set here fills the
                    // page and the height follows the image.
                    element.attr("width", "100%").attr("height", "auto");

                }
                Elements a = parse.getElementsByTag("a");
                for (Element element1 : a) {
                    // Removing href leaves link text in place but not clickable inside the web
                    // view.
                    element1.removeAttr("href");
                }
                //移除评论区域
                Elements replies = parse.getElementsByClass("reply-read");
                // getElementsByClass returns an empty list when nothing matches, so remove() then
                // does nothing.
                if (replies != null)
                    replies.remove();
                String finalResult = parse.html();
                // Views may only be touched on the main thread, so the loading dialog and the web
                // view are updated through the top bar's message queue.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative links and image sources in the markup
                        // have no base to resolve against.
                        webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                    }
                });

            }
        }.start();
    }
}
