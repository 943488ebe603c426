package chase.book.rtwo.ad;

import android.app.Activity;
import android.view.ViewGroup;

import chase.book.rtwo.base.BaseActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Base of the screens that show ads: a full-screen video before some actions, and banners.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastWatchVideo = 0;
    public static long lastShowDialog = 0;
    public static boolean onlyOneVideo = true;
    /**
     * The least time between two videos, in milliseconds.
     */
    public static int AdDelay = 0;

    /**
     * Shows a video ad, then calls adCloseCallBack once it closes or fails to load. With ads off,
     * or when the last video was less than AdDelay ago, adCloseCallBack runs at once.
     */
    protected void showVideoAd() {
        loadVideoAd(this, this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    static void loadVideoAd(Activity activity, Runnable onClose) {
        if (AdConfig.adDisable || System.currentTimeMillis() - lastWatchVideo < AdDelay) {
            onClose.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getVideoCodeId()).build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onClose.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(() -> {
                    lastWatchVideo = System.currentTimeMillis();
                    onClose.run();
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    protected void showSecondPageAd_TwoBanner(ViewGroup banner1, ViewGroup banner2) {
        loadExpressAd(this, banner1, AdConfig.getBannerCodeId());
        loadExpressAd(this, banner2, AdConfig.getBannerCodeId());
    }

    /**
     * Loads one express ad (banner or feed) into the container; nothing shows when none comes.
     */
    static void loadExpressAd(Activity activity, ViewGroup container, String codeId) {
        if (AdConfig.adDisable || container == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 0).build();
        TTAdManagerHolder.get().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        });
    }
}
