/*
 * Default platform SDK service with no real channel behind it: init and login succeed at once, and
 * results go back to the game as JSON through PlatformManager.NativeCall, which passes only login,
 * logout and charge codes on to Unity. Each JSON result is a map of event, code and msg built by
 * JsonUtils.buildJsonResut; if building fails, the stack trace is printed and no callback is sent.
 * Charge, share, account and lifecycle calls do nothing beyond logging, and askExitGame asks the
 * player with a dialog.
 */
package com.android.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dravirel.utils.JsonUtils;
import com.dravirel.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class DummyPlatformService implements IPlatformService
{
    public Activity context;
    protected boolean isDebugModel;
    /**
     * Set only by initAppFinished; init resets it to false.
     */
    protected boolean inited;

    @Override
    public void init(Activity context, boolean isDebugModel) {
        this.context = context;
        this.isDebugModel = false;
        this.inited = false;
        this.isDebugModel = isDebugModel;
    }

    /**
     * Sends "1" or "0" to Unity's Sdk_exitResult through PlatformManager.ExitFunc.
     */
    public void listerExitFunc(boolean isExit) {
        PlatformManager.ExitFunc(isExit);
    }

    /**
     * Every callback goes through PlatformManager.NativeCall, which decides which Unity method, if
     * any, receives the JSON.
     */
    public void listenerNativeCall(int msgType, String json) {
        PlatformManager.NativeCall(msgType, json);
    }

    /**
     * Reports code -100 (CODE_ERROR) with the given message under MSG_INIT_APP; NativeCall has no
     * case for that code, so it is only logged there.
     */
    @Override
    public void initAppFailed(String msg) {
        Map<String, Object> initInfo = new HashMap<String, Object>();
        initInfo.put(KEY_EVENT, INIAPP_EVENT);
        initInfo.put(KEY_CODE, CODE_ERROR);
        initInfo.put(KEY_MSG, msg);
        try {
            String result = JsonUtils.buildJsonResut(initInfo);
            listenerNativeCall(PlatformManager.MSG_INIT_APP, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the app as inited before reporting, so isAppInited is already true while the result is
     * built. Example result: event "initApp", code 100, msg "处理成功".
     */
    @Override
    public void initAppFinished() {
        inited = true;
        Logger.d("initAppFinished");
        Map<String, Object> initInfo = new HashMap<String, Object>();
        initInfo.put(KEY_EVENT, INIAPP_EVENT);
        initInfo.put(KEY_CODE, CODE_SUCCESS);
        initInfo.put(KEY_MSG, MSG_SUCCESS);
        try {
            String result = JsonUtils.buildJsonResut(initInfo);
            listenerNativeCall(PlatformManager.MSG_INIT_APP, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getExtraConfig(String key) {
        return "";
    }

    @Override
    public boolean isAppInited() {
        return inited;
    }

    @Override
    public void initApp(String params) {
        // There is no SDK to wait for, so initialisation completes synchronously inside initApp.
        initAppFinished();

    }

    @Override
    public void accountLogin(String params) {
        Logger.i(TAG, "登录 params=" + params);
        Map<String, Object> loginParam = new HashMap<String, Object>();
        loginParam.put(KEY_EVENT, LOGIN_EVENT);
        loginParam.put(KEY_CODE, CODE_SUCCESS);
        // Login always reports success (code 100) with a message saying no channel was specified;
        // NativeCall forwards it to Unity's Sdk_loginCallback.
        loginParam.put(KEY_MSG, "没有指定渠道");
        try {
            String result = JsonUtils.buildJsonResut(loginParam);
            listenerNativeCall(PlatformManager.MSG_LOGIN, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void charge(String params) {
        // Only logs; no Sdk_ChargeFinish callback is sent from here.
        Logger.i(TAG, "充值 params=" + params);

    }

    @Override
    public void switchAccount(String params) {

    }

    @Override
    public void accountManager(String params) {

    }

    @Override
    public void showUserCenter(String params) {

    }

    @Override
    public void showPausePage(String params) {

    }

    @Override
    public void logout(String params) {
        // Sends an empty string to Unity's Sdk_logoutCallback; userLogouted does the same.
        listenerNativeCall(PlatformManager.MSG_LOGOUT,"");
    }

    @Override
    public void onCreate(Activity ctx, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(Activity ctx) {

    }

    @Override
    public void onRestart(Activity ctx) {

    }

    @Override
    public void onStart(Activity ctx) {

    }

    @Override
    public void onPause(Activity ctx) {

    }

    @Override
    public void onResume(Activity ctx) {

    }

    @Override
    public void onStop(Activity ctx) {

    }

    @Override
    public void onNewIntent(Activity ctx, Intent intent) {

    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void share(String params) {
        Logger.i(TAG, "分享 params:" + params);

    }

    @Override
    public void askExitGame(Activity ctx) {
        Logger.i(TAG, "sdk askExitGame");
        // The two buttons map to ExitFunc(true) and ExitFunc(false); if the dialog is cancelled
        // without a button press, no result is sent.
        new AlertDialog.Builder(ctx)
                .setTitle("退出")
                .setMessage(
                        "是否退出游戏?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        listerExitFunc(true);
                    }
                }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        listerExitFunc(false);
                    }
                }).show();
    }

    public void userCenterClosed(String params)
    {
        // MSG_FUNC_CENTER_CLOSE has no case in NativeCall, so this callback is only logged.
        listenerNativeCall(PlatformManager.MSG_FUNC_CENTER_CLOSE,params);
    }

    @Override
    public void userLogouted()
    {
        listenerNativeCall(PlatformManager.MSG_LOGOUT,"");
    }

    @Override
    public void setRoleInfo(String params)
    {

    }

    @Override
    public void roleCreate(String params)
    {
    }
}
