/*
 * Builds the app's analytics objects: provideFirebaseApp obtains the FirebaseAnalytics instance
 * from a Context, and the other three methods each wrap a given FirebaseAnalytics in a new
 * CameraSelectionAnalytics, ArtworkSelectionAnalytics or ButtonClickAnalytics. The factories in
 * this package chain these calls, feeding the instance from the first method into the others.
 */
package com.gartenex.mispa.di2;

import android.content.Context;

import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.gartenex.mispa.analytics.ButtonClickAnalytics;
import com.gartenex.mispa.analytics.CameraSelectionAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseModule {
    CameraSelectionAnalytics provideCameraSelectionAnalytics (FirebaseAnalytics firebaseApp) {
        return new CameraSelectionAnalytics(firebaseApp);
    }

    FirebaseAnalytics provideFirebaseApp (Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    ArtworkSelectionAnalytics provideArtworkSelectionAnalytics (FirebaseAnalytics firebaseApp) {
        return new ArtworkSelectionAnalytics(firebaseApp);
    }

    ButtonClickAnalytics provideButtonClickAnalytics (FirebaseAnalytics firebaseApp) {
        return new ButtonClickAnalytics(firebaseApp);
    }
}
