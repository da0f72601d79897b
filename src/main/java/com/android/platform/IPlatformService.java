/*
 * Contract for the platform SDK service that PlatformManager drives: lifecycle hooks it forwards
 * from the activity, requests that PlatformHandler dispatches with a JSON params string, and
 * callbacks an implementation uses to report back. The constants name the keys, codes, messages
 * and event names of the JSON results exchanged with the game.
 */
package com.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface IPlatformService {
    /**
     * Log tag used by implementations.
     */
    public static final String TAG = "PlatformService";
    /**
     * Keys for user and channel fields in JSON data.
     */
    public final static String KEY_NICKNAME = "nickName";
    public final static String KEY_CHANNELID = "channelId";
    public final static String KEY_SUBCHANNEL = "subChannelId";
    public final static String KEY_APPID = "appId";
    public final static String KEY_SECRET = "secret";
    public final static String KEY_TOKEN = "token";
    public final static String KEY_UID = "uid";

    /**
     * Keys of each JSON result; DummyPlatformService fills event, code and msg.
     */
    public final static String KEY_EVENT = "event";
    public final static String KEY_CODE = "code";
    public final static String KEY_MSG = "msg";
    public final static String KEY_RESULT = "result";
    public final static String KEY_USERNAME = "userName";
    /**
     * Result codes placed under KEY_CODE: 100 success, -1 user cancel, -99 exception, -100 error.
     */
    public final static int CODE_SUCCESS = 100;
    public final static int CODE_EXCEPTION = -99;
    public final static int CODE_ERROR = -100;
    public final static int CODE_CANCEL = -1;
    /**
     * Messages placed under KEY_MSG, meaning success, user cancelled and failed.
     */
    public final static String MSG_SUCCESS = "处理成功";
    public final static String MSG_CANCEL = "用户取消";
    public final static String MSG_ERROR = "处理失败";
    /**
     * Values placed under KEY_EVENT naming which request a result answers, for example initApp for
     * initApp and login for accountLogin.
     */
    public final static String VERSION_EVENT = "version";
    public final static String INIAPP_EVENT = "initApp";
    public final static String LOGIN_EVENT = "login";
    public final static String SHARE_EVENT = "share";
    public final static String EXITAPP_EVENT = "exitapp";
    public final static String LEAVE_EVENT = "leave";
    public final static String RECEIVE_EVENT = "receive";// 领取
    public final static String USERINFO_EVENT = "userinfo";// 玩家信息
    public final static String EXCEPTION_EVENT = "exception";// 异常情况
    public final static String RECHARGE_EVENT = "recharge";// 请求充值
    public final static String REPORTLOGIN_EVENT = "reportLogin";// 上报登录
    public final static String EXIT_GAME = "exitGame";// 退出游戏
    public final static String REPORTACTIVATE_EVENT = "reportActivate";// 激活报告
    public final static String DEVICEINFO_EVENT = "deviceInfo";// 设备信息
    public final static String SETNETWORK_EVENT = "setNetWork";
    public final static String GETNETWORK_EVENT = "getNetWork";
    public final static String GET_SDCARD_EVENT = "getSdCardInfo";


    /**
     * Called by PlatformManager.init before initApp.
     */
    public void init(Activity ctx, boolean isDebugModel);

    public void onCreate(Activity ctx, Bundle savedInstanceState);

    public void onDestroy(Activity ctx);

    public void onRestart(Activity ctx);

    public void onStart(Activity ctx);

    public void onPause(Activity ctx);

    public void onResume(Activity ctx);

    public void onStop(Activity ctx);

    public void onNewIntent(Activity ctx, Intent intent);

    public void onActivityResult(Activity ctx, int requestCode, int resultCode,
                                 Intent data);

    /**
     * PlatformManager.init calls this right after init, passing its config string;
     * DummyPlatformService completes it at once through initAppFinished.
     */
    public void initApp(String config);

    public void initAppFinished();

    public void initAppFailed(String msg);

    public void accountLogin(String params);

    public void charge(String params);

    public void switchAccount(String params);

    public void accountManager(String params);

    public void showUserCenter(String params);

    public void showPausePage(String params);

    public void logout(String params);

    public void share(String title);

    public void userLogouted();

    public void setRoleInfo(String params);

    public void roleCreate(String params);

    /**
     * Called with the activity stored by PlatformManager.init; DummyPlatformService returns the
     * choice through PlatformManager.ExitFunc.
     */
    public void askExitGame(Activity ctx);

    public String getExtraConfig(String key);

    public boolean isAppInited();
}
