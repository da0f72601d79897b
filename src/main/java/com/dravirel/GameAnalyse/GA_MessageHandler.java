/*
 * Turns an analytics message type and its JSON into calls on the two trackers. The handler form
 * runs messages on the looper it was built with and forwards each one to processMsg. processMsg is
 * public and static, so it can also run without the handler. For each type it reads the named keys
 * through JsonUtils, so a missing string key arrives as null and a missing or non-numeric int key
 * as 0. It then makes the same call on GA_Server.GA() and after that on GA_Server.GA_Static().
 */
package com.dravirel.GameAnalyse;

import android.os.Looper;

import com.android.platform.PlatformHandler;
import com.dravirel.utils.JsonUtils;
import com.dravirel.utils.Logger;

/**
 * Runs GA_Server's messages on the looper given to it, queued by doCall as PlatformHandler queues
 * the platform's. processMsg reads the type's values from the JSON and hands them to both
 * trackers, the main one first.
 */
public class GA_MessageHandler extends PlatformHandler {
    public GA_MessageHandler(Looper looper) {
        // Messages posted to this handler run on this looper's thread.
        super(looper);
    }

    @Override
    public void processMessage(int msgType, String params) {
        // The params text is passed on unchanged as the JSON that processMsg parses.
        processMsg(msgType, params);
    }

    public static void processMsg(int msgType, String json) {
        // A new two-element array on each call fixes the order: GA() records an event before
        // GA_Static(). Every key read parses the JSON again, so a three-key message such as
        // MSG_ITEM parses the text six times across both trackers.
        for (GA_Base ga : new GA_Base[]{GA_Server.GA(), GA_Server.GA_Static()}) {
            switch (msgType) {
                case GA_Server.MSG_EVENT:
                    ga.onEvent(JsonUtils.getJsonValue(json, "eventId"));
                    break;
                case GA_Server.MSG_EVENT_KV:
                    // kv is read as a string, so a nested object arrives as its JSON text: kv
                    // {"tab":"gems"} reaches the tracker as {"tab":"gems"}.
                    ga.onEventKV(JsonUtils.getJsonValue(json, "eventId"), JsonUtils.getJsonValue(json, "kv"));
                    break;
                case GA_Server.Game_LOGIN:
                    ga.gameLogin(JsonUtils.getJsonValue(json, "account"));
                    break;
                case GA_Server.Account_LOGIN:
                    ga.accountLogin(JsonUtils.getJsonValue(json, "account"));
                    break;
                case GA_Server.Account_LEVEL:
                    // A missing level reaches the tracker as 0, so it logs setLevel [0] rather
                    // than failing.
                    ga.setLevel(JsonUtils.getIntValue(json, "level"));
                    break;
                case GA_Server.Account_NAME:
                    ga.setAccountName(JsonUtils.getJsonValue(json, "name"));
                    break;
                case GA_Server.Account_SEX:
                    ga.setGender(JsonUtils.getIntValue(json, "sex"));
                    break;
                case GA_Server.Account_AGE:
                    ga.setAge(JsonUtils.getIntValue(json, "age"));
                    break;
                case GA_Server.Account_TYPE:
                    ga.setAccountType(JsonUtils.getIntValue(json, "type"));
                    break;
                case GA_Server.Account_SERVER:
                    ga.setGameServer(JsonUtils.getJsonValue(json, "server"));
                    break;
                case GA_Server.Account_REGIST:
                    ga.accountRegist(JsonUtils.getJsonValue(json, "account"));
                    break;
                case GA_Server.Account_ENTER:
                    ga.accountEnter(JsonUtils.getJsonValue(json, "account"));
                    break;
                case GA_Server.Charge_REQUIRE:
                    // amount goes through optInt, so a fractional 6.5 in the JSON reaches the
                    // tracker as 6.
                    ga.chargeRequest(JsonUtils.getJsonValue(json, "orderId"), JsonUtils.getJsonValue(json, "iapId"),
                            JsonUtils.getIntValue(json, "amount"), JsonUtils.getJsonValue(json, "payType"));
                    break;
                case GA_Server.Charge_SUCCESS:
                    ga.chargeSuccess(JsonUtils.getJsonValue(json, "orderId"));
                    break;
                case GA_Server.MSG_REWARD:
                    ga.onReward(JsonUtils.getIntValue(json, "amount"), JsonUtils.getJsonValue(json, "reason"));
                    break;
                case GA_Server.MSG_ITEM:
                    ga.onItem(JsonUtils.getJsonValue(json, "item"), JsonUtils.getIntValue(json, "count"),
                            JsonUtils.getIntValue(json, "price"));
                    break;
                case GA_Server.RAID_START:
                    ga.raidStart(JsonUtils.getJsonValue(json, "raidId"));
                    break;
                case GA_Server.RAID_FINISH:
                    ga.raidFinish(JsonUtils.getJsonValue(json, "raidId"));
                    break;
                case GA_Server.RAID_FAILED:
                    ga.raidFailed(JsonUtils.getJsonValue(json, "raidId"), JsonUtils.getJsonValue(json, "cause"));
                    break;
                case GA_Server.TASK_START:
                    ga.taskStart(JsonUtils.getJsonValue(json, "taskId"), JsonUtils.getIntValue(json, "taskType"));
                    break;
                case GA_Server.TASK_FINISH:
                    ga.taskFinish(JsonUtils.getJsonValue(json, "taskId"), JsonUtils.getIntValue(json, "taskType"));
                    break;
                case GA_Server.TASK_FAILED:
                    ga.taskFailed(JsonUtils.getJsonValue(json, "taskId"), JsonUtils.getIntValue(json, "taskType"),
                            JsonUtils.getJsonValue(json, "cause"));
                    break;
                // return, not break, leaves the loop on the first tracker. An unhandled type is
                // therefore logged once and reaches neither tracker.
                default:
                    Logger.d("GA processMsg:" + msgType + " not process");
                    return;
            }
        }
    }
}
