/*
 * Robolectric tests of the screens behind the tools tab: a countdown timer, a camera magnifier and
 * an about page. Each test clicks a tool entry on the main activity, takes the activity that
 * starts next, then drives its views and checks shown text, activity state or the camera shadow.
 * The magnifier test reads and writes the private fields mCamera, mParameters and maxZoom by
 * reflection, so renaming them breaks the test. Timed steps move the main looper's simulated clock
 * instead of waiting in real time.
 */
package chase.book.rtwo;

import static chase.book.rtwo.AppTestSupport.click;
import static chase.book.rtwo.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import chase.book.rtwo.activty.AboutActivity;
import chase.book.rtwo.activty.CountTimeActivity;
import chase.book.rtwo.activty.MagnifierActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Opened afresh before each test on the tools tab, so no test sees another's screens.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppTestSupport.openMain(R.id.tab_tools);
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * idleFor runs the main-looper tasks that fall due within millis of simulated time. A timer
     * that ticks once a second therefore moves about millis/1000 ticks here.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theCountdownTakesAPickedTimeAndCountsDownOnceASecond() {
        click(main, R.id.tool_count_time);
        CountTimeActivity count = AppTestSupport.startNext(main, CountTimeActivity.class);
        // Before any time is picked, the timer shows ten minutes.
        assertEquals("00:10:00", text(count, R.id.showtime));

        click(count, R.id.settime);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The predicate only records each picker it is given, and it always answers false because
        // add returns true. So wheels fills in the order find reaches the pickers.
        AppTestSupport.find(dialog.getWindow().getDecorView(), NumberPicker.class, wheel -> !wheels.add(wheel));
        // Indexes 1 and 2 are taken as the minute and second wheels. The hour wheel stays at 0,
        // which gives 00:01:05.
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertEquals("00:01:05", text(count, R.id.showtime));
        assertEquals("00:01:05", text(count, R.id.settime));

        // Starting the timer switches the button label, and one simulated second brings 00:01:05
        // down to 00:01:04. A second click stops it, so three more seconds leave 00:01:04 and
        // restore the start label.
        click(count, R.id.start);
        assertEquals("停止计时", text(count, R.id.start));
        advance(1000);
        assertEquals("00:01:04", text(count, R.id.showtime));
        click(count, R.id.start);
        advance(3000);
        assertEquals("00:01:04", text(count, R.id.showtime));
        assertEquals("开始计时", text(count, R.id.start));

        // Reset shows zero. Starting from zero and advancing 66 seconds still shows 00:00:00 and
        // the start label, so the count does not go below zero.
        click(count, R.id.reset);
        assertEquals("00:00:00", text(count, R.id.showtime));
        click(count, R.id.start);
        advance(66_000);
        assertEquals("00:00:00", text(count, R.id.showtime));
        assertEquals("开始计时", text(count, R.id.start));
    }

    @Test
    public void withoutTheCameraPermissionTheMagnifierOffersToGrantIt() {
        click(main, R.id.tool_magnifier);
        MagnifierActivity magnifier = AppTestSupport.startNext(main, MagnifierActivity.class);
        // Without the camera permission, empty_view has to hold a text view offering the grant.
        assertNotNull(AppTestSupport.find(magnifier.findViewById(R.id.empty_view), TextView.class,
                t -> "去授权".contentEquals(t.getText())));
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses, and throws
        // NoSuchFieldException once a field is renamed.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Sends a raw down/up pair at point (1,1) with one timestamp, so the view's touch handling
     * runs rather than performClick.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void theMagnifierPreviewsZoomsLightsFreezesAndRotates() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.tool_magnifier);
        MagnifierActivity magnifier = AppTestSupport.startNext(main, MagnifierActivity.class);
        // The preview is taken to be the first child of fl_magnifier.
        SurfaceView preview = (SurfaceView) ((android.view.ViewGroup) magnifier.findViewById(R.id.fl_magnifier)).getChildAt(0);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake surface holder does not report a surface by itself. Calling surfaceCreated on
        // each registered callback is what lets the activity open the camera and start the
        // preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = (Camera) field(magnifier, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());

        Field maxZoom = magnifier.getClass().getDeclaredField("maxZoom");
        maxZoom.setAccessible(true);
        // The assertions read this same Parameters instance, so they see each zoom change the
        // activity makes.
        Camera.Parameters parameters = (Camera.Parameters) field(magnifier, "mParameters");
        // Worked numbers: with maxZoom 5, one zoom-in gives 1 and one zoom-out gives 0. With
        // maxZoom 30, one step is 3. Thirteen steps from 0 would reach 39 but stop at 30, and one
        // step out then gives 27.
        maxZoom.setInt(magnifier, 5);
        click(magnifier, R.id.iv_magnifier6);
        assertEquals(1, parameters.getZoom());
        click(magnifier, R.id.iv_magnifier3);
        assertEquals(0, parameters.getZoom());
        maxZoom.setInt(magnifier, 30);
        click(magnifier, R.id.iv_magnifier6);
        assertEquals(3, parameters.getZoom());
        for (int i = 0; i < 12; i++) {
            click(magnifier, R.id.iv_magnifier6);
        }
        assertEquals(30, parameters.getZoom());
        click(magnifier, R.id.iv_magnifier3);
        assertEquals(27, parameters.getZoom());

        ImageView torch = magnifier.findViewById(R.id.iv_magnifier2);
        click(magnifier, R.id.iv_magnifier2);
        // The test waits for the drawable level rather than checking at once: level 1 with the
        // torch on, level 2 after the second click.
        idleUntil(() -> torch.getDrawable().getLevel() == 1);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());
        click(magnifier, R.id.iv_magnifier2);
        idleUntil(() -> torch.getDrawable().getLevel() == 2);

        // iv_magnifier5 toggles the preview off and on again, which freezes and resumes the
        // picture.
        click(magnifier, R.id.iv_magnifier5);
        assertFalse(shadowOf(camera).isPreviewing());
        click(magnifier, R.id.iv_magnifier5);
        assertTrue(shadowOf(camera).isPreviewing());

        // One tap on iv_magnifier4 leaves orientation 180. Each tap on iv_magnifier7 then takes 90
        // off, wrapping below 0: 180 to 90 to 0, then 270.
        tap(magnifier.findViewById(R.id.iv_magnifier4));
        assertEquals(180, shadowOf(camera).getDisplayOrientation());
        tap(magnifier.findViewById(R.id.iv_magnifier7));
        tap(magnifier.findViewById(R.id.iv_magnifier7));
        assertEquals(0, shadowOf(camera).getDisplayOrientation());
        tap(magnifier.findViewById(R.id.iv_magnifier7));
        assertEquals(270, shadowOf(camera).getDisplayOrientation());
    }

    @Test
    public void aboutShowsItsTitleAndVersionAndItsBackButtonCloses() {
        click(main, R.id.tool_about);
        AboutActivity about = AppTestSupport.startNext(main, AboutActivity.class);
        String text = AppTestSupport.screenText(about.getWindow().getDecorView());
        // The screen text is the failure message, so a mismatch shows what was actually on screen.
        assertTrue(text, text.contains("关于我们") && text.contains("V1.7"));
        click(about, R.id.topbar_right_btn);
        // The top bar's right button finishes the about activity.
        assertTrue(about.isFinishing());
    }
}
