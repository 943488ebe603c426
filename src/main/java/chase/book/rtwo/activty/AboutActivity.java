/*
 * Shows a fixed about screen: the top bar gets a title and a back image button that finishes the
 * activity, and the version label is filled with a hard-coded string.
 */
package chase.book.rtwo.activty;

import android.widget.TextView;

import butterknife.BindView;

import chase.book.rtwo.R;
import chase.book.rtwo.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // The id passed here only tags the new button; its click closes this screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        version.setText("V1.7");
    }

}
