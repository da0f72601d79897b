/*
 * Starts BladeActivity fully under Robolectric and checks that the platform is inited, that the
 * activity is the app's stored context, and that a focused UnityPlayer is the first content view.
 */
package com.dravirel.blade;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.android.platform.PlatformManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BladeActivityTest {

    @Test
    public void startInitsThePlatformAndShowsTheUnityPlayer() {
        // setup drives create, start, resume and visible, so the checks see a fully shown
        // activity.
        BladeActivity activity = Robolectric.buildActivity(BladeActivity.class).setup().get();

        assertTrue(PlatformManager.isAppInited(""));
        assertSame(BladeApplication.s_context, activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue(content.getChildAt(0).hasFocus());
    }
}
