/*
 * Hosts ArtworkFragment for one image URI, which comes in through the intent's data field and is
 * handed on as the fragment argument.
 */
package com.gartenex.mispa.ui.artwork.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gartenex.mispa.R;
import com.gartenex.mispa.base.MispaBaseActivity;
import com.gartenex.mispa.util.FragmentUtils;
import com.google.android.gms.ads.MobileAds;

public class ArtworkActivity extends MispaBaseActivity {

    public static Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, ArtworkActivity.class);
        intent.setData(uri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artwork);
        // Starts the mobile ads SDK with the app id resource before the fragment's ad view loads
        // its request.
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        ArtworkFragment fragment = getArtworkFragment();
        Uri shownImage = getIntent().getData();
        // After recreation the fragment manager restores the existing fragment into the container,
        // so a new one is added only on first creation and no duplicate is stacked.
        if (fragment == null) {
            fragment = ArtworkFragment.newInstance(shownImage);
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }

    public ArtworkFragment getArtworkFragment() {
        return (ArtworkFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }
}
