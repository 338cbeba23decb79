// Stand-in for the social SDK initialiser: plain, only logs.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.i("SocialSdk", "initialize");
    }
}
