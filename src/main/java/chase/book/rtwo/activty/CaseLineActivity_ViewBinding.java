/*
 * Wires CaseLineActivity's top bar, case list and add button from a source view and nulls them on
 * unbind. The one-argument constructor uses the activity window's decor view, so the layout must
 * already be inflated.
 */
package chase.book.rtwo.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class CaseLineActivity_ViewBinding implements Unbinder {
    private CaseLineActivity target;

    public CaseLineActivity_ViewBinding(CaseLineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaseLineActivity_ViewBinding(CaseLineActivity target, View source) {
        this.target = target;

        // The top bar id comes from the media picker library's R class; the list and add button
        // ids below come from the app's own R class.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, chase.book.rtwo.R.id.list1, "field 'list1'", RecyclerView.class);
        // Required lookups throw, naming the field, when an id is missing or the view has a
        // different type.
        target.add = Utils.findRequiredViewAsType(source, chase.book.rtwo.R.id.add, "field 'add'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        CaseLineActivity target = this.target;
        // A second unbind fails here since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.list1 = null;
        target.add = null;
    }
}
