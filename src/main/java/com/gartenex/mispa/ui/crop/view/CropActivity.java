/*
 * Hosts the crop screen: callers build the launch intent with newIntent, which carries the image
 * URI as intent data, and onCreate hands that URI to a CropFragment placed in the fragment
 * container. A new fragment is added only when the container is empty, so after the activity is
 * recreated the restored fragment is reused, not duplicated.
 */
package com.gartenex.mispa.ui.crop.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gartenex.mispa.R;
import com.gartenex.mispa.base.MispaBaseActivity;
import com.gartenex.mispa.util.FragmentUtils;

public class CropActivity extends MispaBaseActivity {

    public static Intent newIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, CropActivity.class);
        intent.setData(uri);
        return intent;
    }


    /**
     * Returns null until a fragment has been added to the container.
     */
    public CropFragment getCropFragment() {
        return (CropFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        CropFragment cropFragment = getCropFragment();

        Uri uri = getIntent().getData();

        if (cropFragment == null) {
            cropFragment = CropFragment.newInstance(uri);
            FragmentUtils.addFragment(getSupportFragmentManager(), cropFragment, R.id.fragment_container);
        }
    }
}
