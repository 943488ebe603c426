/*
 * Wires ArticleDetailActivity's top bar, web view and banner container from a source view and
 * nulls them on unbind. The one-argument constructor uses the window's decor view, so the content
 * view must be set first.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chase.book.rtwo.R;
import chase.book.rtwo.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;

        // Required lookups throw, naming the field, when an id is missing or the view has another
        // type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        // The banner container id comes from the media picker library's R class and is typed as a
        // plain ViewGroup.
        target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // A second unbind throws since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.webView = null;
        target.bannerView = null;
    }
}
