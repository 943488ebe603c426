/*
 * Looks up the top bar and the case list in the activity's view tree and stores them in the
 * activity's fields; unbind clears them again. findRequiredViewAsType fails when a view is missing
 * or has another type.
 */
package chase.book.rtwo.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class CaseTableActivity_ViewBinding implements Unbinder {
  private CaseTableActivity target;

  public CaseTableActivity_ViewBinding(CaseTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseTableActivity_ViewBinding(CaseTableActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // The list id comes from the app's R class, while the top bar id uses the imported media
    // library R.
    target.list1 = Utils.findRequiredViewAsType(source, chase.book.rtwo.R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseTableActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.list1 = null;
  }
}
