/*
 * Countdown timer screen: a time picker sets hours, minutes and seconds, and a start button
 * toggles an Android CountDownTimer that redraws the display every second. totalTime holds the
 * length in milliseconds; it starts at ten minutes and is replaced on each pick. clickPos records
 * whether a countdown is running. Reset clears the display and cancels any timer, and onDestroy
 * cancels it so no ticks arrive after the screen is gone.
 */
package chase.book.rtwo.activty;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import chase.book.rtwo.ad.AdActivity;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import java.util.Locale;

public class CountTimeActivity extends AdActivity {

    @BindView(chase.book.rtwo.R.id.showtime)
    TextView showtime;

    @BindView(chase.book.rtwo.R.id.settime)
    TextView setTime;

    @BindView(chase.book.rtwo.R.id.reset)
    ImageView reset;

    @BindView(chase.book.rtwo.R.id.start)
    TextView start;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * These defaults match the ten minutes in totalTime and display as "00:10:00".
     */
    private int mHour = 0;
    private int mMinute = 10;
    private int mSecond = 0;
    private String mtotal;
    private int totalTime;
    /**
     * 0 means idle, so the next press starts; 1 means running, so the next press stops.
     */
    private int clickPos = 0;

    private TimePicker picker;
    private TimeWheelLayout wheelLayout;
    private CountDownTimer countDownTimer;


    @Override
    protected void init() {

        topBar.setTitle("倒计时");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());


        picker = new TimePicker(activity);
        picker.getWheelLayout().setTimeMode(1);
        wheelLayout = new TimeWheelLayout(activity);
        String defaultTime = String.format(Locale.CHINA, "%02d:%02d:%02d", mHour, mMinute, mSecond);
        setTime.setText(defaultTime);
        showtime.setText(defaultTime);

        // 10 min × 60 s × 1000 ms = 600000 ms.
        totalTime = 10 * 60 * 1000;

        initData();

        setTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.show();
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickPos == 0) {
                    start.setText("停止计时");
                    // A new timer is built on every start from the current totalTime. Stopping and
                    // starting again therefore begins from the full length, not from where it
                    // stopped.
                    countDownTimer = new CountDownTimer(totalTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Example: 3723000 ms gives seconds 3723, minutes 62, lh 1, lm 2 and
                            // ls 3, shown as "01:02:03".
                            long seconds = millisUntilFinished / 1000L;
                            long minutes = seconds / 60L;
                            long lh = (minutes / 60L);
                            long lm = minutes % 60L;
                            long ls = seconds % 60L;

                            String time = String.format(Locale.CHINA, "%02d:%02d:%02d", lh, lm, ls);
                            showtime.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            showtime.setText("00:00:00");
                            start.setText("开始计时");
                            // Returns to idle so the next press starts a new countdown.
                            clickPos = 0;
                        }
                    }.start();
                    clickPos = 1;
                } else {
                    start.setText("开始计时");
                    // clickPos is 1 only after a timer has been created, so countDownTimer is
                    // non-null here.
                    countDownTimer.cancel();
                    clickPos = 0;
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showtime.setText("00:00:00");

                // Before the first start no timer exists, so reset only clears the display.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    start.setText("计时开始");
                    clickPos = 0;
                }
            }
        });

        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    private void initData() {

        picker.setOnTimePickedListener(new OnTimePickedListener() {
            @Override
            public void onTimePicked(int hour, int minute, int second) {
                mtotal = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
                mHour = hour;
                mMinute = minute;
                mSecond = second;
                showtime.setText(mtotal);
                setTime.setText(mtotal);
                // mSecond was just set to second. Example: 1 h 2 min 3 s gives (3600 + 120 + 3) ×
                // 1000 = 3723000 ms. A running countdown keeps its old length; the new value
                // applies at the next start.
                totalTime = (hour * 60 * 60 + minute * 60 + mSecond) * 1000;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return chase.book.rtwo.R.layout.activity_count_time;
    }
}
