package com.gartenex.mispa.base;

import android.app.Application;

import com.gartenex.mispa.di.component.AppComponent;
import com.gartenex.mispa.di.component.AppComponentImpl;
import com.gartenex.mispa.di2.AppModule;
import com.facebook.k;

public class MispaApplication extends Application {

    private static MispaApplication instance;

    private AppComponent appComponent;

    public static MispaApplication getInstance() {
        return instance;
    }

    private void initLibraries() {
        k.a(getApplicationContext());
        b.a.a.a.c_2.a(this, new com.b.a.a_2());
        com.karumi.dexter.Dexter.initialize(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so getInstance is non-null for everything built below. Before onCreate it
        // returns null.
        instance = this;
        // Built before the libraries are set up. getAppComponent returns null until this line has
        // run.
        appComponent = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
        initLibraries();

        com.c.a.a_2.a(this);
    }
}
