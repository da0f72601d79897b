/*
 * Robolectric tests of push start-up, registration and tag results, and notification clicks,
 * driven through BladeActivity and NetPushManager. The checks read logged answers through
 * Logs.has. Each start builds the activity and then drains the main looper, so results posted
 * during start-up are logged before the assertions run.
 */
package com.android.netPush;

import static com.dravirel.blade.Logs.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.localPush.LocalPushManager;
import com.dravirel.blade.BladeActivity;
import com.dravirel.manager.GameConfig;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    static Activity start() {
        // setup carries the activity through create, start and resume, and idle then runs what
        // those steps posted.
        Activity activity = Robolectric.buildActivity(BladeActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRegistersAndTagsTheChannel() {
        start();
        assertTrue(has("Blade", "MessageReceiver onRegisterResult:0;"));
        assertTrue(has("Blade", "MessageReceiver onSetTagResult:0;quick"));
    }

    @Test
    public void aFailedRegistrationSetsNoTag() {
        // A hand-built push broadcast carrying a registration result with error code -502. It goes
        // straight to MessageReceiver without starting the activity.
        Intent failed = new Intent(XGPushManager.ACTION).putExtra("push_type", 1).putExtra("push_error_code", -502);
        new MessageReceiver().onReceive(RuntimeEnvironment.getApplication(), failed);
        idle();
        assertTrue(has("Blade", "MessageReceiver onRegisterResult:-502;"));
        // After the failed registration, no tag call may follow, so no onSetTagResult line may
        // appear at all.
        assertFalse(has("Blade", "onSetTagResult"));
    }

    @Test
    public void aStartFromAClickGivesItsContentOnce() {
        Intent clicked = new Intent(RuntimeEnvironment.getApplication(), BladeActivity.class)
                .putExtra(XGPushManager.EXTRA_CONTENT, "{\"action\":\"mail\"}");
        Robolectric.buildActivity(BladeActivity.class, clicked).setup();
        // The first read returns the click's content and clears it, so the second read returns the
        // empty string.
        assertEquals("{\"action\":\"mail\"}", NetPushManager.GetPushAction(""));
        assertEquals("", NetPushManager.GetPushAction(""));
    }

    @Test
    public void aClickWhileRunningReplacesTheStoredOne() {
        start();
        // Both clicks are queued. After idle only the later content is kept.
        XGPushManager.notificationClicked("first");
        XGPushManager.notificationClicked("newest");
        idle();
        assertEquals("newest", NetPushManager.GetPushAction(""));
    }

    @Test
    public void tagCallsAnswerWithTheirTag() {
        start();
        NetPushManager.SetTag("vip");
        NetPushManager.RemoveTag("guild");
        idle();
        assertTrue(has("Blade", "MessageReceiver onSetTagResult:0;vip"));
        assertTrue(has("Blade", "MessageReceiver onDeleteTagResult:0;guild"));
    }

    @Test
    public void setAccountUnregistersThenRegistersUnderIt() {
        start();
        NetPushManager.SetAccount("ayla");
        idle();
        assertTrue(has("Blade", "MessageReceiver onUnregisterResult:0"));
        // A log line ending in account=ayla} shows that the new registration carried the account.
        assertTrue(has("Blade", "account=ayla}"));
    }

    @Test
    public void pushOffStartsNoPushButLocalPushRunsOnResume() throws Exception {
        // Reloads the file, then turns use_push off through reflection, because s_config is
        // package-private and has no setter.
        GameConfig.InitGameConfig(RuntimeEnvironment.getApplication());
        Field config = GameConfig.class.getDeclaredField("s_config");
        config.setAccessible(true);
        ((JSONObject) config.get(null)).put("use_push", false);
        // Cleared first, so the assertSame proves this start set it.
        LocalPushManager.s_act = null;
        try {
            Activity activity = start();
            // No answer logged under XGPush shows the push service was never started.
            assertFalse(has("XGPush", "answer"));
            assertSame(activity, LocalPushManager.s_act);
        } finally {
            // Reloading in finally restores use_push for later tests even when an assertion fails.
            GameConfig.InitGameConfig(RuntimeEnvironment.getApplication());
        }
    }
}
