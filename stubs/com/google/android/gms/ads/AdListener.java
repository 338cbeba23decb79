// Stand-in for the mobile ads listener: callbacks are never fired since no ad is shown.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
