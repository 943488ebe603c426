/*
 * Feedback screen with two text fields and a submit button; the top bar's back button closes it,
 * and submitting only checks that at least one field has non-blank text, then shows a toast and
 * finishes.
 */
package chase.book.rtwo.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.etContent1)
    EditText etContent1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String content1 = etContent1.getText().toString();
                String content = etContent.getText().toString();
                // Rejected only when both fields are blank after trimming; for example "  " in one
                // field and "hi" in the other is accepted.
                if (content1.trim().isEmpty() && content.trim().isEmpty()) {
                    Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    // The activity closes only on the success branch, so an empty submission
                    // leaves the user on the screen to keep typing.
                    finish();
                }
                break;
        }
    }
}
