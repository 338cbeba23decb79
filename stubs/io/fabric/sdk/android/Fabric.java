// Stand-in for the crash reporting entry point: plain, only logs.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;
import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
        Log.i("CrashReporting", "start with " + kits.length + " kit(s)");
    }
}
