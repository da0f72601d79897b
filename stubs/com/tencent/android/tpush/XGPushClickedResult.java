package com.tencent.android.tpush;

/**
 * Part of the stand-in for the push service's client (XG push).
 */
public class XGPushClickedResult {
    private final String title;
    private final String content;

    XGPushClickedResult(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getCustomContent() {
        return content;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{title=" + title + ", content=" + content + "}";
    }
}
