/*
 * Records analytics events for one tracker. Each public method passes its event name and arguments
 * to record, which writes one info line tagged with the runtime subclass's simple name. This lets
 * GA_HeroDC and GA_TalkingData instances log under their own tags without overriding anything.
 * InitGA keeps the activity and params for subclasses before it logs. The lifecycle methods log
 * only the event name and ignore their activity and bundle. The methods line up with the types
 * GA_MessageHandler dispatches, so adding a type there needs a matching method here.
 */
package com.dravirel.GameAnalyse;

import android.app.Activity;
import android.os.Bundle;

import com.dravirel.utils.Logger;

import java.util.Arrays;

/**
 * The plain tracker: it records each event by logging it under the tracker's class name with the
 * values it got. There is one method for each of GA_Server's message types.
 */
public class GA_Base {
    /**
     * InitGA sets both fields and nothing else does. They stay null until InitGA runs, and no
     * method here reads them.
     */
    protected Activity activity;
    protected String params;

    public void InitGA(Activity ctx, String params) {
        this.activity = ctx;
        this.params = params;
        // params is logged as one value, so the line reads InitGA [params], the shape
        // AnalyticsTest checks for the config JSON.
        record("InitGA", params);
    }

    public void onCreate(Activity ctx, Bundle bundle) {
        record("onCreate");
    }

    public void onStart(Activity ctx) {
        record("onStart");
    }

    public void onResume(Activity ctx) {
        record("onResume");
    }

    public void onPause(Activity ctx) {
        record("onPause");
    }

    public void onStop(Activity ctx) {
        record("onStop");
    }

    public void onRestart(Activity ctx) {
        record("onRestart");
    }

    public void onDestroy(Activity ctx) {
        record("onDestroy");
    }

    // MSG_EVENT, MSG_EVENT_KV, Game_LOGIN
    public void onEvent(String eventId) {
        record("onEvent", eventId);
    }

    public void onEventKV(String eventId, String kv) {
        record("onEventKV", eventId, kv);
    }

    public void gameLogin(String account) {
        record("gameLogin", account);
    }

    // Account_LOGIN - Account_ENTER
    public void accountLogin(String account) {
        record("accountLogin", account);
    }

    public void setLevel(int level) {
        // An int is boxed by the varargs call, so it prints as a plain number: setLevel(12) logs
        // setLevel [12].
        record("setLevel", level);
    }

    public void setAccountName(String name) {
        record("setAccountName", name);
    }

    public void setGender(int sex) {
        record("setGender", sex);
    }

    public void setAge(int age) {
        record("setAge", age);
    }

    public void setAccountType(int type) {
        record("setAccountType", type);
    }

    public void setGameServer(String server) {
        record("setGameServer", server);
    }

    public void accountRegist(String account) {
        record("accountRegist", account);
    }

    public void accountEnter(String account) {
        record("accountEnter", account);
    }

    // Charge_REQUIRE, Charge_SUCCESS
    public void chargeRequest(String orderId, String iapId, int amount, String payType) {
        record("chargeRequest", orderId, iapId, amount, payType);
    }

    public void chargeSuccess(String orderId) {
        record("chargeSuccess", orderId);
    }

    // MSG_REWARD, MSG_ITEM
    public void onReward(int amount, String reason) {
        record("onReward", amount, reason);
    }

    public void onItem(String item, int count, int price) {
        record("onItem", item, count, price);
    }

    // RAID_START - RAID_FAILED
    public void raidStart(String raidId) {
        record("raidStart", raidId);
    }

    public void raidFinish(String raidId) {
        record("raidFinish", raidId);
    }

    public void raidFailed(String raidId, String cause) {
        record("raidFailed", raidId, cause);
    }

    // TASK_START - TASK_FAILED; taskType is one of GA_Server's TASK_TYPE values
    public void taskStart(String taskId, int taskType) {
        record("taskStart", taskId, taskType);
    }

    public void taskFinish(String taskId, int taskType) {
        record("taskFinish", taskId, taskType);
    }

    public void taskFailed(String taskId, int taskType, String cause) {
        record("taskFailed", taskId, taskType, cause);
    }

    /**
     * getClass() gives the runtime class, so a GA_HeroDC logs under the tag GA_HeroDC.
     * Arrays.toString prints the values comma-separated in brackets, with null as null. For
     * example, chargeRequest("o1", "gems", 6, "quick") logs chargeRequest [o1, gems, 6, quick],
     * raidStart(null) logs raidStart [null], and a call with no values such as onStart logs
     * onStart [].
     */
    protected void record(String event, Object... values) {
        Logger.i(getClass().getSimpleName(), event + " " + Arrays.toString(values));
    }
}
