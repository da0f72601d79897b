package com.youme.voiceengine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the voice-chat service (YouMe): a Service that binds nothing.
 */
public class VoiceEngineService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
