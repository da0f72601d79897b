package com.quicksdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public class User {
    private static final User instance = new User();
    private GameRoleInfo roleInfo;

    public static User getInstance() {
        return instance;
    }

    /**
     * Signs in a local guest: the uid is made once per install and kept in the app's preferences,
     * the nickname is the device's model, and each login gets a fresh token.
     */
    public void login(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("quicksdk_guest", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("uid", uid).apply();
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName("guest_" + uid.substring(0, 8));
        userInfo.setPlatformUsername(Build.MODEL);
        userInfo.setToken(UUID.randomUUID().toString());
        Log.i(Sdk.TAG, "login " + userInfo.getUserName());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        Log.i(Sdk.TAG, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
