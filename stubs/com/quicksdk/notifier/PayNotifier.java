package com.quicksdk.notifier;

/**
 * Part of the stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
