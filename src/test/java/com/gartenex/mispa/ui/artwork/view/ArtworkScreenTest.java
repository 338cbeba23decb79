/*
 * Drives the artwork screen end to end under Robolectric. Each test starts the screen with a 120
 * by 120 blue photo and waits until the preview shows it. It then taps flag rows and share actions
 * and checks views, saved files, broadcasts, toasts, started intents and log output. Background
 * work is awaited through Robo.await, which idles the looper until a condition holds, and every
 * click idles the looper so bindings settle. Pixel checks compare a saved image with the flag's
 * color blended over pure blue at a given alpha, allowing 8 per channel.
 */
package com.gartenex.mispa.ui.artwork.view;

import static com.gartenex.mispa.Robo.await;
import static com.gartenex.mispa.Robo.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartenex.mispa.R;
import com.gartenex.mispa.Robo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ArtworkScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ArtworkActivity start() throws Exception {
        final ArtworkActivity activity = Robolectric.buildActivity(ArtworkActivity.class,
                ArtworkActivity.createIntent(app, Robo.photo(app, 120, 120, Color.BLUE))).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The preview drawable is set only once the photo has loaded, so every test begins
                // from a loaded screen.
                return activity.getArtworkFragment().ivPreview.getDrawable() != null;
            }
        });
        return activity;
    }

    private static View row(ArtworkActivity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a position that isn't laid out, so only
        // rows on screen can be used here.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View mark(ArtworkActivity activity, int position) {
        // Child 1 of a flag row is its selection mark. The tests expect it visible on the selected
        // row and gone on the others.
        return ((ViewGroup) row(activity, R.id.list, position)).getChildAt(1);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a share action and waits for what it starts, shows or writes. */
    private static void share(ArtworkActivity activity, int position, Callable<Boolean> done) throws Exception {
        click(row(activity, R.id.rvActions, position));
        await(done);
    }

    private static final Callable<Boolean> TOAST = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            // Any toast since the last ShadowToast.reset counts, which is why a test resets before
            // a second share.
            return ShadowToast.getLatestToast() != null;
        }
    };

    private int flagColor(int flagResource) {
        // Decodes the flag resource and takes its top-left pixel as the color to expect.
        return BitmapFactory.decodeResource(app.getResources(), flagResource).getPixel(0, 0);
    }

    /** The flag over the blue photo at the given alpha, each channel within a JPEG's error. */
    private void assertBlend(int flagResource, int alpha, int actual) {
        int flag = flagColor(flagResource);
        // Each flag channel is scaled by alpha/255 over black, and blue also gets the photo's 255
        // scaled by the rest. For alpha 127 and a flag red of 178, red is 178 * 127 / 255 = 88,
        // and a flag with no blue gives blue 255 * 128 / 255 = 128.
        int[] expected = {Color.red(flag) * alpha / 255, Color.green(flag) * alpha / 255,
                Color.blue(flag) * alpha / 255 + 255 * (255 - alpha) / 255};
        int[] got = {Color.red(actual), Color.green(actual), Color.blue(actual)};
        for (int i = 0; i < 3; i++) {
            assertTrue("channel " + i + ": " + got[i] + " vs " + expected[i], Math.abs(got[i] - expected[i]) <= 8);
        }
    }

    private Uri savedUri() {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The newest broadcast must be the media scan request, and its data Uri is the file just
        // saved.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        return scan.getData();
    }

    @Test
    public void flagsShowAndASelectedFlagLiesOverThePhotoWithTheTutorial() throws Exception {
        ArtworkActivity activity = start();
        ArtworkFragment fragment = activity.getArtworkFragment();
        RecyclerView list = activity.findViewById(R.id.list);
        // The list holds 24 flags, and the name in child 2 of row 0 must read Japan.
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals("Japan", ((TextView) ((ViewGroup) row(activity, R.id.list, 0)).getChildAt(2)).getText());
        // Share actions stay hidden until a flag is selected.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rvActions).getVisibility());

        click(row(activity, R.id.list, 3));
        assertEquals(View.VISIBLE, mark(activity, 3).getVisibility());
        assertEquals(View.GONE, mark(activity, 2).getVisibility());
        assertEquals(R.drawable.germany_flag, shadowOf(fragment.ivOverlay.getDrawable()).getCreatedFromResId());
        // A new selection starts at image alpha 127, half of 255.
        assertEquals(127, fragment.ivOverlay.getImageAlpha());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvActions).getVisibility());
        View tutorial = activity.findViewById(R.id.rlTutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());

        // OK hides the tutorial. Selecting another flag afterwards keeps it hidden, and
        // showTutorial is stored as false.
        click(activity.findViewById(R.id.btOK));
        assertEquals(View.GONE, tutorial.getVisibility());
        click(row(activity, R.id.list, 0));
        assertEquals(View.GONE, tutorial.getVisibility());
        assertFalse(app.getSharedPreferences("PismaPreferences", 0).getBoolean("showTutorial", true));
    }

    private static MotionEvent touch(int action, float x) {
        // A single-pointer event at height 10. Only x changes between the events of a drag.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0);
    }

    @Test
    public void draggingTheFlagSetsTheAlphaThatASaveUses() throws Exception {
        ArtworkActivity activity = start();
        click(row(activity, R.id.list, 3));
        View overlay = activity.getArtworkFragment().ivOverlay;
        TextView label = activity.findViewById(R.id.tvAlphaIndicator);
        // Starting at 80 % of the width leaves room to drag to the left.
        float start = overlay.getWidth() * 0.8f;

        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, start));
        idle();
        assertEquals(View.VISIBLE, label.getVisibility());
        // On touch-down the label shows the current alpha: 127 of 255 is 49.8, shown as 49 %.
        assertEquals("49 %", label.getText().toString());
        // A quarter of the 0.6 width drag that spans the whole range lowers alpha by 63, to 64.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, start - overlay.getWidth() * 0.6f / 4));
        idle();
        // 64 of 255 is 25.1, which shows as 25 %.
        assertEquals("25 %", label.getText().toString());
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, start));
        idle();
        // Lifting the finger hides the label again.
        assertEquals(View.GONE, label.getVisibility());

        share(activity, 0, TOAST);
        Bitmap saved = BitmapFactory.decodeFile(savedUri().getPath());
        // The saved file must blend at 64, the dragged alpha, not at the starting 127.
        assertBlend(R.drawable.germany_flag, 64, saved.getPixel(60, 60));

        // Another flag starts again at the alpha the overlay shows, and a save draws that one.
        click(row(activity, R.id.list, 2));
        // Clears the first save's toast, so the share below waits for the new save's toast.
        ShadowToast.reset();
        share(activity, 0, TOAST);
        // savedUri reads the newest scan broadcast, which now belongs to the second save.
        saved = BitmapFactory.decodeFile(savedUri().getPath());
        assertBlend(R.drawable.taiwan_flag, 127, saved.getPixel(60, 60));
    }

    @Test
    public void saveWritesTheFlagOverThePhotoOnceAndTellsTheScannerAndTheUser() throws Exception {
        ArtworkActivity activity = start();
        click(row(activity, R.id.list, 3));

        share(activity, 0, TOAST);
        Uri saved = savedUri();
        File folder = new File(saved.getPath()).getParentFile();
        // The folder's name is checked, but not its location.
        assertEquals("Mispa", folder.getName());
        assertBlend(R.drawable.germany_flag, 127, BitmapFactory.decodeFile(saved.getPath()).getPixel(60, 60));
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The save must also be logged to analytics with content_type=save.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("content_type=save"));

        ShadowToast.reset();
        share(activity, 0, TOAST);
        // A second save of the same flag at the same alpha writes no new file.
        assertEquals(1, folder.list().length);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers the package and its icon with the shadow package manager, so the app finds it
        // installed and gets a ColorDrawable icon.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.MAGENTA));
    }

    private Callable<Boolean> started(final List<Intent> into) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent intent = shadowOf(app).getNextStartedActivity();
                // getNextStartedActivity consumes the intent, and add returns true, so the
                // condition holds once an intent has started and that intent is kept for the test.
                return intent != null && into.add(intent);
            }
        };
    }

    @Test
    public void shareActionsSendTheImageToTheSystemInstagramAndFacebook() throws Exception {
        install("com.instagram.android");
        install("com.facebook.katana");
        ArtworkActivity activity = start();
        click(row(activity, R.id.list, 3));
        // With both apps installed, row 0 shows the app icon that install set, a ColorDrawable.
        // Rows 1 to 3 show their own drawables: Facebook, download and share.
        assertTrue(row(activity, R.id.rvActions, 0).getBackground() instanceof ColorDrawable);
        int[] icons = {R.drawable.ic_facebook, R.drawable.ic_file_download, R.drawable.ic_share};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], shadowOf(row(activity, R.id.rvActions, i + 1).getBackground()).getCreatedFromResId());
        }

        List<Intent> intents = new ArrayList<>();
        // Row 3 is the system share, the last of the four actions, and it must start an
        // ACTION_SEND.
        share(activity, 3, started(intents));
        Intent send = intents.get(0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file behind EXTRA_STREAM has to exist on disk.
        assertTrue(new File(image.getPath()).exists());

        // The Instagram intent targets that app's package and carries the same file Uri, since the
        // flag and alpha are unchanged.
        share(activity, 0, started(intents));
        assertEquals("com.instagram.android", intents.get(1).getPackage());
        assertEquals(image, intents.get(1).getParcelableExtra(Intent.EXTRA_STREAM));

        // The Facebook action can only be observed through a log under the ShareDialog tag, and
        // that log must mention the image Uri.
        share(activity, 1, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("ShareDialog").isEmpty();
            }
        });
        assertTrue(ShadowLog.getLogsForTag("ShareDialog").get(0).msg.contains(image.toString()));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("content_type=share"));
    }

    @Test
    public void backFinishesTheScreen() throws Exception {
        ArtworkActivity activity = start();
        click(activity.findViewById(R.id.btBack));
        // Back must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flagListRebindsOnlyTheRowsWhoseSelectionChanged() throws Exception {
        ArtworkActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list);
        final List<Integer> changed = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Splits each ranged change into single positions, so the list shows exactly which
                // rows were rebound.
                for (int i = 0; i < itemCount; i++) {
                    changed.add(positionStart + i);
                }
            }
        });
        click(row(activity, R.id.list, 3));
        click(row(activity, R.id.list, 1));
        // Selecting row 3 changes only row 3. Moving to row 1 changes 3 and then 1, and no other
        // row is rebound.
        assertEquals("[3, 3, 1]", changed.toString());
        assertEquals(View.VISIBLE, mark(activity, 1).getVisibility());
        assertEquals(View.GONE, mark(activity, 3).getVisibility());
    }
}
