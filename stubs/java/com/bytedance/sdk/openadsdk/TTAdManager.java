/*
 * Plain stand-in for the CSJ (Pangle) ad SDK, which is not served here: start succeeds, the
 * config is kept, and every ad load reports through its listener that no ad came.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
