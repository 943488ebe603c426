/*
 * Robolectric tests of the settings tab: the personalised-ads switch and its stored state, the
 * feedback form's input check, and the privacy and user-agreement pages, which show text loaded
 * from the config server or a failure text when it cannot be reached. setUp opens MainActivity on
 * the settings tab before each test, and tearDown clears the rxhttp.baseUrl property that the page
 * tests set.
 */
package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.click;
import static chase.book.rtwo.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import chase.book.rtwo.activty.FeedbackActivity;
import chase.book.rtwo.activty.PrivacyActivity;
import chase.book.rtwo.ad.TTAdManagerHolder;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppTestSupport.openMain(R.id.tab_setting);
    }

    @After
    public void tearDown() {
        System.clearProperty("rxhttp.baseUrl");
    }

    /**
     * Checks that the switch is shown and returns the resource id its drawable was created from,
     * which tells the on icon from the off icon.
     */
    private static int noticeIcon(MainActivity main) {
        ImageView notice = main.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        return shadowOf(notice.getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the page behind the given row and waits until its content view has text, since the
     * text arrives after the page starts; returns all text on the screen.
     */
    private String pageText(int row) {
        click(main, row);
        PrivacyActivity page = AppTestSupport.startNext(main, PrivacyActivity.class);
        TextView content = page.findViewById(R.id.content);
        idleUntil(() -> content.getText().length() > 0);
        return AppTestSupport.screenText(page.getWindow().getDecorView());
    }

    @Test
    public void thePersonalisedAdsSwitchStoresItsStateAcrossStarts() {
        assertEquals(R.mipmap.icon_set_notice_open, noticeIcon(main));
        click(main, R.id.qib_user_notice);
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, noticeIcon(main));
        assertFalse(TTAdManagerHolder.getNoticeState());
        // A freshly opened main screen also shows the off icon, so the setting is stored and not
        // only held in the view.
        assertEquals(R.mipmap.icon_set_notice_close, noticeIcon(AppTestSupport.openMain(R.id.tab_setting)));

        // The first main screen is still used here, and a second click turns the setting back on.
        click(main, R.id.qib_user_notice);
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(TTAdManagerHolder.getNoticeState());
    }

    @Test
    public void feedbackNeedsTextInOneOfItsFields() {
        click(main, R.id.feedback);
        FeedbackActivity feedback = AppTestSupport.startNext(main, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.etContent)).setText("  ");
        // Content that is only spaces is refused and the screen stays open.
        click(feedback, R.id.btnSubmit);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent1)).setText("13800000000");
        // Filling only the second field is enough, even with the first still blank.
        click(feedback, R.id.btnSubmit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void thePrivacyAndPolicyPagesShowTheirTextsFromTheConfigServer() throws Exception {
        ConfigServer server = ConfigServer.start(0, ConfigServer.DATA);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        try {
            String privacy = pageText(R.id.layoutPrivacy);
            // Each page's screen text starts with its heading line and contains a phrase from the
            // served data.
            assertTrue(privacy, privacy.startsWith("隐私政策\n") && privacy.contains("相机权限只用于放大镜"));
            String policy = pageText(R.id.policy);
            assertTrue(policy, policy.startsWith("用户协议\n") && policy.contains("欢迎使用本应用"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownThePageSaysItsTextCouldNotLoad() {
        // Points requests at a loopback port where no server is expected, so the page shows its
        // load-failure text.
        System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:9/m/");
        assertTrue(pageText(R.id.policy).contains("内容加载失败"));
    }
}
