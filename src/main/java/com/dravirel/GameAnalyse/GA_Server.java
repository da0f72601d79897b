/*
 * Routes game analytics to two back ends kept in static fields: a TalkingData instance that init
 * always creates, and a second one chosen by name. Each Activity lifecycle call goes to the
 * TalkingData back end first, then to the chosen one. Analytics messages are JSON strings whose
 * integer msgType picks the event. They go either to a handler on the main looper or straight to
 * GA_MessageHandler.processMsg on the calling thread. Until init runs, the lifecycle forwarders
 * only log and the call methods report that the service is null.
 */
package com.dravirel.GameAnalyse;

import android.app.Activity;
import android.os.Bundle;

import com.dravirel.GameAnalyse.sdk.GA_HeroDC;
import com.dravirel.GameAnalyse.sdk.GA_TalkingData;
import com.dravirel.utils.JsonUtils;
import com.dravirel.utils.Logger;

public class GA_Server {
    /**
     * Message-type codes, grouped by tens: 1–3 general events, 11–19 account data, 21–22 charges,
     * 31–32 rewards and items, 41–43 raids, 51–53 tasks.
     */
    public static final int	MSG_EVENT	    		= 1;
    public static final int MSG_EVENT_KV			= 2;
    public static final int Game_LOGIN				= 3;

    public static final int Account_LOGIN	 		= 11;
    public static final int Account_LEVEL 			= 12;
    public static final int Account_NAME 			= 13;
    public static final int Account_SEX 			= 14;
    public static final int Account_AGE 			= 15;
    public static final int Account_TYPE 			= 16;
    public static final int Account_SERVER 			= 17;
    public static final int Account_REGIST 			= 18;
    public static final int Account_ENTER  			= 19;

    public static final int Charge_REQUIRE			= 21;
    public static final int Charge_SUCCESS  		= 22;


    public static final int MSG_REWARD   			= 31;
    public static final int MSG_ITEM  				= 32;

    public static final int RAID_START				= 41;
    public static final int RAID_FINISH   	= 42;
    public static final int RAID_FAILED  				= 43;

    public static final int TASK_START				= 51;
    public static final int TASK_FINISH   	= 52;
    public static final int TASK_FAILED  				= 53;


    /**
     * Task categories whose values 0–3 overlap the message codes (TASK_TYPE_MAIN equals
     * MSG_EVENT), so the two sets cannot be told apart by value alone.
     */
    public static final int TASK_TYPE_NEWPLAYER  	= 0;
    public static final int TASK_TYPE_MAIN  	    = 1;
    public static final int TASK_TYPE_DAILY  	    = 2;
    public static final int TASK_TYPE_SPECIAL  	    = 3;

    public static final String GA_HDC_STRING        = "heroDC";

    public static final String TAG 				= "GA_Server";
    private static GA_Base s_ga             		= null;
    private static GA_Base s_gaStatic           	= null;
    private static GA_MessageHandler mHandler 		= null;
    /**
     * Set by init and replaced by ChangeActicity, which does not re-initialise either back end.
     */
    public static Activity activity 				= null;

    public static GA_Base GA() {
        return s_ga;
    }
    public static GA_Base GA_Static() {
        return s_gaStatic;
    }

    /**
     * at must be non-null because equals is called on it: "heroDC" creates GA_HeroDC, and any
     * other name creates the plain GA_Base. Both back ends get the same params string, and a
     * second init replaces them and the handler.
     */
    public static void init(Activity ctx, String at, String params) {
        activity = ctx;
        s_gaStatic = new GA_TalkingData();
        if(at.equals(GA_HDC_STRING)) {
            s_ga = new GA_HeroDC();
        } else {
            s_ga = new GA_Base();
        }
        s_ga.InitGA(ctx, params);
        s_gaStatic.InitGA(ctx, params);
        mHandler = new GA_MessageHandler(ctx.getMainLooper());
    }

    public static void ChangeActicity(Activity ctx) {
        activity = ctx;
    }

    public static void onCreate(Activity ctx, Bundle bundle) {
        if(s_gaStatic != null){
            s_gaStatic.onCreate(ctx, bundle);
        }
        // Only a missing chosen back end is logged; a missing TalkingData one is skipped without a
        // message, here and in each forwarder below.
        if(s_ga != null){
            s_ga.onCreate(ctx, bundle);
        }
        else{
            Logger.d("GA onCreate GA is null");
        }
    }

    public static void onDestroy(Activity ctx) {
        if(s_gaStatic != null){
            s_gaStatic.onDestroy(ctx);
        }
        if(s_ga != null){
            s_ga.onDestroy(ctx);
        }
        else{
            Logger.d("GA onDestroy GA is null");
        }
    }

    public static void onRestart(Activity ctx){
        if (s_gaStatic != null) {
            s_gaStatic.onRestart(ctx);
        }
        if (s_ga != null) {
            s_ga.onRestart(ctx);
        }
        else{
            Logger.d("GA onRestart GA is null");
        }
    }

    public static void onStart(Activity ctx){
        if (s_gaStatic != null) {
            s_gaStatic.onStart(ctx);
        }
        if (s_ga != null) {
            s_ga.onStart(ctx);
        }
        else{
            Logger.d("GA onStart GA is null");
        }
    }

    public static void onPause(Activity ctx) {
        if(s_gaStatic != null){
            s_gaStatic.onPause(ctx);
        }
        if(s_ga != null){
            s_ga.onPause(ctx);
        }
        else{
            Logger.d("GA onPause GA is null");
        }
    }

    public static void onResume(Activity ctx) {
        if(s_gaStatic != null){
            s_gaStatic.onResume(ctx);
        }
        if(s_ga != null){
            s_ga.onResume(ctx);
        }
        else{
            Logger.d("GA onResume GA is null");
        }
    }

    public static void onStop(Activity ctx) {
        if(s_gaStatic != null){
            s_gaStatic.onStop(ctx);
        }
        if(s_ga != null){
            s_ga.onStop(ctx);
        }
        else{
            Logger.d("GA onStop GA is null");
        }
    }

    public static void callAsync(String parameter){
        // For example, {"msgType":22,...} is dispatched as code 22 (Charge_SUCCESS), and the whole
        // JSON string is passed on as the parameter.
        int msgType = JsonUtils.getIntValue(parameter,"msgType");
        callAsync(msgType, parameter);
    }

    public static void callSync(String parameter){
        int msgType = JsonUtils.getIntValue(parameter,"msgType");
        callSync(msgType, parameter);
    }

    public static void callAsync(int msgType, String parameter){
        // s_gaStatic is set only in init, just before mHandler is built, so this check stands for
        // "init has run".
        if( s_gaStatic != null){
            Logger.i("GA PLAT", "call " + msgType);
            mHandler.doCall(msgType, parameter);
        }
        else{
            Logger.i("GA PLAT", "call PlatformSDK Service is null");
        }
    }

    public static void callSync(int msgType, String parameter){
        if( s_gaStatic != null){
            Logger.i("GA PLAT", "callSync " + msgType);
            // Runs on the caller's thread and completes before returning, unlike callAsync, which
            // hands the call to the handler instance.
            GA_MessageHandler.processMsg(msgType, parameter);
        }
        else{
            Logger.i("GA PLAT", "call PlatformSDK Service is null");
        }
    }
}
