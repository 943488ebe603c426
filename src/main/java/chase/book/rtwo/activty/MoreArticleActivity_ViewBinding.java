/*
 * Looks up three views by id under a root view and assigns them to the activity's fields; unbind
 * later sets those fields back to null. The lookups expect the activity's content view to be set
 * already, because a required view that is missing makes the lookup throw.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chase.book.rtwo.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds MoreArticleActivity's top bar, grid and banner container, and clears them on unbind.
 */
public class MoreArticleActivity_ViewBinding implements Unbinder {
  private MoreArticleActivity target;

  public MoreArticleActivity_ViewBinding(MoreArticleActivity target) {
    // Without an explicit root, the search starts at the window's decor view, so every id in the
    // activity's content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  public MoreArticleActivity_ViewBinding(MoreArticleActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    // This id comes from the pickmedialib resource class, not from this app's R.
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoreArticleActivity target = this.target;
    // unbind works once only; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.list1 = null;
    target.bannerView = null;
  }
}
