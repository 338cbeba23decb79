// Stand-in for a library started at app start: plain, only logs.
package com.c.a;

import android.app.Application;
import android.util.Log;

public class a_2 {
    public static void a(Application application) {
        Log.i("StartupLibrary", "start");
    }
}
