/*
 * Runs the square camera screen. onCreate prepares imageInfo, and onViewCreated injects
 * collaborators, builds a CameraController around the preview and shutter overlay, binds the view
 * model, handles permissions and animates the bottom cover so the controls appear. onResume and
 * onPause start and stop the controller. Photos take two routes: a shutter capture is saved and
 * opened in the artwork screen, while an image delivered to a(Uri, String) goes to cropping, and
 * the crop result then opens the artwork screen. imageInfo and controller state survive recreation
 * through the saved-state bundle.
 */
package com.gartenex.mispa.ui.camera.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartenex.mispa.R;
import com.gartenex.mispa.analytics.CameraSelectionAnalytics;
import com.gartenex.mispa.base.InjectableFragment;
import com.gartenex.mispa.databinding.FragmentCameraBinding;
import com.gartenex.mispa.di.component.CameraComponent;
import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.artwork.view.ArtworkActivity;
import com.gartenex.mispa.ui.camera.controller.CameraController;
import com.gartenex.mispa.ui.camera.controller.CameraControllerBuilder;
import com.gartenex.mispa.ui.camera.controller.CameraViewModel;
import com.gartenex.mispa.ui.camera.result.CapturedPhoto;
import com.gartenex.mispa.ui.crop.view.CropActivity;
import com.desmond.squarecamera.SquareCameraPreview;
import com.desmond.squarecamera.ImageParameters;
import com.desmond.squarecamera.ResizeAnimation;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.List;

public class CameraFragment extends InjectableFragment implements com.d.a.a_2.b_2, MultiplePermissionsListener {
    CameraViewModel viewModel;

    PermissionHelper permissionHelper;

    CameraSelectionAnalytics analytics;

    OnboardingPrefs onboardingPrefs;

    /**
     * Built in onViewCreated; onResume, onPause, onSaveInstanceState and the click handlers all
     * use it, so they rely on the view having been created.
     */
    CameraController cameraController;

    @BindView(R.id.scpPreview)
    SquareCameraPreview previewView;

    @BindView(R.id.btSwitchFlash)
    AppCompatImageView btSwitchFlash;

    @BindView(R.id.vShutter)
    View vShutter;

    @BindView(R.id.llControlHolder)
    View llControlHolder;

    /**
     * Created in onViewCreated; onActivityResult passes every result to it and browsePhotos starts
     * it.
     */
    private com.d.a.a_2 imagePicker;
    /**
     * Holds the preview size, orientation and square cover size; it is set up in onCreate, sized
     * in onViewCreated and saved in onSaveInstanceState.
     */
    private ImageParameters imageInfo;
    /**
     * Set by setupPermissions; requestCameraPermissions hands it to Dexter, so it must be set
     * first.
     */
    private MultiplePermissionsListener permissionListener;

    public static Fragment newInstance() {
        return new CameraFragment();
    }

    /**
     * Each captured photo is saved through viewModel.savePicture, and the resulting Uri opens the
     * artwork screen. A failed save gives no Uri: the user is told, and the stream stays open for
     * the next capture. This runs from onResume() every time onResume() is called.
     */
    private void subscribeToCapture() {
        registerStateObserver(cameraController.getPictureObservable()
                .flatMap(new Func1<CapturedPhoto, rx.Observable<Uri>>() {
                    @Override
                    public rx.Observable<Uri> call(CapturedPhoto capturedPhoto) {
                        // flatMap runs one save per photo as an inner stream and merges the Uris
                        // back; only errors from the picture stream itself reach onError below,
                        // which ends the subscription.
                        return viewModel.savePicture(capturedPhoto.orientation, capturedPhoto.data)
                                .onErrorResumeNext(rx.Observable.<Uri>just(null));
                    }
                })
                .subscribe(new Subscriber<Uri>() {
                    @Override
                    public void onNext(Uri uri) {
                        Log.e("CameraFragment", "capture: "+uri);
                        if (uri == null) {
                            Toast.makeText(getContext(), R.string.save_failed, Toast.LENGTH_SHORT).show();
                        }
                        // openArtwork ignores null, so a failed save stops at the toast.
                        openArtwork(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    private void setupPermissions() {
        View rootView = getActivity().getWindow().getDecorView();
        // Dexter reports to both this fragment and a snackbar on the window's decor view; the
        // snackbar appears when any permission is denied and offers a settings button.
        permissionListener = new CompositeMultiplePermissionsListener(this, SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with((ViewGroup) rootView, R.string.all_permissions_denied_feedback)
                .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                .build());
    }

    private void subscribeToEvents() {
        registerStateObserver(cameraController.getFlashSupportedObservable()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean show) {
                        // Flash support is forwarded as the spinner's visibility, so true shows
                        // it.
                        viewModel.setSpinnerVisible(show);
                    }
                }));

        registerStateObserver(cameraController.getFlashModeObservable()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String flashMode) {
                        // Each emitted flash mode string refreshes the flash button icon through
                        // the view model.
                        viewModel.updateFlashIcon(flashMode);
                    }
                }));
    }

