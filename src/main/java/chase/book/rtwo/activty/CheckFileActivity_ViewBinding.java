/*
 * Finds the top bar, empty view, file list and first banner container in the activity's view tree
 * and assigns them to its fields; unbind clears those four fields again. The ids come from the
 * app's R class, except bannerView, which comes from the media library's R. findRequiredViewAsType
 * fails when a view is missing or has another type, so the layout must keep these ids and types.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chase.book.rtwo.R;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CheckFileActivity_ViewBinding implements Unbinder {
  private CheckFileActivity target;

  public CheckFileActivity_ViewBinding(CheckFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", QMUIEmptyView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckFileActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.empty_view = null;
    target.list = null;
    target.bannerView = null;
  }
}
