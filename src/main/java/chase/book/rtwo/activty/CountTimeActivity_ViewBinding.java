/*
 * Looks up the countdown screen's display and picker text views, reset icon, start button, top bar
 * and two banner containers, and assigns them to the activity's fields. unbind clears all seven
 * again. bannerView and topBar take their ids from the media library's R class, while the rest use
 * the app's. findRequiredViewAsType fails when a view is missing or has another type, so layout
 * changes must keep these ids and types.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chase.book.rtwo.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CountTimeActivity_ViewBinding implements Unbinder {
  private CountTimeActivity target;

  public CountTimeActivity_ViewBinding(CountTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountTimeActivity_ViewBinding(CountTimeActivity target, View source) {
    this.target = target;

    target.showtime = Utils.findRequiredViewAsType(source, R.id.showtime, "field 'showtime'", TextView.class);
    // The field is named setTime while its layout id is settime.
    target.setTime = Utils.findRequiredViewAsType(source, R.id.settime, "field 'setTime'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", ImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CountTimeActivity target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showtime = null;
    target.setTime = null;
    target.reset = null;
    target.start = null;
    target.bannerView = null;
    target.topBar = null;
    target.bannerView2 = null;
  }
}
