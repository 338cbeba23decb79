/*
 * Holds the process-wide application object and its root dependency component. onCreate stores the
 * static instance, then builds AppComponent from an AppModule that wraps this application. After
 * that it starts the Facebook SDK, Crashlytics through Fabric, and Dexter.
 */
package com.gartenex.mispa.base;

import android.app.Application;

import com.gartenex.mispa.di.component.AppComponent;
import com.gartenex.mispa.di.component.AppComponentImpl;
import com.gartenex.mispa.di2.AppModule;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;

import io.fabric.sdk.android.Fabric;

public class MispaApplication extends Application {

    private static MispaApplication instance;

    private AppComponent appComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static MispaApplication getInstance() {
        return instance;
    }

    private void initLibraries() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        Fabric.with(this, new Crashlytics());
        com.karumi.dexter.Dexter.initialize(this);
    }

    /**
     * Null until onCreate builds the component; it is set only once, there.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        appComponent = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
        initLibraries();

        com.c.a.a_2.a(this);
    }
}
