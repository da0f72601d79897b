/*
 * Connects the game's platform layer to the QuickSDK channel SDK. initApp registers six notifier
 * objects and then starts the SDK. Later SDK events arrive on those notifiers, which either build
 * a string-keyed map, serialize it with JsonUtils and pass it to listenerNativeCall, or call the
 * inherited initAppFinished, userLogouted and listerExitFunc hooks. Role data reported by
 * setRoleInfo or roleCreate is kept in _myGameRoleInfo and attached to each order that charge
 * submits. Activity lifecycle callbacks go to the superclass first and then to the SDK, and
 * askExitGame picks either the SDK's exit panel or a local dialog.
 */
package com.android.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.dravirel.utils.JsonUtils;
import com.dravirel.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges the QuickSDK channel SDK to the game. Each SDK result is built into a map, turned into
 * JSON by JsonUtils, and handed to listenerNativeCall with a fixed id: MSG_LOGIN for login and
 * MSG_CHARGE for recharge. Any new result has to use the same id as its event.
 */
public class SdkService extends DummyPlatformService {
    /**
     * Last role reported by setRoleInfo or roleCreate; charge passes it to Payment.pay, so it is
     * null until one of those two has run.
     */
    GameRoleInfo _myGameRoleInfo;
    // -----------------------------------------------------------------------------------------
    //                                         初始化，登录，登出，充值
    //------------------------------------------------------------------------------------------
    // --- 初始化结果通知接口
    InitNotifier _initNotifier = new InitNotifier() {
        // The optional extension call runs before initAppFinished, so the game hears that init
        // finished only after that call returns.
        @Override
        public void onSuccess() {
            // extension function 103, called only when the channel supports it
            if(Extend.getInstance().isFunctionSupported(103)){
                Extend.getInstance().callFunction(context, 103);
            }
            initAppFinished();
        }

        // A failed init is not forwarded, so initAppFinished is not reached on this path.
        @Override
        public void onFailed(String message, String trace) {
        }
    };

