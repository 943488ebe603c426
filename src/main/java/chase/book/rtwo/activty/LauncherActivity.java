/*
 * Splash screen that decides whether ads run before the main screen opens. init either queries the
 * remote ad config by the stored app id (initAdConfig) or by a fixed package key (queryAdMethod).
 * Each response writes static fields on AdConfig and AdActivity, then calls showMain. After 500
 * ms, showMain either starts the analytics and ad SDKs and, when allowed, loads a splash ad
 * through loadSplashAd, or moves straight on. Every path shown here that leaves the screen ends in
 * goToMainActivity, which opens MainActivity and finishes this activity.
 */
package chase.book.rtwo.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import chase.book.rtwo.MainActivity;
import chase.book.rtwo.R;
import chase.book.rtwo.ad.AdActivity;
import chase.book.rtwo.ad.AdConfig;
import chase.book.rtwo.ad.TTAdManagerHolder;
import chase.book.rtwo.ad.UIUtils;
import chase.book.rtwo.base.BaseActivity;
import chase.book.rtwo.entity.AdConfigModel;
import chase.book.rtwo.entity.ApiConfig;
import chase.book.rtwo.entity.PolicyModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Hosts the splash ad view. It is made visible only once an ad has rendered, and it is emptied
     * in goToMainActivity.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3500;
    /**
     * Counts config fetch attempts, starting at 1, and is shared by both fetch methods. With the
     * "> 2" check in onError, the count runs 1→2 (retry), 2→3 (retry), then 3>2 gives up, so at
     * most three requests go out before showMain runs anyway.
     */
    private int loadCount = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the
        // fullscreen flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When an existing launcher instance is only brought back to the front, the screen closes
        // at once instead of running the ad flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets the static ad state kept on AdActivity so values from an earlier launch in the
        // same process do not carry over.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        // When an app id other than "1" and a splash code id are both known, the config is queried
        // by that app id. Otherwise queryAdMethod fetches with the fixed key and fills both values
        // in.
        if (!"1".equals(AdConfig.getAdAppId())) {
            if (!TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
                initAdConfig();
                return;
            }
        }
        queryAdMethod();
    }

    /**
     * Starts the analytics SDK with this build's channel string and automatic page tracking. It is
     * called only when ads remain enabled, just before the ad SDK starts.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        // Zero animations make the splash vanish without a transition as MainActivity opens.
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // Without a splash code id no splash ad can load, so ads are switched off through the
        // shared AdConfig flag.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // After 500 ms: if ads are off, go straight to main. If ads are on, start analytics, then
        // initialise the ad SDK. On SDK success, show a splash ad or move on; on failure, turn ads
        // off and move on.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                TTAdManagerHolder.init(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.isShowSplashAd) {//是否展示开屏广告
                            loadSplashAd();
                        } else {
                            // The SDK callback moves the activity start onto the UI thread with
                            // runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init sets adDisable so that code reading the shared flag
                        // skips ads.
                        AdConfig.adDisable = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                });
            } else {
                goToMainActivity();
            }
        }, 500);
    }

    /**
     * Fetches the full config with the fixed package name as key and copies the code ids from the
     * response map into AdConfig. Network errors retry through loadCount, and showMain follows
     * either the response or the last failure.
     */
    private void queryAdMethod() {
        String name = "chase.book.rtwo";
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", name)
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // Only a success code with a non-null map updates the ids and modes.
                        // Otherwise just the closeAd flag is applied, and showMain still runs.
                        if (adConfigModel.getCode() == PolicyModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                AdConfig.setAdAppId(obj.get("appName"));
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.setFeedCodeId(obj.get("three"));
                                // In this branch closeAd can only switch ads off, never back on.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisable = true;
                                }
                                // The server's vacation value is the default. An adMode of "1" to
                                // "5" overrides it, and any other or missing value leaves it as
                                // is; e.g. vacation 0 with adMode "3" ends as 3.
                                AdConfig.vacation = adConfigModel.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation = 5;
                                }
                                // adDelay arrives in minutes and is stored in milliseconds: "5"
                                // becomes 5 × 60 × 1000 = 300000. A non-numeric value is logged
                                // and the previous AdDelay stays.
                                String delay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(delay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Splash ads are shown when "zol" is empty and vacation is not 3.
                                // Otherwise they are suppressed only when the AdConfig device
                                // check returns true.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.vacation != 3) {
                                    AdConfig.isShowSplashAd = true;
                                } else {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                }
                            } else {
                                // Unlike the success branch, this assignment can also reset
                                // adDisable to false when closeAd is not 1.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the third failed attempt the app continues with whatever AdConfig
                        // already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as queryAdMethod but keys the request by the stored app id and leaves
     * the code ids untouched. It adds one extra rule that can disable ads.
     */
    private void initAdConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == PolicyModel.SUCCESSCODE) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Ads are disabled when status is "0" and the map entry named by
                                // this build's channel string equals the fixed value, ignoring
                                // case.
                                if ("0".equals(obj.get("status")) && "1.7".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                }
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisable = true;
                                }
                                AdConfig.vacation = adConfigModel.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation = 5;
                                }
                                String delay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(delay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.vacation != 3) {
                                    AdConfig.isShowSplashAd = true;
                                } else {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // loadCount is shared with queryAdMethod, so attempts made by both methods
                        // count toward the same limit.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        // The image size is given in pixels and the express size in dp; both cover the full screen
        // width and height.
        int widthPixels = UIUtils.getScreenWidthInPx(this);
        int heightPixels = UIUtils.getScreenHeight(this);
        float expressWidth = UIUtils.getScreenWidthDp(this);
        float expressHeight =UIUtils.px2dip(this, heightPixels);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .build();

        // Load failure, render failure and closing the ad each lead to goToMainActivity. A load
        // success alone does nothing, because display waits for the render callback.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is revealed only for a rendered ad, and closing that ad is what
                // moves the user on.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                goToMainActivity();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    final void goToMainActivity() {
        // Starts MainActivity before finishing, and clears any ad view from the container when it
        // is bound.
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

}
