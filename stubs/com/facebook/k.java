// Stand-in for the social SDK initialiser: plain, only logs.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class k {
    public static void a(Context context) {
        Log.i("SocialSdk", "initialize");
    }
}
