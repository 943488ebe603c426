/*
 * Wires AddCaseActivity's top bar, title and content inputs, image list, time label, add button
 * and banner container from a source view, and nulls them all on unbind. The one-argument
 * constructor uses the activity window's decor view as the source, so the layout must already be
 * set when it runs.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chase.book.rtwo.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddCaseActivity_ViewBinding implements Unbinder {
    private AddCaseActivity target;

    public AddCaseActivity_ViewBinding(AddCaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCaseActivity_ViewBinding(AddCaseActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws at once, naming
        // the field in the message.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
        // This id comes from the media picker library's R class, so the inflated layout must
        // contain a view with that library id.
        target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddCaseActivity target = this.target;
        // Repeated unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once bindings are
        // released.
        target.topbar = null;
        target.et_title = null;
        target.et_content = null;
        target.list1 = null;
        target.time = null;
        target.add = null;
        target.bannerView = null;
    }
}
