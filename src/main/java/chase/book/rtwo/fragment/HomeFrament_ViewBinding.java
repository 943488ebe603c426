/*
 * Connects HomeFrament to its inflated layout. The constructor looks up each view by id, assigns
 * it to the fragment's fields, and sends clicks on img, title and content to onClick; unbind
 * undoes all of this. findRequiredView throws if an id is missing from the layout, and
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package chase.book.rtwo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chase.book.rtwo.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View imgView;
  private View titleView;
  private View contentView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // Each listener passes on the clicked view, letting onClick tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // move and fl are only assigned here; the touch handling for move is set up in
    // HomeFrament.init.
    target.move = Utils.findRequiredViewAsType(source, R.id.move, "field 'move'", QMUIAlphaImageButton.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second unbind throws instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.content = null;
    target.move = null;
    target.fl = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    imgView.setOnClickListener(null);
    imgView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