    //--------- 登录参数通知接口
    LoginNotifier _loginNotifier = new LoginNotifier() {

        @Override
        public void onSuccess(UserInfo userInfo) {
            // The user details are packed by _loginSuccess, so every login success payload is
            // built in one place with the same keys.
            _loginSuccess(userInfo);

        }

        @Override
        public void onCancel() {
            // event login
            // msg 登陆取消
            // code -1
            Map<String, Object> call = new HashMap<String, Object>();
            call.put("event", "login");
            call.put("msg", "登陆取消");
            call.put("code",  CODE_CANCEL);
            // A serialization failure is only printed, so in that case the game receives no login
            // message at all.
            try {
                String _result = JsonUtils.buildJsonResut(call);
                listenerNativeCall(PlatformManager.MSG_LOGIN, _result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(String message, String trace) {
            // event login
            // msg 登陆失败
            // code  -100
            Map<String, Object> call = new HashMap<String, Object>();
            call.put("event", "login");
            call.put("msg", "登陆失败");
            call.put("code",  CODE_ERROR);
            try {
                String _result = JsonUtils.buildJsonResut(call);
                listenerNativeCall(PlatformManager.MSG_LOGIN, _result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //--------- 登出参数通知接口
    LogoutNotifier _logoutNotifier = new LogoutNotifier() {
        @Override
        public void onSuccess() {
            // A completed logout goes to the inherited userLogouted hook rather than out as a JSON
            // message.
            userLogouted();
        }
        // A failed logout is ignored, and nothing is reported to the game.
        @Override
        public void onFailed(String message, String trace) {
        }
    };

    //--------- 切换账号通知接口
    SwitchAccountNotifier _switchAccountNotifier = new SwitchAccountNotifier() {
        // The new userInfo is not forwarded here; the switch is handled exactly like a logout.
        @Override
        public void onSuccess(UserInfo userInfo) {
            //account has been switched, game must to exit.
            userLogouted();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailed(String message, String trace) {
        }
    };

    //----------------充值回调
    PayNotifier _payNotifier = new PayNotifier() {
        @Override
        public void onSuccess(String sdkOrderID, String cpOrderID,
                              String extrasParams) {

            //recharge
            //code 100
            //msg 支付成功
            //sdkOrderID
            //cpOrderID
            //ext
            Map<String, Object> call = new HashMap<String, Object>();
            call.put("event", "recharge");
            call.put("code", CODE_SUCCESS);
            call.put("msg", "支付成功");
            call.put("sdkOrderID", sdkOrderID);
            call.put("cpOrderID", cpOrderID);
            call.put("ext", extrasParams);
            try {
                String _result = JsonUtils.buildJsonResut(call);
                listenerNativeCall(PlatformManager.MSG_CHARGE, _result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel(String cpOrderID) {

            //recharge
            //code -1
            //msg 支付取消
            Map<String, Object> call = new HashMap<String, Object>();
            call.put("event", "recharge");
            call.put("code", CODE_CANCEL);
            call.put("msg", "支付取消");
            try {
                String _result = JsonUtils.buildJsonResut(call);
                listenerNativeCall(PlatformManager.MSG_CHARGE, _result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(String cpOrderID, String message, String trace) {

            //recharge
            //code -100
            //msg 支付失败
            Map<String, Object> call = new HashMap<String, Object>();
            call.put("event", "recharge");
            call.put("code", CODE_ERROR);
            call.put("msg", "支付失败");
            try {
                String _result = JsonUtils.buildJsonResut(call);
                listenerNativeCall(PlatformManager.MSG_CHARGE, _result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the result of Sdk.exit when the SDK shows its own exit panel and reports true on
     * success and false on failure.
     */
    ExitNotifier _exiNotifier = new ExitNotifier() {
        @Override
        public void onSuccess() {
            Logger.d("askExitGame onSuccess");
            listerExitFunc(true);
        }

        @Override
        public void onFailed(String message, String trace) {
            Logger.d("askExitGame onFailed");
            listerExitFunc(false);
        }
    };

    /**
     * Sends the login success payload on id MSG_LOGIN. subChannelId is getExtraConfig(""), which is
     * the channel type turned into a string.
     */
    private void _loginSuccess(UserInfo _userInfo){
        // event login
        // msg 登陆成功
        // code  100
        // uid 用户唯一id
        // token
        // nickName
        // subChannelId
        // userName 用户名信息
        Map<String, Object> call = new HashMap<String, Object>();
        call.put("event", "login");
        call.put("msg", "登陆成功");
        call.put("code", CODE_SUCCESS);
        // uid and token come straight from the SDK's UserInfo; nickName uses the platform username
        // while userName uses the SDK user name, so the two can differ.
        call.put("uid", _userInfo.getUID());
        call.put("token", _userInfo.getToken());
        call.put("nickName", _userInfo.getPlatformUsername());
        call.put("userName", _userInfo.getUserName());
        call.put("subChannelId", getExtraConfig(""));
        try {
            String _result = JsonUtils.buildJsonResut(call);
            listenerNativeCall(PlatformManager.MSG_LOGIN, _result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-----------------------------------------------------------------------------------------
    // 用户中心
    //-----------------------------------------------------------------------------------------

    @Override
    public String getExtraConfig(String key) {
        // An empty key returns the channel type concatenated onto "", so a channel type of 24
        // yields "24"; any other key is looked up in the SDK's extras config. A null key throws
        // NullPointerException on length().
        return  (key.length() == 0)? "" +Extend.getInstance().getChannelType() : Extend.getInstance().getExtrasConfig(key);
    }
    //-----------------------------------------------------------------------------------------
    // 初始化，登录，登出，充值
    //-----------------------------------------------------------------------------------------

    @Override
    public void initApp(String params) {
        // app_id and app_key are read from the params JSON and used only by the init call at the
        // end.
        String app_id = JsonUtils.getJsonValue(params, "app_id");
        String app_key = JsonUtils.getJsonValue(params, "app_key");

        // 横屏设置true
        QuickSDK.getInstance().setIsLandScape(true);
        // Every notifier is registered before Sdk.init, so the init result and any later login,
        // logout, pay or exit event has a receiver.
        QuickSDK.getInstance().setInitNotifier(_initNotifier);
        QuickSDK.getInstance().setLoginNotifier(_loginNotifier);
        QuickSDK.getInstance().setLogoutNotifier(_logoutNotifier);
        QuickSDK.getInstance().setSwitchAccountNotifier(_switchAccountNotifier);
        QuickSDK.getInstance().setPayNotifier(_payNotifier);
        QuickSDK.getInstance().setExitNotifier(_exiNotifier);
        Logger.d("initApp:" + params);
        // The init result is delivered to _initNotifier rather than returned here.
        Sdk.getInstance().init(context, app_id, app_key);
    }

    @Override
    public void accountLogin(String params) {
        // params is not read; the outcome arrives through _loginNotifier.
        User.getInstance().login(context);
    }

    @Override
    public void logout(String params) {
        // The result arrives through _logoutNotifier.
        User.getInstance().logout(context);
    }

    @Override
    public void charge(String params) {
        // Order fields come from the params JSON; the game's "uuid" becomes cpOrderID, which the
        // pay success callback echoes back.
        OrderInfo orderInfo = new OrderInfo();
        //这里是设置订单透传参数（cpOrderID）
        orderInfo.setCpOrderID(JsonUtils.getJsonValue(params, "uuid"));
        //设置游戏道具名
        orderInfo.setGoodsName(JsonUtils.getJsonValue(params, "name"));
        String url = JsonUtils.getJsonValue(params, "url");
        // A callback URL is set only when the key is present and non-empty; otherwise the order's
        // callback URL is left unset.
        if(url != null && url.length() > 0)
            orderInfo.setCallbackUrl(url);
        // count and amount are read as ints via getIntValue, unlike the string fields around them.
        orderInfo.setCount(JsonUtils.getIntValue(params, "count"));
        //设置游戏道具金额

        orderInfo.setAmount(JsonUtils.getIntValue(params, "amount"));
        //设置游戏道具ID
        orderInfo.setGoodsID(JsonUtils.getJsonValue(params, "goodsId"));

        String extInfo = JsonUtils.getJsonValue(params, "extInfo");
        // Null or empty extInfo is normalized to "", so setExtrasParams never receives null.
        if(extInfo == null || extInfo.length() == 0)
            extInfo = "";
        orderInfo.setExtrasParams(extInfo);

        // Passes _myGameRoleInfo, the role most recently reported through setRoleInfo or
        // roleCreate.
        Payment.getInstance().pay(context,orderInfo,_myGameRoleInfo);
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,
                                  String extrasParams) {
                listenerNativeCall(PlatformManager.MSG_CHARGE, "");
            }

            @Override
            public void onCancel(String cpOrderID) {
                listenerNativeCall(PlatformManager.MSG_CHARGE, "");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                listenerNativeCall(PlatformManager.MSG_CHARGE, "");
            }
        });
    }

    // --------------------------------------------------------------------------------------------------------
    //                                  生命周期相关函数转接
    // --------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Activity ctx, Bundle savedInstanceState) {
        // In this and every lifecycle forwarder below, the superclass runs before the SDK.
        super.onCreate(ctx, savedInstanceState);
        Sdk.getInstance().onCreate(ctx);
    }

    @Override
    public void onDestroy(Activity ctx) {
        super.onDestroy(ctx);
        Sdk.getInstance().onDestroy(ctx);
    }

    @Override
    public void onRestart(Activity ctx) {
        super.onRestart(ctx);
        Sdk.getInstance().onRestart(ctx);
    }

    @Override
    public void onStart(Activity ctx) {
        super.onStart(ctx);
        Sdk.getInstance().onStart(ctx);
    }

    @Override
    public void onPause(Activity ctx) {
        super.onPause(ctx);
        Sdk.getInstance().onPause(ctx);
    }

    @Override
    public void onResume(Activity ctx) {
        super.onResume(ctx);
        Sdk.getInstance().onResume(ctx);
    }

    @Override
    public void onStop(Activity ctx) {
        super.onStop(ctx);
        Sdk.getInstance().onStop(ctx);
    }

    @Override
    public void onNewIntent(Activity ctx, Intent intent) {
        super.onNewIntent(ctx, intent);
        // The SDK's onNewIntent takes only the intent; ctx goes only to the superclass.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity ctx, int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(ctx, requestCode, resultCode, data);
        // Every activity result is forwarded unfiltered; requestCode and resultCode are not
        // checked here.
        Sdk.getInstance().onActivityResult(ctx, requestCode, resultCode, data);
    }
    //----------------角色信息上报
    @Override
    public void setRoleInfo(String params) {
        GameRoleInfo myGameRoleInfo = new GameRoleInfo();
        // Each JSON key fills one role field. The server id is read from "service_id", and the
        // creation time from "ct_long".
        myGameRoleInfo.setServerID(JsonUtils.getJsonValue(params, "service_id"));
        myGameRoleInfo.setServerName(JsonUtils.getJsonValue(params, "server_name"));
        myGameRoleInfo.setGameRoleName(JsonUtils.getJsonValue(params, "role_name"));
        myGameRoleInfo.setGameRoleID(JsonUtils.getJsonValue(params, "role_id"));
        myGameRoleInfo.setGameUserLevel(JsonUtils.getJsonValue(params, "role_level"));
        myGameRoleInfo.setVipLevel(JsonUtils.getJsonValue(params, "vip"));
        myGameRoleInfo.setGameBalance(JsonUtils.getJsonValue(params, "balance"));
        myGameRoleInfo.setPartyName(JsonUtils.getJsonValue(params, "guild_name"));
        myGameRoleInfo.setRoleCreateTime(JsonUtils.getJsonValue(params, "ct_long"));
        myGameRoleInfo.setPartyId(JsonUtils.getJsonValue(params, "guild_id"));
        myGameRoleInfo.setGameRoleGender(JsonUtils.getJsonValue(params, "game_role_gender"));
        myGameRoleInfo.setGameRolePower(JsonUtils.getJsonValue(params, "game_role_power"));
        myGameRoleInfo.setPartyRoleId(JsonUtils.getJsonValue(params, "party_role_id"));
        myGameRoleInfo.setPartyRoleName(JsonUtils.getJsonValue(params, "party_role_name"));
        myGameRoleInfo.setProfessionId(JsonUtils.getJsonValue(params, "profession_id"));
        myGameRoleInfo.setProfession(JsonUtils.getJsonValue(params, "profession"));
        myGameRoleInfo.setFriendlist(JsonUtils.getJsonValue(params, "friend_list"));

        // Stored before reporting, so any later charge carries this role.
        _myGameRoleInfo = myGameRoleInfo;
        // The last argument is false here and true in roleCreate, which otherwise reads the same
        // keys.
        User.getInstance().setGameRoleInfo(context, myGameRoleInfo, false);
    }

    //----------------创角信息上报
    @Override
    public void roleCreate(String params) {
        // Same key mapping as setRoleInfo; a key change has to be made in both methods to keep
        // them in step.
        GameRoleInfo myGameRoleInfo = new GameRoleInfo();
        myGameRoleInfo.setServerID(JsonUtils.getJsonValue(params, "service_id"));
        myGameRoleInfo.setServerName(JsonUtils.getJsonValue(params, "server_name"));
        myGameRoleInfo.setGameRoleName(JsonUtils.getJsonValue(params, "role_name"));
        myGameRoleInfo.setGameRoleID(JsonUtils.getJsonValue(params, "role_id"));
        myGameRoleInfo.setGameUserLevel(JsonUtils.getJsonValue(params, "role_level"));
        myGameRoleInfo.setVipLevel(JsonUtils.getJsonValue(params, "vip"));
        myGameRoleInfo.setGameBalance(JsonUtils.getJsonValue(params, "balance"));
        myGameRoleInfo.setPartyName(JsonUtils.getJsonValue(params, "guild_name"));
        myGameRoleInfo.setRoleCreateTime(JsonUtils.getJsonValue(params, "ct_long"));
        myGameRoleInfo.setPartyId(JsonUtils.getJsonValue(params, "guild_id"));
        myGameRoleInfo.setGameRoleGender(JsonUtils.getJsonValue(params, "game_role_gender"));
        myGameRoleInfo.setGameRolePower(JsonUtils.getJsonValue(params, "game_role_power"));
        myGameRoleInfo.setPartyRoleId(JsonUtils.getJsonValue(params, "party_role_id"));
        myGameRoleInfo.setPartyRoleName(JsonUtils.getJsonValue(params, "party_role_name"));
        myGameRoleInfo.setProfessionId(JsonUtils.getJsonValue(params, "profession_id"));
        myGameRoleInfo.setProfession(JsonUtils.getJsonValue(params, "profession"));
        myGameRoleInfo.setFriendlist(JsonUtils.getJsonValue(params, "friend_list"));

        _myGameRoleInfo = myGameRoleInfo;
        // true separates role creation from the plain report sent by setRoleInfo.
        User.getInstance().setGameRoleInfo(context, myGameRoleInfo, true);
    }

    @Override
    public void askExitGame(final Activity ctx) {
        Logger.d("askExitGame");
        // When the channel supplies its own exit panel, the outcome comes back through
        // _exiNotifier; otherwise the local dialog below reports it directly.
        if(QuickSDK.getInstance().isShowExitDialog()){
            Logger.d("askExitGame show sdk exit panel");
            Sdk.getInstance().exit(ctx);
        } else {
            Logger.d("askExitGame show self exit panel");
            new AlertDialog.Builder(ctx).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Exits through the SDK using the inherited context rather than ctx,
                            // then tells the game directly that exit was confirmed.
                            Sdk.getInstance().exit(context);
                            listerExitFunc(true);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Cancelling reports false and does not call the SDK.
                            listerExitFunc(false);
                        }
                    }).show();
        }
    }
}
