/*
 * Square crop screen built on uCrop's views. It takes the image URI from its arguments, and
 * onViewCreated injects analytics, binds the crop views, turns on the default gestures, covers the
 * screen with a touch blocker and loads the image for output to cropped.jpg. The blocker stays
 * clickable until the image has loaded, and is made clickable again while a crop is being saved.
 * Next crops and saves, then returns the saved URI as RESULT_OK; Back, a missing URI and load or
 * crop failures all end the activity without a successful result.
 */
package com.gartenex.mispa.ui.crop.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartenex.mispa.R;
import com.gartenex.mispa.analytics.ButtonClickAnalytics;
import com.gartenex.mispa.base.InjectableFragment;
import com.gartenex.mispa.base.MispaApplication;
import com.gartenex.mispa.di2.EmptyModule;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public class CropFragment extends InjectableFragment {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    ButtonClickAnalytics analytics;

    @BindView(R.id.cvCrop)
    UCropView cropView;

    @BindView(R.id.llRoot)
    RelativeLayout llRoot;


    private Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
    /**
     * JPEG quality passed to cropAndSaveImage, on the usual 0 to 100 scale.
     */
    private int compressQuality = 90;
    /**
     * Indexed by setGestureMode; index 0 is SCALE, so by default pinch-scaling is on and gesture
     * rotation is off.
     */
    private int[] gestureModes = {
            UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL
    };
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private View blockerView;


    /**
     * The URI is stored under "shownImage" and read back under the same key in onViewCreated.
     */
    public static CropFragment newInstance(Uri uri) {
        Bundle args = new Bundle();
        CropFragment fragment = new CropFragment();
        args.putParcelable("shownImage", uri);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection has to come before the analytics call below, since the analytics field is
        // empty until the component fills it.
        MispaApplication.getInstance().getAppComponent().createCropComponent(new EmptyModule()).injectCropFragment(this);

        analytics.logScreenView("Crop");

        Bundle bundle = new Bundle();
        putAspectRatio(bundle);

        // Order matters: bindCropViews sets cropImageView and overlayView, which the gesture setup
        // and loadImage (through configureCropViews) then use.
        bindCropViews();
        applyDefaultGestureMode();
        addBlockerView();
        loadImage(getArguments().getParcelable("shownImage"), createOutputUri());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guards the case where onPause runs before onViewCreated has bound the crop view.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    @OnClick(R.id.btNext)
    public void goNext() {
        saveCroppedImage();
    }

    @OnClick(R.id.btBack)
    public void navigateBack() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btLeft)
    public void rotateLeft(View view) {
        // A quarter turn opposite to rotateRight; rotateImage then refits the image to the crop
        // frame.
        rotateImage(-90);
        analytics.logButtonClick("left");
    }

    @OnClick(R.id.btRight)
    public void rotateRight(View view) {
        rotateImage(90);
        analytics.logButtonClick("right");
    }

    protected void saveCroppedImage() {
        // Re-blocks touches so the image can't be moved while the crop is being written; both
        // callbacks finish the activity, so the blocker is never released here.
        blockerView.setClickable(true);

        cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY) {
                Toast.makeText(getContext(), "Crop successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setData(resultUri);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                Log.e("CropFragment", "onCropFailure: " + t.getMessage());
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });
    }

    /**
     * Configures the views first, then loads. A null input or output URI, or an exception from
     * setImageUri, sets RESULT_CANCELED and finishes at once; failures reported later arrive
     * through transformListener.onLoadFailure.
     */
    private void loadImage(Uri imageUri, Uri outputUri) {
        configureCropViews();

        if (imageUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(imageUri, outputUri);
            } catch (Exception e) {
                e.printStackTrace();
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    /**
     * Fixes a 1:1 crop frame that the user can't resize, allows zooming up to 10 times, and
     * animates the image back inside the frame over 500 ms.
     */
    private void configureCropViews() {
        cropImageView.setMaxBitmapSize(0);
        cropImageView.setMaxScaleMultiplier(10.0F);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500L);

        overlayView.setFreestyleCropEnabled(false);
        overlayView.setDimmedColor(ContextCompat.getColor(getContext(), R.color.color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(ContextCompat.getColor(getContext(), R.color.color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(ContextCompat.getColor(getContext(), R.color.color_default_crop_grid));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.default_crop_grid_stoke_width));

        cropImageView.setTargetAspectRatio(1);
    }

    private void bindCropViews() {
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        cropImageView.setTransformImageListener(transformListener);
    }

    private void applyDefaultGestureMode() {
        setGestureMode(0);
    }

    /**
     * The blocker is created once and reused; it is sized to fill llRoot and added last, so it
     * sits on top and swallows touches until onLoadComplete makes it non-clickable.
     */
    private void addBlockerView() {
        if (blockerView == null) {
            blockerView = new View(getContext());
            blockerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            blockerView.setClickable(true);
        }
        llRoot.addView(blockerView);
    }

    /**
     * Every crop writes to the same cropped.jpg in the app's external files directory; any earlier
     * file is deleted first, so a previous result is never mistaken for the new one.
     */
    private Uri createOutputUri() {
        File file = new File(getContext().getExternalFilesDir(null).getPath(), "cropped.jpg");
        if (file.exists()) {
            file.delete();
        }
        return Uri.fromFile(file);
    }

    private void putAspectRatio(Bundle arguments) {
        arguments.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
        arguments.putFloat("com.yalantis.ucrop.AspectRatioY", 1);

    }

    private void rotateImage(int angle) {
        cropImageView.postRotate(angle);
        // After a rotation the image may no longer cover the square frame; this moves and scales
        // it back so the frame is filled again.
        cropImageView.setImageToWrapCropBounds();
    }

    /**
     * A mode turns on scaling when it is SCALE or ALL, and rotation when it is ROTATE or ALL; for
     * example, position 0 gives SCALE, so scale is on and rotate is off.
     */
    private void setGestureMode(int position) {
        cropImageView.setScaleEnabled(gestureModes[position] == UCropActivity.ALL
                || gestureModes[position] == UCropActivity.SCALE);
        cropImageView.setRotateEnabled(gestureModes[position] == UCropActivity.ALL
                || gestureModes[position] == UCropActivity.ROTATE);
    }

    private TransformImageView.TransformImageListener transformListener
            = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // ViewPropertyAnimator starts on its own, so no start call is needed; the view fades
            // to full opacity over 300 ms.
            cropView.animate().alpha(1).setDuration(300).
                    setInterpolator(new AccelerateInterpolator());
            blockerView.setClickable(false);
        }

        @Override
        public void onLoadFailure(Exception e) {
            // Finishes without setting a result, so the caller gets the activity's default result,
            // RESULT_CANCELED.
            getActivity().finish();
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }
    };
}
