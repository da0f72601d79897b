/*
 * Default ad service with no ads behind it: every have_ query returns false, and show calls only
 * clear their finish flag. Results come in through the interstitial_finish, video_finish and
 * biner_finish setters and are read by the is_..._finish queries. The biner result is also pushed
 * to Unity's JavaCallback object.
 */
package com.android.ad;

import android.app.Activity;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class DummyADService implements IADService
{
    public Context applicationContext;
    public Activity context;
    protected boolean isDebugModel;
    //插屏广告
    protected boolean isInterstitialFinish = false;
    //视频广告
    protected boolean isVideoFinish = false;
    //广告条
    public static boolean isBinerFinish = false;

    /**
     * Resets the video and biner flags but leaves the interstitial flag as it was.
     */
    @Override
    public void init(Context applicationContext, Activity context,boolean isDebugModel)
    {
        this.context = context;
        this.applicationContext = applicationContext;
        this.isDebugModel = false;
        this.isVideoFinish = false;
        isBinerFinish = false;
        this.isDebugModel = isDebugModel;
    }

    @Override
    public boolean is_interstitial_finish()
    {
        // Read-and-clear: a true result is reported once, then false until
        // interstitial_finish(true) is called again.
        boolean finished = isInterstitialFinish;
        isInterstitialFinish =false;
        return finished;
    }

    @Override
    public void show_interstitial()
    {
        isInterstitialFinish = false;
    }

    @Override
    public boolean have_interstitial()
    {
        return false;
    }

    public void interstitial_finish(boolean finish)
    {
        isInterstitialFinish = finish;
    }

    public void video_finish(boolean finish)
    {
        isVideoFinish = finish;
    }

    /**
     * Needs init first, since it posts through context. isBinerFinish is static and shared by all
     * instances, and the runnable reads it when it runs on the UI thread, so it sends the value
     * current at that moment, e.g. "1" after biner_finish(true).
     */
    public void biner_finish(boolean finish) {
        isBinerFinish = finish;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("JavaCallback", "BinerAdFinish", isBinerFinish ? "1" : "0");
            }
        });
    }

    @Override
    public boolean have_video()
    {
        return false;
    }

    @Override
    public boolean is_video_finish()
    {
        // Unlike is_interstitial_finish, this does not clear the flag; it stays true until
        // show_video, init or video_finish(false).
        return isVideoFinish;
    }

    @Override
    public void show_video()
    {
        isVideoFinish = false;
    }
    //广告条
    @Override
    public boolean have_biner()
    {
        return false;
    }

    @Override
    public void show_biner()
    {
        isBinerFinish = false;
    }

    @Override
    public void hide_biner()
    {

    }
}
