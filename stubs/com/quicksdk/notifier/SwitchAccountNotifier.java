package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * Part of the stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
