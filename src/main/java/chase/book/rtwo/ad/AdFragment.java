package chase.book.rtwo.ad;

import android.widget.FrameLayout;

import chase.book.rtwo.base.BaseFragment;

/**
 * Base of the pages of MainActivity that show ads; the ads load as in AdActivity.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(FrameLayout container) {
        AdActivity.loadExpressAd(mActivity, container, AdConfig.getFeedCodeId());
    }

    /**
     * Ends in fragmentAdClose once the video closes or fails, or at once when none is due.
     */
    protected void showVideoAd() {
        AdActivity.loadVideoAd(mActivity, this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
