/*
 * Small stand-in for the outside package com.tencent.android.tpush: a notification that was
 * clicked.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final String content;
    private final String customContent;

    public XGPushClickedResult(String content, String customContent) {
        this.content = content;
        this.customContent = customContent;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
