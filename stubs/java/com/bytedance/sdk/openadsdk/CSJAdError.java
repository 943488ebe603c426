/*
 * Plain stand-in for the CSJ (Pangle) ad SDK, which is not served here: start succeeds, the
 * config is kept, and every ad load reports through its listener that no ad came.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
