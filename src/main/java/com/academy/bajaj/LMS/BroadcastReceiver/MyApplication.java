/*
 * Holds the application context and the instance in static fields once onCreate runs, and passes a
 * connectivity listener on to ConnectivityReceiver.
 */
package com.academy.bajaj.LMS.BroadcastReceiver;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    public static Context sApplication;
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = getApplicationContext();
        mInstance = this;
    }


    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * The listener goes into one static field, so each call replaces the listener set before it.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
