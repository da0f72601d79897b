package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the push service's client (XG push); the push service can't be reached from here.
 */
public class XGPushManager {
    static final String TAG = "XGPush";
    /** Every answer is a broadcast with this action to the app's own receiver. */
    public static final String ACTION = "com.tencent.android.tpush.action.PUSH_RESULT";
    /** A click's extras, on the broadcast and on the intent that starts the activity. */
    public static final String EXTRA_TITLE = "push_title";
    public static final String EXTRA_CONTENT = "push_content";
    static final String EXTRA_TYPE = "push_type";
    static final String EXTRA_ERROR_CODE = "push_error_code";
    static final String EXTRA_TOKEN = "push_token";
    static final String EXTRA_ACCOUNT = "push_account";
    static final String EXTRA_TAG = "push_tag";
    static final int REGISTER = 1;
    static final int UNREGISTER = 2;
    static final int SET_TAG = 3;
    static final int DELETE_TAG = 4;
    static final int CLICKED = 5;
    private static Context s_context = null;

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    /** Registers at once: errorCode 0 with this install's token, and the account where given. */
    public static void registerPush(Context context, String account) {
        SharedPreferences prefs = context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        send(context, answer(REGISTER).putExtra(EXTRA_TOKEN, token).putExtra(EXTRA_ACCOUNT, account));
    }

    public static void unregisterPush(Context context) {
        send(context, answer(UNREGISTER));
    }

    public static void setTag(Context context, String tag) {
        send(context, answer(SET_TAG).putExtra(EXTRA_TAG, tag));
    }

    public static void deleteTag(Context context, String tag) {
        send(context, answer(DELETE_TAG).putExtra(EXTRA_TAG, tag));
    }

    /** The click that started the activity, from its start intent's extras; null when there is none. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        String content = intent == null ? null : intent.getStringExtra(EXTRA_CONTENT);
        return content == null ? null : new XGPushClickedResult(intent.getStringExtra(EXTRA_TITLE), content);
    }

    /** The push service's part: the user clicks a notification while the game runs. */
    public static void notificationClicked(String customContent) {
        send(s_context, answer(CLICKED).putExtra(EXTRA_CONTENT, customContent));
    }

    private static Intent answer(int type) {
        return new Intent(ACTION).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_ERROR_CODE, 0);
    }

    private static void send(Context context, Intent intent) {
        s_context = context.getApplicationContext();
        Log.i(TAG, "answer " + intent.getExtras());
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
