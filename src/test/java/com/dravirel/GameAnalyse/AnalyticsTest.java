/*
 * Robolectric tests of the analytics path. Starting BladeActivity must make GA() a GA_HeroDC and
 * GA_Static() a GA_TalkingData, init both with one config, and pass every message and lifecycle
 * event to both. The checks read the lines GA_Base.record writes under each tracker's class name.
 */
package com.dravirel.GameAnalyse;

import static com.dravirel.blade.Logs.has;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravirel.GameAnalyse.sdk.GA_HeroDC;
import com.dravirel.GameAnalyse.sdk.GA_TalkingData;
import com.dravirel.blade.BladeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    static ActivityController<BladeActivity> start() {
        return Robolectric.buildActivity(BladeActivity.class).setup();
    }

    static boolean bothTrackersRecorded(String text) {
        // Both tags must carry the same text, which shows processMsg sent the event to each
        // tracker.
        return has("GA_HeroDC", text) && has("GA_TalkingData", text);
    }

    @Test
    public void startUsesHeroDCAndTalkingDataWithTheHeroDCConfig() {
        start();
        assertTrue(GA_Server.GA() instanceof GA_HeroDC);
        assertTrue(GA_Server.GA_Static() instanceof GA_TalkingData);
        // The same ga config JSON reaches both trackers, bracketed by record because it is logged
        // as one value.
        assertTrue(bothTrackersRecorded("InitGA [{\"app_id\":\"blade_ga\",\"channel\":\"quick\"}]"));
    }

    @Test
    public void callAsyncIsQueuedAndCallSyncRunsAtOnce() {
        start();
        GA_Server.callAsync("{\"msgType\":1,\"eventId\":\"tutorial\"}");
        // Nothing is recorded until the main looper runs, which shows callAsync only queues.
        assertFalse(has("GA_HeroDC", "onEvent"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bothTrackersRecorded("onEvent [tutorial]"));

        // Each pair holds a message and the exact line both trackers must log once callSync runs
        // it at once. The kv case shows a nested object passed on as its JSON text.
        String[][] calls = {
                {"{\"msgType\":2,\"eventId\":\"shop\",\"kv\":{\"tab\":\"gems\"}}", "onEventKV [shop, {\"tab\":\"gems\"}]"},
                {"{\"msgType\":11,\"account\":\"r42\"}", "accountLogin [r42]"},
                {"{\"msgType\":12,\"level\":12}", "setLevel [12]"},
                {"{\"msgType\":21,\"orderId\":\"o1\",\"iapId\":\"gems\",\"amount\":6,\"payType\":\"quick\"}",
                        "chargeRequest [o1, gems, 6, quick]"},
                {"{\"msgType\":22,\"orderId\":\"o1\"}", "chargeSuccess [o1]"},
                {"{\"msgType\":31,\"amount\":50,\"reason\":\"daily\"}", "onReward [50, daily]"},
                {"{\"msgType\":32,\"item\":\"potion\",\"count\":3,\"price\":10}", "onItem [potion, 3, 10]"},
                {"{\"msgType\":41,\"raidId\":\"raid3\"}", "raidStart [raid3]"},
                {"{\"msgType\":42,\"raidId\":\"raid3\"}", "raidFinish [raid3]"},
                {"{\"msgType\":53,\"taskId\":\"t9\",\"taskType\":2,\"cause\":\"timeout\"}", "taskFailed [t9, 2, timeout]"},
        };
        for (String[] call : calls) {
            GA_Server.callSync(call[0]);
            assertTrue(call[1], bothTrackersRecorded(call[1]));
        }
    }

    @Test
    public void beforeInitBothCallsOnlyLog() throws Exception {
        // Clears the static tracker by reflection without starting the activity, so both calls
        // find no tracker and only log.
        Field tracker = GA_Server.class.getDeclaredField("s_gaStatic");
        tracker.setAccessible(true);
        tracker.set(null, null);
        GA_Server.callAsync("{\"msgType\":1,\"eventId\":\"early\"}");
        GA_Server.callSync("{\"msgType\":1,\"eventId\":\"early\"}");
        assertTrue(has("GA PLAT", "call PlatformSDK Service is null"));
    }

    @Test
    public void aTypeWithNoCaseIsDroppedAndAMissingKeyIsPassedAsNull() {
        start();
        // Type 77 has no case and is logged once. Type 41 with no raidId is still recorded, with
        // null.
        GA_Server.callSync("{\"msgType\":77}");
        assertTrue(has("Blade", "GA processMsg:77 not process"));
        GA_Server.callSync("{\"msgType\":41}");
        assertTrue(bothTrackersRecorded("raidStart [null]"));
    }

    @Test
    public void theLifecycleReachesBothTrackersAndAdTracking() {
        // setup plus the chained steps cover every lifecycle event, restart included.
        start().pause().stop().restart().start().resume().pause().stop().destroy();
        assertTrue(has("AdsServer", "talkingData init {\"app_id\":\"blade_ads\",\"channel\":\"quick\"}"));
        for (String event : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertTrue(event, bothTrackersRecorded(event));
            // onCreate is skipped for AdsServer, which logs init instead. Its lines carry the name
            // talkingData and the ads config.
            assertTrue(event, event.equals("onCreate") || has("AdsServer", "talkingData " + event));
        }
    }
}
