/*
 * Picks one callback from the broadcast's type extra and passes on its error code and tag extras;
 * types with no case here reach no callback, so onReceive never calls onTextMessage or
 * onNotifactionShowedResult.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Part of the stand-in for the push service's client (XG push).
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    /** Turns the push service's broadcasts into the on... calls. */
    @Override
    public void onReceive(Context context, Intent intent) {
        int errorCode = intent.getIntExtra(XGPushManager.EXTRA_ERROR_CODE, 0);
        String tag = intent.getStringExtra(XGPushManager.EXTRA_TAG);
        switch (intent.getIntExtra(XGPushManager.EXTRA_TYPE, 0)) {
            case XGPushManager.REGISTER:
                onRegisterResult(context, errorCode, new XGPushRegisterResult(
                        intent.getStringExtra(XGPushManager.EXTRA_TOKEN), intent.getStringExtra(XGPushManager.EXTRA_ACCOUNT)));
                break;
            case XGPushManager.UNREGISTER:
                onUnregisterResult(context, errorCode);
                break;
            case XGPushManager.SET_TAG:
                onSetTagResult(context, errorCode, tag);
                break;
            case XGPushManager.DELETE_TAG:
                onDeleteTagResult(context, errorCode, tag);
                break;
            case XGPushManager.CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(
                        intent.getStringExtra(XGPushManager.EXTRA_TITLE), intent.getStringExtra(XGPushManager.EXTRA_CONTENT)));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
