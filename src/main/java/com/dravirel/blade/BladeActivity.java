/*
 * Hosts the Unity player and ties the game's Android SDKs to the activity lifecycle. onCreate sets
 * up the window and loads GameConfig. It then starts platform, ads, analytics, voice, crash
 * reporting, the managers and optional push. Only after that does it build the UnityPlayer and
 * make it the content view. Later lifecycle callbacks reach PlatformManager, AdsServer and
 * GA_Server in that order, with Unity paused, resumed or quit alongside. Input, focus and
 * configuration changes are passed on to the UnityPlayer.
 */
package com.dravirel.blade;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.android.ad.ADManager;
import com.android.localPush.LocalPushManager;
import com.android.netPush.NetPushManager;
import com.android.platform.PlatformManager;
import com.dravirel.GameAnalyse.GA_Server;
import com.dravirel.ads.AdsServer;
import com.dravirel.manager.ACLocationManager;
import com.dravirel.manager.GameConfig;
import com.dravirel.manager.GameManager;
import com.dravirel.manager.ShareManager;
import com.dravirel.manager.ZXingManager;
import com.dravirel.utils.Logger;
import com.dravirel.utils.ResourceUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.youme.voiceengine.VoiceEngineService;
import com.youme.voiceengine.mgr.YouMeManager;

public class BladeActivity extends Activity{
    /**
     * Assigned at the end of onCreate; the other callbacks dereference it, so they depend on
     * onCreate having completed.
     */
    protected UnityPlayer mUnityPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d("BladeActivity onCreate");
        // The static contexts are set first, so the SDK setup that follows can already use them.
        BladeApplication.s_context = this;
        ResourceUtil.setContext(this);
        // A window feature has to be requested before any content is set, which here is the
        // setContentView at the end of onCreate.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The activity does not take the window surface itself; drawing is left to the UnityPlayer
        // view added later, using the RGBX_8888 pixel format.
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // Config is loaded once, with the application context, because the SDK calls below read
        // their settings from GameConfig.
        if(!GameConfig.isInited()) {
            GameConfig.InitGameConfig(getApplicationContext());
        }

        PlatformManager.init(this, GameConfig.isDebugMode(""), GameConfig.getSdkInitString(this));

        PlatformManager.onCreate(this, savedInstanceState);

        AdsServer.init(this, "talkingData", GameConfig.getAdsConfig("talkingData"));

        // Passing "heroDC" makes GA_Server.init pick GA_HeroDC as its second back end, next to
        // TalkingData.
        GA_Server.init(this, "heroDC", GameConfig.getGAConfig("heroDC"));
        GA_Server.onCreate(this, savedInstanceState);

        ADManager.init(getApplicationContext(),this, GameConfig.isDebugMode(""));

        YouMeManager.Init(this);
        Intent voiceServerice = new Intent(this , VoiceEngineService.class);
        startService(voiceServerice);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        GameManager.initGameManager(this);
        ShareManager.initShareManager(this);
        ZXingManager.InitManager(this);
        ACLocationManager.InitManager(this);
        // Push services start only when the config enables them.
        if(GameConfig.UsePush(""))
        {
            LocalPushManager.InitLocalPush(this);
            NetPushManager.InitNetPush(this);
        }

        mUnityPlayer = new UnityPlayer(this);
        // hide_status_bar defaults to true, so the window goes fullscreen unless Unity's settings
        // turn it off.
        if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    protected void onDestroy ()
    {
        // Unity is shut down before the SDKs and before super.onDestroy.
        mUnityPlayer.quit();

        PlatformManager.onDestroy(this);
        AdsServer.onDestroy(this);
        GA_Server.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // On pause, super runs first, then Unity, then the SDKs.
        super.onPause();
        mUnityPlayer.pause();

        PlatformManager.onPause(this);
        AdsServer.onPause(this);
        GA_Server.onPause(this);
    }

    @Override
    protected void onResume() {
        Logger.d("BladeActivity onResume");
        super.onResume();
        // Local push setup runs on every resume, without the GameConfig.UsePush check used in
        // onCreate.
        LocalPushManager.InitLocalPush(this);
        mUnityPlayer.resume();

        PlatformManager.onResume(this);
        AdsServer.onResume(this);
        GA_Server.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlatformManager.onStart(this);
        AdsServer.onStart(this);
        GA_Server.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlatformManager.onStop(this);
        AdsServer.onStop(this);
        GA_Server.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PlatformManager.onRestart(this);
        AdsServer.onRestart(this);
        GA_Server.onRestart(this);
    }

    @Override
    protected  void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        PlatformManager.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Scan request codes handled by ZXingManager
        switch (requestCode){
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                // Only request codes 1000–1004 reach ZXingManager; every result, these included,
                // then also goes to PlatformManager.
                ZXingManager.OnResult(requestCode, resultCode, intent);
                break;
        }

        PlatformManager.onActivityResult(this,requestCode, resultCode, intent);
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multi-character key events go straight to Unity. Other key events take the normal
        // dispatch path, which ends in onKeyDown or onKeyUp and so reaches Unity as well.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Returning Unity's result means the Activity's own key handling, such as the default
        // back-key behaviour, is never invoked.
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        // Touch and generic motion events go to Unity instead of the Activity's defaults.
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
}