    private void animateControlsIn(View coverView) {
        // Callers fill imageInfo's cover size first, either in the layout listener or from
        // restored state, and this animates the cover view with it.
        ResizeAnimation coverAnimation = new ResizeAnimation(coverView, imageInfo);

        coverAnimation.setDuration(800);
        coverAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        coverAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The controls are made visible only when the 800 ms animation ends.
                llControlHolder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        coverView.startAnimation(coverAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to imagePicker first. After that, request code 1234 (the one openCrop
        // uses) with RESULT_OK opens the artwork screen with the returned data Uri.
        imagePicker.a(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            openArtwork(data.getData());
        }
    }

    void openArtwork(Uri fileUri) {
        // Null Uris are dropped without any message; both the capture path and the crop path rely
        // on this.
        if (fileUri != null) {
            Intent intent = ArtworkActivity.createIntent(getContext(), fileUri);
            intent.setData(fileUri);
            startActivity(intent);
        }
    }

    @Override
    public void a(Uri results, String type) {
        // Only results whose type string equals the IMAGE constant's toString go to cropping; any
        // other type is ignored.
        if (type.equals(com.d.a.a_2.a_3.IMAGE.toString())) {
            openCrop(results);
            Log.e("CameraFragment", "onContentLoaded: "+results.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation imageInfo starts fresh. Otherwise it is read back from "image_info",
        // which onSaveInstanceState(Bundle) writes. onViewCreated dereferences it, so it must be
        // non-null by then.
        if (savedInstanceState == null) {
            imageInfo = new ImageParameters();
        } else {
            imageInfo = savedInstanceState.getParcelable("image_info");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inject first: viewModel, permissionHelper, analytics and onboardingPrefs are all used
        // below.
        findComponent(CameraComponent.class).injectCameraFragment(this);

        analytics.logScreenView("Camera");

        // The controller receives imageInfo, the preview and the shutter overlay; imageInfo must
        // already exist, which onCreate guarantees.
        cameraController = new CameraControllerBuilder()
                .setContext(getContext())
                .setPreview(previewView)
                .setRotationState(imageInfo)
                .setPermissionHelper(permissionHelper)
                .setOverlay(vShutter)
                .build();

        imagePicker = new com.d.a.a_2(getActivity(), this, this);

        if (savedInstanceState != null) {
            // Reads what saveState wrote in onSaveInstanceState; skipped on first creation.
            cameraController.restoreState(savedInstanceState);
        }
        FragmentCameraBinding binding = DataBindingUtil.bind(view);
        // viewModel is injected above, so the binding gets a live instance.
        binding.setViewModel(viewModel);

        // Must precede requestCameraPermissions below, which passes permissionListener to Dexter.
        setupPermissions();

        // On API 23 and above, permissions are requested automatically only on the first run.
        // Later runs rely on the allow-permission button or the updateControls call in
        // onResume(). Below 23 the controls are updated directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (onboardingPrefs.isFirstRun()) {
                requestCameraPermissions();
            }
        } else {
            viewModel.updateControls();
        }

        final View coverBottom = view.findViewById(R.id.vCoverBottom);
        // Calculate ideal image size
        imageInfo.isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (savedInstanceState == null) {
            // The preview has no size until it is laid out, so measuring waits for a global layout
            // pass; restored state skips this and reuses the saved sizes.
            previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    imageInfo.previewWidth = previewView.getWidth();
                    imageInfo.previewHeight = previewView.getHeight();

                    imageInfo.coverHeight = imageInfo.calculateCoverWidthHeight();
                    // The cover is square: its width copies the height computed after the preview
                    // size is stored above.
                    imageInfo.coverWidth = imageInfo.coverHeight;

                    animateControlsIn(coverBottom);

                    // The listener removes itself so that measuring and the animation run once;
                    // below API 16 only the older removeGlobalOnLayoutListener exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        previewView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        } else {
            // Restored state: reuse the stored cover height
            coverBottom.getLayoutParams().height = imageInfo.coverHeight;
            animateControlsIn(coverBottom);
        }
        // Flash subscriptions start last, after the controller exists.
        subscribeToEvents();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport dexterPermissionsReport) {
        // Whatever was granted or denied, the report only triggers a controls refresh.
        viewModel.updateControls();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // No rationale is shown; the request goes straight on to the system dialog.
        token.continuePermissionRequest();
    }

    @Override
    public void b() {

    }

    void openCrop(Uri imageUri) {
        if (imageUri != null) {
            Intent intent = CropActivity.newIntent(getContext(), imageUri);
            intent.setData(imageUri);
            // 1234 is the request code that onActivityResult matches to open the artwork screen
            // after cropping.
            startActivityForResult(intent, 1234);
        }
    }

    @Override
    public void b(String message) {
        // The same file-not-found text is shown for any message; the message itself only reaches
        // the log.
        Toast.makeText(getContext(), getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
        Log.e("CameraFragment", "onError: "+message);
    }

    @OnClick(R.id.btSwitchCamera)
    public void switchCamera(View btSwitchCamera) {
        cameraController.switchCamera();
    }

    @Override
    public void d(int requestCode) {

    }

    @OnClick(R.id.btSwitchFlash)
    public void switchFlash(View btSwitchFlash) {
        cameraController.toggleFlashMode();
    }

    @OnClick(R.id.btAllowPermission)
    public void allowPermission(View btAllowPermission) {
        requestCameraPermissions();
    }

    /**
     * Only the permissions still missing are requested. If both are already held, nothing is
     * requested and no permission callback follows. The whole request is skipped when
     * Dexter.isRequestOngoing() returns true.
     */
    void requestCameraPermissions() {
        if (!Dexter.isRequestOngoing()) {
            // When both are missing, one Dexter call covers camera and storage together.
            if (!permissionHelper.hasStoragePermission() && !permissionHelper.hasCameraPermission()) {
                Dexter.checkPermissions(permissionListener, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!permissionHelper.hasStoragePermission()) {
                Dexter.checkPermissions(permissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!permissionHelper.hasCameraPermission()) {
                Dexter.checkPermissions(permissionListener, Manifest.permission.CAMERA);
            }
        }
    }

    @OnClick(R.id.btTakePicture)
    public void takePicture(View view) {
        analytics.logCameraContent();
        // The photo comes back asynchronously on the picture observable subscribed in onResume.
        cameraController.takePicture();
    }

    @OnClick(R.id.btBrowse)
    public void browsePhotos(View btBrowse) {
        analytics.logGalleryContent();
        imagePicker.a(com.d.a.a_2.a_3.IMAGE);
    }

    @Override
    public void onPause() {
        // The controller pauses before super.onPause, the reverse of onResume, where super runs
        // first.
        cameraController.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Controller state and imageInfo are saved here. "image_info" must match the key that
        // onCreate(Bundle) reads.
        cameraController.saveState(outState);
        outState.putParcelable("image_info", imageInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraController.onResume();
        subscribeToCapture();

        // On the first run the controls are left to onViewCreated (a permission request or a
        // direct update), so only the flag is cleared here.
        if (onboardingPrefs.isFirstRun()) {
            onboardingPrefs.markFirstRunDone();
        } else {
            viewModel.updateControls();
        }
    }

}
