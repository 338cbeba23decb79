/*
 * Runs CropActivity under Robolectric on test images made by Robo.photo and passed as the intent's
 * data. Image loading and saving finish off the main thread, so tests poll with await for the
 * drawable or for the activity finishing. The tests cover the square crop with button rotation and
 * analytics logging, the saved JPEG and OK result, cancelling by back or for a null or unreadable
 * image, and which gestures are on.
 */
package com.gartenex.mispa.ui.crop.view;

import static com.gartenex.mispa.Robo.await;
import static com.gartenex.mispa.Robo.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.gartenex.mispa.R;
import com.gartenex.mispa.Robo;
import com.yalantis.ucrop.view.GestureCropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CropScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Uri photo(int width, int height) throws Exception {
        return Robo.photo(app, width, height, Color.BLUE);
    }

    private CropActivity start(Uri image) {
        Intent intent = new Intent(app, CropActivity.class).setData(image);
        // setup() runs the full start, so with a null image the activity may already be finishing
        // on return.
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void cropsRotatesAndSavesASquareJpeg() throws Exception {
        // The 160x120 landscape photo still yields a square crop, since the target ratio is 1.
        final CropActivity activity = start(photo(160, 120));
        final CropFragment fragment = activity.getCropFragment();
        final GestureCropImageView image = fragment.cropView.getCropImageView();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        });
        // Zero tolerance, so the ratio must be exactly 1.
        assertEquals(1f, image.getTargetAspectRatio(), 0f);
        // The blocker, added last, takes touches again once the image is loaded.
        assertFalse(fragment.llRoot.getChildAt(fragment.llRoot.getChildCount() - 1).isClickable());

        activity.findViewById(R.id.btRight).performClick();
        idle();
        // A right turn is 90 degrees; the 0.1 tolerance allows for float error in the angle.
        assertEquals(90f, image.getCurrentAngle(), 0.1f);
        // ShadowLog keeps logged lines by tag, and the rotation event is found in their text.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("rotation=right"));

        activity.findViewById(R.id.btNext).performClick();
        // Saving ends with the activity finishing, which is awaited before the result is read.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri cropped = shadowOf(activity).getResultIntent().getData();
        // The crop is written as cropped.jpg in the app's external files directory.
        assertEquals(new File(app.getExternalFilesDir(null), "cropped.jpg").getPath(), cropped.getPath());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(square.getWidth(), square.getHeight());
    }

    @Test
    public void backCancels() throws Exception {
        CropActivity activity = start(photo(40, 30));
        activity.findViewById(R.id.btBack).performClick();
        // Lets ButterKnife's click debouncing, which is shared by all buttons, take clicks again.
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMissingOrUnreadableImageCancels() throws Exception {
        // A null image cancels during setup with no waiting; a path to a file that doesn't exist
        // fails only once loading has tried it, so that case is awaited.
        CropActivity activity = start(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        final CropActivity unreadable = start(Uri.fromFile(new File(app.getFilesDir(), "missing.jpg")));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unreadable.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
    }

    @Test
    public void pinchScalesButOnlyTheButtonsRotate() throws Exception {
        GestureCropImageView image = start(photo(40, 30)).getCropFragment().cropView.getCropImageView();
        // Pinch scaling is on while gesture rotation is off, which leaves rotating to the buttons.
        assertTrue(image.isScaleEnabled());
        assertFalse(image.isRotateEnabled());
    }
}
