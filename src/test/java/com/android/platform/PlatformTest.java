/*
 * Robolectric tests of the platform bridge. Each test starts BladeActivity fresh, then drives
 * PlatformManager, the QuickSDK notifiers, ADManager, GameConfig and activity results. What
 * reached Unity is read through Logs.sent and what reached the SDK through Logs.has. callSync only
 * queues on the main looper and needs idle before checks, while callAsync answers at once.
 */
package com.android.platform;

import static com.dravirel.blade.Logs.has;
import static com.dravirel.blade.Logs.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.ad.ADManager;
import com.dravirel.blade.BladeActivity;
import com.dravirel.manager.GameConfig;
import com.quicksdk.QuickSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * A role's JSON fields without the opening brace. Callers prepend {"msgType":N, so the text
     * becomes one object.
     */
    static final String ROLE = "\"service_id\":\"s1\",\"server_name\":\"One\",\"role_name\":\"Ayla\",\"role_id\":\"r42\","
            + "\"role_level\":\"12\",\"vip\":\"3\",\"balance\":\"60\",\"guild_name\":\"Dawn\",\"ct_long\":\"1765\","
            + "\"guild_id\":\"g7\",\"game_role_gender\":\"f\",\"game_role_power\":\"2400\",\"party_role_id\":\"p1\","
            + "\"party_role_name\":\"member\",\"profession_id\":\"2\",\"profession\":\"blade\",\"friend_list\":\"f1\"}";
    /**
     * How the SDK logs that same role. Each JSON key maps to a GameRoleInfo field, for example
     * ct_long 1765 becomes roleCreateTime=1765.
     */
    static final String ROLE_LOGGED = "GameRoleInfo{serverID=s1, serverName=One, gameRoleName=Ayla, gameRoleID=r42, "
            + "gameUserLevel=12, vipLevel=3, gameBalance=60, partyName=Dawn, roleCreateTime=1765, partyId=g7, "
            + "gameRoleGender=f, gameRolePower=2400, partyRoleId=p1, partyRoleName=member, professionId=2, "
            + "profession=blade, friendlist=f1}";
    /**
     * Rebuilt before each test, so every test begins with an activity that is created, started and
     * resumed.
     */
    ActivityController<BladeActivity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(BladeActivity.class).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android's path for an activity result: a request for it, then the answer. */
    void result(int requestCode, int resultCode, Intent data) {
        // The action only marks the request. receiveResult matches the answer to the request by
        // this same Intent, so the activity's onActivityResult gets requestCode.
        Intent request = new Intent("com.google.zxing.client.android.SCAN");
        controller.get().startActivityForResult(request, requestCode);
        shadowOf(controller.get()).receiveResult(request, resultCode, data);
    }

    static JSONObject sentJson(String method) throws Exception {
        return new JSONObject(sent(method));
    }

    @Test
    public void initNeedsAppIdAndAppKey() {
        // The activity start has already initialised the platform. An empty app_id makes init fail
        // even with a key, and isAppInited reports that new state.
        assertTrue(PlatformManager.isAppInited(""));
        PlatformManager.init(controller.get(), false, "{\"app_id\":\"\",\"app_key\":\"k\"}");
        assertFalse(PlatformManager.isAppInited(""));
    }

    @Test
    public void loginIsQueuedByCallSyncAndAtOnceByCallAsync() throws Exception {
        PlatformManager.callSync("{\"msgType\":2}");
        // No payload before idle shows that callSync only queued the login.
        assertNull(sent("Sdk_loginCallback"));
        idle();
        JSONObject first = sentJson("Sdk_loginCallback");
        assertEquals("login", first.getString("event"));
        assertEquals(100, first.getInt("code"));
        // subChannelId 24 is the same value that getExtraConfig("") returns.
        assertEquals("24", first.getString("subChannelId"));
        assertTrue(first.getString("userName").length() > 0 && first.getString("nickName").length() > 0);

        PlatformManager.callAsync("{\"msgType\":2}");
        JSONObject second = sentJson("Sdk_loginCallback");
        // A second login keeps the same uid but brings a new token.
        assertEquals(first.getString("uid"), second.getString("uid"));
        assertFalse(first.getString("token").equals(second.getString("token")));
    }

    @Test
    public void loginCancelAndFailurePayloads() throws Exception {
        // Calling the notifiers directly stands in for SDK callbacks. Cancel gives code -1 and
        // failure -100, against 100 for the successful login above.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(-1, sentJson("Sdk_loginCallback").getInt("code"));
        QuickSDK.getInstance().getLoginNotifier().onFailed("no network", "");
        JSONObject failed = sentJson("Sdk_loginCallback");
        assertEquals(-100, failed.getInt("code"));
        assertEquals("login", failed.getString("event"));
    }

    @Test
    public void logout() {
        PlatformManager.callAsync("{\"msgType\":4}");
        assertEquals("", sent("Sdk_logoutCallback"));
    }

    @Test
    public void rolesReachUserAndTheLastOneGoesWithACharge() throws Exception {
        PlatformManager.callAsync("{\"msgType\":10," + ROLE);
        // msgType 10 sends the role as new (isCreate=true), and 11 sends it as an update.
        assertTrue(has("QuickSDK", "setGameRoleInfo isCreate=true " + ROLE_LOGGED));
        PlatformManager.callAsync("{\"msgType\":11," + ROLE);
        assertTrue(has("QuickSDK", "setGameRoleInfo isCreate=false " + ROLE_LOGGED));

        // The charge comes after the role calls, so the SDK logs the order together with that
        // role. The test SDK then answers unpaid, with code -100.
        PlatformManager.callAsync("{\"msgType\":3,\"uuid\":\"o-1\",\"name\":\"60 gems\",\"url\":\"http://cb\","
                + "\"count\":60,\"amount\":6,\"goodsId\":\"gems60\",\"extInfo\":\"x\"}");
        assertTrue(has("QuickSDK", "pay OrderInfo{cpOrderID=o-1, goodsName=60 gems, callbackUrl=http://cb, count=60, "
                + "amount=6, goodsID=gems60, extrasParams=x} role " + ROLE_LOGGED));
        JSONObject unpaid = sentJson("Sdk_ChargeFinish");
        assertEquals("recharge", unpaid.getString("event"));
        assertEquals(-100, unpaid.getInt("code"));
    }

    @Test
    public void chargeSuccessAndCancelPayloads() throws Exception {
        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-9", "o-9", "ext");
        JSONObject paid = sentJson("Sdk_ChargeFinish");
        assertEquals(100, paid.getInt("code"));
        assertEquals("sdk-9", paid.getString("sdkOrderID"));
        assertEquals("o-9", paid.getString("cpOrderID"));
        assertEquals("ext", paid.getString("ext"));
        QuickSDK.getInstance().getPayNotifier().onCancel("o-9");
        assertEquals(-1, sentJson("Sdk_ChargeFinish").getInt("code"));
    }

    @Test
    public void extraConfigComesFromTheChannelSettings() {
        // An empty key gives the sub channel id, a set key gives its value, and an unknown key
        // gives null.
        assertEquals("24", PlatformManager.getExtraConfig(""));
        assertEquals("cn", PlatformManager.getExtraConfig("game_area"));
        assertNull(PlatformManager.getExtraConfig("not_set"));
    }

    @Test
    public void exitDialogAnswersBothButtons() {
        PlatformManager.AskSdkExit("");
        // The negative button answers 0 and the positive one answers 1. idle lets each queued
        // answer reach Unity before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0", sent("Sdk_exitResult"));
        PlatformManager.AskSdkExit("");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1", sent("Sdk_exitResult"));
        assertTrue(has("QuickSDK", "exit"));
    }

    @Test
    public void lifecycleIntentsAndResultsReachTheSdk() {
        // A new intent, a result for request code 7 and every lifecycle step must reach the SDK.
        // RESULT_OK is -1, hence onActivityResult 7 -1.
        controller.newIntent(new Intent("open"));
        result(7, Activity.RESULT_OK, null);
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        for (String event : new String[]{"onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult 7 -1",
                "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(event, has("QuickSDK", event));
        }
    }

    @Test
    public void unknownTypeAndNonJsonAreOnlyLogged() {
        // Type 99 has no case, and text that is not JSON reads as type 0. Both end in the default
        // branch and are only logged.
        PlatformManager.callAsync("{\"msgType\":99}");
        PlatformManager.callSync("not json");
        idle();
        assertTrue(has("Blade", "processMsg:99 not process"));
        assertTrue(has("Blade", "processMsg:0 not process"));
    }

    @Test
    public void adsAnswerNoAdAndNothingBeforeInit() {
        // With no ad loaded every query answers false, and the show and hide calls must return
        // without error.
        assertFalse(ADManager.CanUseVideo("") || ADManager.CanUseInterstitial("") || ADManager.CanUseBiner(""));
        ADManager.ShowVideo("");
        ADManager.ShowInterstitial("");
        ADManager.ShowBiner("");
        ADManager.HideBiner("");
        idle();
        assertFalse(ADManager.IsVideoFinish("") || ADManager.IsInterstitialFinish(""));

        // With the service and activity cleared, the queries must still answer false and ShowBiner
        // must still return.
        ADManager.mService = null;
        ADManager.m_ctxActivity = null;
        assertFalse(ADManager.CanUseVideo("") || ADManager.IsVideoFinish("") || ADManager.CanUseInterstitial("")
                || ADManager.IsInterstitialFinish("") || ADManager.CanUseBiner(""));
        ADManager.ShowBiner("");
    }

    @Test
    public void gameConfigAnswersFromTheShippedFile() {
        // These values come from the game_config.json asset the app ships.
        assertTrue(GameConfig.isDebugMode(""));
        assertTrue(GameConfig.UsePush(""));
        assertEquals("quick", GameConfig.getChannelID(""));
    }

    @Test
    public void onlyScanRequestCodesReachZXing() throws Exception {
        // Each scan request code from 1000 to 1004 sends its scanned text back to Unity together
        // with its code.
        for (int code = 1000; code <= 1004; code++) {
            result(code, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "qr" + code));
            JSONObject scan = sentJson("ZXing_ScanResult");
            assertEquals(code, scan.getInt("requestCode"));
            assertEquals("qr" + code, scan.getString("result"));
        }
        // Code 999 and a cancelled 1001 send nothing, so the last payload is still the one for
        // 1004.
        result(999, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "other"));
        result(1001, Activity.RESULT_CANCELED, null);
        assertEquals(1004, sentJson("ZXing_ScanResult").getInt("requestCode"));
    }
}
