package com.mitevio.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Background service started by MainActivity. It keeps running and sends the "work_task"
 * broadcast every 30 s, on which WorkActivity checks for a new task.
 */
public class GuardService extends Service {

    private static final long PERIOD = 30 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent("work_task").setPackage(getPackageName()));
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(task, PERIOD);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(task);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
