// Stand-in for the social SDK share dialog: plain, logs what it is handed, shares nothing.
package com.facebook.d.c;

import android.support.v4.app.Fragment;
import android.util.Log;
import com.facebook.d.b.l;
import com.facebook.e_2;
import com.facebook.f_2;

public class a_2 {
    private e_2 callbackManager;
    private f_2<?> callback;

    public a_2(Fragment fragment) {
    }

    public static boolean a(Class<?> contentType) {
        return contentType == l.class;
    }

    public void a(l content) {
        Log.i("ShareDialog", "show: " + content);
    }

    public void a(e_2 callbackManager, f_2<?> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }
}
