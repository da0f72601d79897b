/*
 * Holds push-notification state for the game: InitNetPush registers with the XG push service and
 * records the activity, which SetTag, RemoveTag and SetAccount then use, so they need InitNetPush
 * to run first. The last notification click, set here or by MessageReceiver, waits in
 * s_clickResult until GetPushAction reads it.
 */
package com.android.netPush;

import android.app.Activity;
import android.content.Context;

import com.dravirel.manager.GameConfig;
import com.dravirel.utils.Logger;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class NetPushManager
{
    public static  XGPushClickedResult s_clickResult = null;

    private static Activity s_act = null;

    public static void InitNetPush(final Activity act)
    {
        s_act = act;
        XGPushConfig.enableDebug(act, GameConfig.isDebugMode(""));
        Context context = act.getApplicationContext();
        XGPushManager.registerPush(context.getApplicationContext());
        // Picks up a click result that XGPushManager hands to this activity, if there is one.
        s_clickResult = XGPushManager.onActivityStarted(act);
        if (s_clickResult!=null)
            Logger.d("NetPushManager InitNetPush s_clickResult:"+ s_clickResult.toString());
    }

    public static String GetPushAction(String params)
    {
        String retString = "";
        if (s_clickResult != null) {
            retString = s_clickResult.getCustomContent();
            // Cleared after reading so the same action is returned only once; with no click the
            // result is an empty string.
            s_clickResult = null;
        }
        return retString;
    }

    public static void SetTag(String tag)
    {
        XGPushManager.setTag(s_act.getApplicationContext(), tag);
    }

    public static void RemoveTag(String tag)
    {
        XGPushManager.deleteTag(s_act,tag);
    }
    public static void SetAccount(String account)
    {
        XGPushManager.unregisterPush(s_act.getApplicationContext());
        XGPushManager.registerPush(s_act.getApplicationContext(),account);
    }
}
