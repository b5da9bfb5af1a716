/*
 * Stores itself in the static Instance on creation and installs MultiDex in attachBaseContext,
 * which runs before onCreate.
 */
package com.Pelrevo;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MainApplication extends Application {

    public static MainApplication Instance = null;


    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
