package com.tencent.android.tpush;

/**
 * Part of the stand-in for the push service's client (XG push).
 */
public class XGPushRegisterResult {
    private final String token;
    private final String account;

    XGPushRegisterResult(String token, String account) {
        this.token = token;
        this.account = account;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult{token=" + token + ", account=" + account + "}";
    }
}
