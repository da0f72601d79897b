/*
 * Static bridge between the Unity game and the platform SDK service. init creates a
 * PlatformHandler on the activity's main looper and an SdkService, then runs the service's init
 * and initApp in that order; the activity lifecycle hooks forward to the service once it exists.
 * The game sends JSON requests through callSync or callAsync, and results come back through
 * NativeCall and ExitFunc, which call UnitySendMessage on the JavaCallback object.
 */
package com.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravirel.utils.JsonUtils;
import com.dravirel.utils.Logger;
import com.unity3d.player.UnityPlayer;

public class PlatformManager {
    /**
     * Request and callback type codes; a request's msgType field picks one, and PlatformHandler
     * and NativeCall switch on them.
     */
    public static final int MSG_IS_INIT = 0;
    public static final int MSG_INIT_APP = 1;
    public static final int MSG_LOGIN = 2;
    public static final int MSG_CHARGE = 3;
    public static final int MSG_LOGOUT = 4;
    public static final int MSG_SWITCH_ACCOUNT = 5;
    public static final int MSG_SHOW_USER_CENTER = 6;
    public static final int MSG_SHOW_PAUSE_PAGE = 7;
    public static final int MSG_SHOW_ACCOUNT_MANAGER = 8;
    public static final int MSG_ROLE_CREATE = 10;
    public static final int MSG_SET_ROLE_INFO = 11;
    public static final int MSG_FUNC_CENTER_CLOSE = 20;
    public static final int MSG_SHARE = 30;
    public static final String YOUKU = "youku";
    public static final String UC = "uc";
    public static final String HERO = "hero";
    public static final String HUAWEI = "huawei";
    public static final String ANZHI = "anzhi";
    public static final String LINYOU = "linyou";
    public static final String AM = "am";
    public static final String WDJ = "wdj";
    public static final String QIHOO = "qihoo";
    public static final String JINLI = "jinli";
    public static final String QUICK = "quick";
    public static final String PPS = "pps";
    public static final String COOLPAD = "coolpad";
    public static final String LENOVO = "lenovo";
    public static final String MI = "mi";
    public static final String VIVO = "vivo";
    public static final String YIJIE = "yijie";
    public static final String BAIDU = "baidu";
    public static final String OPPO = "oppo";
    public static final String SJSDK = "sjsdk";
    public static final String TENCENT = "tencent";
    /**
     * All three are set by init and stay null before it.
     */
    static Activity m_ctxActivity = null;
    static PlatformHandler mHandler = null;
    public static SdkService mService = null;

    public static final int EXIT_IMMEDIATELY = 101;
    public static final int EXIT_SHOWDIALOG = 102;

    public static void init(Activity ctx, boolean isDebugModel,String config)
    {
        // mService is assigned before initApp runs, so a query made during initApp already finds
        // the service.
        m_ctxActivity = ctx;
        mHandler = new PlatformHandler(ctx.getMainLooper());
        mService = new SdkService();
        mService.init(ctx, isDebugModel);
        mService.initApp(config);
    }

    /**
     * The lifecycle forwards below test mService, so they do nothing before init.
     */
    public static void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data) {
        if (mService != null) {
            mService.onActivityResult(ctx, requestCode, resultCode, data);
        }
    }

    public static void onNewIntent(Activity ctx, Intent intent) {
        if (mService != null) {
            mService.onNewIntent(ctx, intent);
        }
    }

    public static void onCreate(Activity ctx, Bundle savedInstanceState) {
        if (mService != null) {
            mService.onCreate(ctx, savedInstanceState);
        }
    }

    public static void onRestart(Activity ctx) {
        if (mService != null) {
            mService.onRestart(ctx);
        }
    }

    public static void onStart(Activity ctx) {
        if (mService != null) {
            mService.onStart(ctx);
        }
    }

    public static void onPause(Activity ctx) {
        if (mService != null) {
            mService.onPause(ctx);
        }
    }

    public static void onResume(Activity ctx) {
        if (mService != null) {
            mService.onResume(ctx);
        }
    }

    public static void onStop(Activity ctx) {
        if (mService != null) {
            mService.onStop(ctx);
        }
    }

    public static void onDestroy(Activity ctx) {
        if (mService != null) {
            mService.onDestroy(ctx);
        }
    }

    /**
     * Posts the request to the handler and returns before it runs; the call then happens on the
     * main looper. Needs init first, since mHandler is null until then. Example: params with
     * msgType 3 reach charge later on the main thread.
     */
    public static void callSync(String params)
    {
        Logger.d("callFunc:" + params);
        int msgType = JsonUtils.getIntValue(params, "msgType");
        mHandler.doCall(msgType, params);
    }

    /**
     * Runs the request at once on the caller's thread, without going through the message queue.
     */
    public static void callAsync(String params)
    {
        Logger.d("callFuncAsync:" + params);
        int msgType = JsonUtils.getIntValue(params, "msgType");
        mHandler.processMessage(msgType, params);
    }

    /**
     * This and the next two methods call mService without a null test, so they need init first.
     */
    public static boolean isAppInited(String params)
    {
        Logger.d("isAppInited");
        return mService.isAppInited();
    }

    public static String getExtraConfig(String key)
    {
        Logger.d("getExtraConfig:" + key);
        return mService.getExtraConfig(key);
    }

    /**
     * Uses the activity stored by init, not one from the caller.
     */
    public static void AskSdkExit(String params)
    {
        Logger.d("AskSdkExit:"+params);
        mService.askExitGame(m_ctxActivity);
    }

    public static void NativeCall(int msgType, String json)
    {
        Logger.d("listenerNativeCall msgType:" + msgType);
        // Only login, logout and charge reach Unity, as Sdk_loginCallback, Sdk_logoutCallback and
        // Sdk_ChargeFinish; any other code, such as MSG_INIT_APP, is logged and dropped.
        switch (msgType) {
            case MSG_LOGIN:
                UnityPlayer.UnitySendMessage("JavaCallback", "Sdk_loginCallback", json);
                break;
            case MSG_LOGOUT:
                UnityPlayer.UnitySendMessage("JavaCallback", "Sdk_logoutCallback", json);
                break;
            case MSG_CHARGE:
                UnityPlayer.UnitySendMessage("JavaCallback", "Sdk_ChargeFinish", json);
                break;
            default:
                break;
        }
    }

    public static void ExitFunc(boolean isExit)
    {
        // Unity receives "1" when the player chose to exit and "0" otherwise.
        UnityPlayer.UnitySendMessage("JavaCallback", "Sdk_exitResult", isExit ? "1" : "0");
    }

}
