/*
 * Minimal started service that adds no behaviour of its own: onBind returns null, so clients
 * cannot bind to it, and onStart only calls the parent implementation.
 */
package com.tortafen.sweden;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Random;

public class MyAlarmService extends Service {
    Random random;
    public MyAlarmService() {
        random = new Random();
    }
    boolean check = false;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
