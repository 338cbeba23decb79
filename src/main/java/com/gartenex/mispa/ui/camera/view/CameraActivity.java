/*
 * Hosts the camera screen. onCreate inflates the layout, injects the activity from a lazily built
 * camera component, sets up AdMob banner and interstitial ads, and then adds a CameraFragment only
 * if the container is still empty. getComponent hands out that same cached component. The
 * interstitial reloads after each close and is shown on resume whenever one has finished loading.
 */
package com.gartenex.mispa.ui.camera.view;

import android.os.Bundle;

import com.gartenex.mispa.R;
import com.gartenex.mispa.base.MispaApplication;
import com.gartenex.mispa.base.MispaBaseActivity;
import com.gartenex.mispa.di.DiComponentProvider;
import com.gartenex.mispa.di.component.CameraComponent;
import com.gartenex.mispa.di2.CameraModule;
import com.gartenex.mispa.util.FragmentUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class CameraActivity extends MispaBaseActivity implements DiComponentProvider {
    @Override
    public Object getComponent() {
        return obtainCameraComponent();
    }

    /**
     * Null until the first obtainCameraComponent call, then kept for the activity's lifetime so
     * every caller gets the same instance.
     */
    private CameraComponent cameraComponent;
    //AdMob
    private InterstitialAd interstitialAd;

    private void setupAds() {
        //initialize AdMob
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));

        //Setup banner ads
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequestBanner);

        //setup interstitial ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.home_interstitial_id));
        // Requesting a new ad on each close keeps one ready for the next onResume.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //load next ads
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();

    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        interstitialAd.loadAd(adRequest);
    }

    public CameraFragment getCameraFragment() {
        // Returns null before the fragment is added; a fragment of another type in the container
        // would fail the cast.
        return (CameraFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public CameraComponent obtainCameraComponent() {
        if (cameraComponent == null) {
            cameraComponent = MispaApplication.getInstance().getAppComponent()
                    .createCameraComponent(new CameraModule());
        }
        return cameraComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection goes through obtainCameraComponent, which builds the component here on first
        // use.
        obtainCameraComponent().injectCameraActivity(this);

        setupAds();

        // After recreation the fragment manager restores the existing fragment, so adding only on
        // null avoids stacking a second copy.
        if (getCameraFragment() == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), CameraFragment.newInstance(),
                    R.id.fragment_container);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // interstitialAd is created in onCreate, which runs before onResume; an ad that is still
        // loading is simply skipped.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
