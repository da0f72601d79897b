/*
 * Static entry point for ads: init builds one ADService and stores both contexts, and every other
 * call forwards to that service. Before init, each query returns false and each show or hide call
 * does nothing, because each one first tests mService (ShowBiner tests the activity). The String
 * argument of every call is ignored.
 */
package com.android.ad;

import android.app.Activity;
import android.content.Context;

public class ADManager
{
    /**
     * Set only by init and null until then, which is what the guards below test.
     */
    public static ADService mService;
    public static Context m_ctxApplicationContext;
    public static Activity m_ctxActivity;
    static
    {
        mService = null;
        m_ctxApplicationContext=null;
        m_ctxActivity = null;
    }

    /**
     * Stores both contexts before the service is built, so ShowBiner can post as soon as init
     * returns; calling init again replaces the service.
     */
    public static void init(Context ctxApplicationContext,Activity ctx,boolean isDebug)
    {
        m_ctxApplicationContext = ctxApplicationContext;
        m_ctxActivity = ctx;
        mService = new ADService();
        mService.init(ctxApplicationContext,ctx, isDebug);
    }

    /**
     * The Can calls report whether an ad is available, and the Is...Finish calls read the
     * service's finish flag.
     */
    public static boolean CanUseInterstitial(String pram)
    {
        if (mService != null)
            return mService.have_interstitial();
        return false;
    }

    /**
     * With the current service this read also clears the flag, so a second call returns false
     * until a new result arrives.
     */
    public static boolean IsInterstitialFinish(String pram)
    {
        if (mService != null)
            return mService.is_interstitial_finish();
        return false;
    }

    public static void ShowInterstitial(String pram)
    {
        if (mService != null)
            mService.show_interstitial();
    }

    public static boolean CanUseVideo(String pram)
    {
        if (mService != null)
            return mService.have_video();
        return  false;
    }

    public static boolean IsVideoFinish(String pram)
    {
        if (mService != null)
            return mService.is_video_finish();
        return false;
    }

    public static void ShowVideo(String pram)
    {
        if (mService != null)
            mService.show_video();
    }
    //广告条
    public static boolean CanUseBiner(String pram)
    {
        if (mService != null)
            return mService.have_biner();
        return false;
    }

    public static void ShowBiner(String pram)
    {
        // Before init there is no activity to post to, so, like the other calls, this does nothing.
        // The service is checked only later, on the UI thread.
        if (m_ctxActivity == null)
            return;
        m_ctxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mService != null)
                    mService.show_biner();
            }
        });
    }

    /**
     * Unlike ShowBiner, this runs on the caller's thread.
     */
    public static void HideBiner(String pram)
    {
        if (mService != null)
            mService.hide_biner();
    }



}
