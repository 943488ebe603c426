/*
 * Settings screen with a feed ad, entries for feedback and two rule pages, and a toggle for
 * personalized recommendations. init sets the toggle's icon from the state stored by
 * TTAdManagerHolder and its visibility from the channel string. viewClick chooses its action by
 * view id. For the toggle it flips the stored state, changes the icon to match and shows a toast.
 */
package chase.book.rtwo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import chase.book.rtwo.R;
import chase.book.rtwo.activty.FeedbackActivity;
import chase.book.rtwo.activty.PrivacyActivity;
import chase.book.rtwo.ad.AdFragment;
import chase.book.rtwo.ad.TTAdManagerHolder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        showFeedAd(fl);

        // The icon follows the stored state each time init runs, so it matches even after the
        // fragment is recreated.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // Only these three channel values show the toggle; any other channel hides it.
        if ("vivo".equals(getString(R.string.channel))
                || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))) {
            // 个性化推荐开关只在这些渠道显示
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // The int argument picks which rule page is shown: 1 for the policy entry, 0 for
                // the privacy entry below.
                PrivacyActivity.showRule(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // Reading the stored state here, rather than keeping a copy, keeps the icon, the
                // stored value and the toast in step after each click.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
