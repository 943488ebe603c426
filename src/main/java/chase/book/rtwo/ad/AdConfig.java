/*
 * Holds two kinds of ad settings. Code ids are stored as strings in the AdConfig preferences file
 * through one private get/set pair. The public static flags live only in memory. Every accessor
 * reaches the preferences through App.getContext, so none can run before App.onCreate has set that
 * context. An id that was never set reads back as an empty string, not null.
 */
package chase.book.rtwo.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import chase.book.rtwo.App;

/**
 * The ad ids from the config server are kept across launches; the flags below hold for one run.
 */
public class AdConfig {
    /**
     * When true, AdActivity's loaders show no ad, and a video request runs its close callback at
     * once.
     */
    public static boolean adDisable = false;
    public static int vacation = 0;
    public static boolean isShowSplashAd = false;
    public static String UmengId = "";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void set(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after a set already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getAdAppId() {
        return get("appId");
    }

    public static void setAdAppId(String id) {
        set("appId", id);
    }

    public static String getSplashCodeId() {
        return get("splash");
    }

    public static void setSplashCodeId(String id) {
        set("splash", id);
    }

    public static String getVideoCodeId() {
        return get("video");
    }

    public static void setVideoCodeId(String id) {
        set("video", id);
    }

    public static void setDialogCodeId(String id) {
        set("dialog", id);
    }

    public static String getBannerCodeId() {
        return get("banner");
    }

    public static void setBannerCodeId(String id) {
        set("banner", id);
    }

    public static String getFeedCodeId() {
        return get("feed");
    }

    public static void setFeedCodeId(String id) {
        set("feed", id);
    }

    public static boolean isHuawei() {
        // The match against Build.MANUFACTURER ignores case, so any capitalisation of the name
        // counts.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
