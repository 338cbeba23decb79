package com.gartenex.mispa.util;

import android.support.v4.b.aa;
import android.support.v4.b.q;
import android.support.v4.b.v;

/**
 * Stateless; every call builds and finishes its own transaction.
 */
public class FragmentUtils {

    // Opens a transaction, puts the fragment into the container and commits it
    public static void addFragment(v activity, q fragment, int containerId) {
        aa transaction = activity.a();
        transaction.a(containerId, fragment);
        transaction.a();
    }
}
