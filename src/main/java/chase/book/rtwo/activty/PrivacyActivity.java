/*
 * showRule starts this screen with a type extra, and init uses it to title the bar and as the type
 * posted to the policy endpoint. A loading tip stays up until a reply or an error arrives. A
 * success code with a body renders privContent as HTML. Any other reply shows the server's msg,
 * and a request failure shows a network hint.
 */
package chase.book.rtwo.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import chase.book.rtwo.R;
import chase.book.rtwo.base.BaseActivity;
import chase.book.rtwo.entity.ApiConfig;
import chase.book.rtwo.entity.PolicyModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * The privacy page (type 0) or the policy page (type 1), with its text from the config server.
 */
public class PrivacyActivity extends BaseActivity {
    private TextView content;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // With the extra missing, the type defaults to 0, the privacy title.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        content = findViewById(R.id.content);
        showLoading("加载中...");
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can touch views.
        RxHttp.postForm(ApiConfig.getPolicyInfo)
                .add("type", type)
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    hideLoading();
                    // Both checks are needed: a success code with a null obj would otherwise fail
                    // on obj.privContent.
                    if (model.code == PolicyModel.SUCCESSCODE && model.obj != null) {
                        content.setText(Html.fromHtml(model.obj.privContent));
                    } else {
                        content.setText("内容加载失败：" + model.msg);
                    }
                }, e -> {
                    hideLoading();
                    content.setText("内容加载失败，请检查网络后重试");
                });
    }
}
