package com.quicksdk.notifier;

/**
 * Part of the stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
