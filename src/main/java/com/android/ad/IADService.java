/*
 * Contract that ADManager's service implements, in three groups (interstitial, video, biner), each
 * with an availability query, a show call, and either a finish query or, for biner, a hide call.
 */
package com.android.ad;

import android.app.Activity;
import android.content.Context;

public interface IADService
{
    public static final String TAG = "ADService";

    public void init(Context applicationContext,Activity ctx,boolean isDebugModel);
    //插屏广告
    public boolean is_interstitial_finish();

    public void show_interstitial();

    public boolean have_interstitial();
    //视频广告
    public boolean have_video();

    public boolean is_video_finish();

    public void show_video();
    //广告条
    public boolean have_biner();

    public void show_biner();

    public void hide_biner();
}
