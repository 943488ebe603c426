/*
 * Initialises and starts the ad SDK once per process and reports the start result to the caller's
 * callback. init goes through doInit, which calls TTAdSdk.init with the built config only the
 * first time, then always hands over to doStart. doStart calls TTAdSdk.start only when no start is
 * recorded, and a failed start clears that record so the next init tries again. The
 * personalised-ads switch is kept in the "ADNotice" preferences under "isOpen" (default true); it
 * is read when the first config is built and written by updateNotice, which also pushes a new data
 * payload to the SDK.
 */
package chase.book.rtwo.ad;

import android.content.Context;

import chase.book.rtwo.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

//管理穿山甲广告的初始化工作
public class TTAdManagerHolder {

    /**
     * Guards TTAdSdk.init so the config is built and applied only on the first init call; it is
     * never reset.
     */
    private static boolean sInit;
    /**
     * True from the moment start is requested, not from when it succeeds, and set back to false
     * only in fail.
     */
    private static boolean sStart;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.Callback callback) {
        doInit(callback);
    }

    //step1:初始化sdk
    private static void doInit(TTAdSdk.Callback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig());
            sInit = true;
        }
        doStart(callback);
    }

    //step2:启动sdk，失败后允许再次启动
    private static void doStart(TTAdSdk.Callback initCallback) {
        if (!sStart
        ) {
            // Set before start is called, so a second init arriving while this start is still
            // pending takes the else branch below.
            sStart = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (initCallback != null) {
                        initCallback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    // Clearing the flag lets a later init call run TTAdSdk.start again instead of
                    // reporting success.
                    sStart = false;
                    if (initCallback != null) {
                        initCallback.fail(code, msg);
                    }
                }
            });
        } else {
            // The SDK is started or a start is pending, so the caller is told success at once
            // without waiting for the pending result.
            if (initCallback != null) {
                initCallback.success();
            }
        }

    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .directDownloadNetworkType()
                .data(getData(getNoticeState()))
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build();
    }

    /**
     * Persists the choice first so that a later buildConfig on a fresh process reads the same
     * value, then updates the running SDK with only the data payload.
     */
    public static void updateNotice(boolean openState) {
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", openState).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(getData(openState)).build());
    }

    public static boolean getNoticeState() {
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    /**
     * For open = true this yields [{"name":"personal_ads_type","value":"1"}], and for false the
     * value is "0"; if building the JSON throws, an empty string is returned.
     */
    private static String getData(boolean open) {
        try {
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            json.put("name", "personal_ads_type");
            json.put("value", open ? "1" : "0");
            array.put(json);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
