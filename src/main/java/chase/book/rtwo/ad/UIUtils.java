/*
 * Screen-size helpers that read the display metrics of the given context; AdActivity uses the
 * width in dp as the accepted width of express ads.
 */
package chase.book.rtwo.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthInPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest whole number. For example, 1080 px at
     * density 2.75 gives 392.7 + 0.5, which is stored as 393.
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / metrics(context).density + 0.5f);
    }
}
