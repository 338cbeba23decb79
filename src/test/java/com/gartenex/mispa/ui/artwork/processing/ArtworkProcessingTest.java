/*
 * Tests the artwork processing pieces without the screen: which share actions are offered, an
 * unknown share id, the cached share file, and the flag overlay's size and blend. IO and main work
 * both run on Schedulers.immediate, so every Observable has finished by the time toBlocking
 * returns. Resources come straight from the Robolectric application, and the package checker is
 * stubbed to give the same answer for every package.
 */
package com.gartenex.mispa.ui.artwork.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.gartenex.mispa.R;
import com.gartenex.mispa.model.Artwork;
import com.gartenex.mispa.model.FinishAction;
import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.ui.artwork.items.CountryFlagsProvider;
import com.gartenex.mispa.ui.artwork.items.FlagOverlayRenderer;
import com.gartenex.mispa.ui.artwork.items.ShareActionBuilder;
import com.gartenex.mispa.util.scheduler.SchedulerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ArtworkProcessingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Germany's flag with id 3 is the flag that the pixel checks blend over the blue test photo.
     */
    private final Artwork germany = Artwork.create(3, R.drawable.germany_flag, "Germany");

    private final ResourceProvider resources = new ResourceProvider() {
        @Override
        public String getString(int res) {
            return app.getString(res);
        }

        @Override
        public Drawable getDrawable(int res) {
            return ContextCompat.getDrawable(app, res);
        }
    };

    private static final SchedulerProvider IMMEDIATE = new SchedulerProvider() {
        @Override
        public Scheduler getIoScheduler() {
            return Schedulers.immediate();
        }

        @Override
        public Scheduler getMainScheduler() {
            return Schedulers.immediate();
        }
    };

    private static Bitmap blue(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    private List<Integer> actionIds(final boolean installed) {
        // Overrides both checks, so every package counts as installed or not installed and no real
        // icon is loaded.
        ShareActionBuilder builder = new ShareActionBuilder(resources, new PackageChecker(app) {
            @Override
            public boolean isPackageInstalled(String packageName) {
                return installed;
            }

            @Override
            public Drawable getAppIcon(String packageName) {
                return new ColorDrawable(Color.MAGENTA);
            }
        });
        List<Integer> ids = new ArrayList<>();
        for (FinishAction action : builder.getShareActions()) {
            ids.add(action.getId());
        }
        return ids;
    }

    @Test
    public void saveAndShareAreAlwaysOfferedInstagramAndFacebookWhenInstalled() {
        assertEquals("[3, 4]", actionIds(false).toString());
        // Ids 3 and 4 are offered either way. Ids 1 and 2 are added ahead of them only when the
        // checker reports the apps as installed.
        assertEquals("[1, 2, 3, 4]", actionIds(true).toString());
    }

    @Test
    public void anUnknownShareIdDoesNothing() {
        // Id 5 matches no known action, so the Observable completes without items and the
        // collected list is empty. Both constructor arguments can be null because this path never
        // uses them.
        assertTrue(new ShareActions(null, null).createShare(5).toList().toBlocking().single().isEmpty());
    }

    @Test
    public void aSecondShareOfTheSameFlagReusesItsFileUntilTheAlphaChanges() {
        ArtworkViewModel viewModel = new ArtworkViewModel(new CountryFlagsProvider(resources), null,
                new OnboardingPrefs(app.getSharedPreferences("test", 0)), IMMEDIATE);
        // The processor is given this view model, whose preview holds the 40 by 40 blue photo it
        // shares.
        viewModel.getPreviewHolder().setBitmap(blue(40, 40));
        ArtworkProcessor processor = new ArtworkProcessor(new FlagOverlayRenderer(app), viewModel, IMMEDIATE);

        Uri first = processor.getShareUri(germany).toBlocking().single();
        // The same flag at the same alpha gives back the same Uri, and no second file is written.
        assertEquals(first, processor.getShareUri(germany).toBlocking().single());
        File folder = new File(first.getPath()).getParentFile();
        assertEquals(1, folder.list().length);

        // A new alpha makes a second file next to the first instead of reusing it.
        viewModel.setProgress(0.9f);
        Uri second = processor.getShareUri(germany).toBlocking().single();
        assertEquals(2, folder.list().length);
        // The flag's red, 178, drawn at 0.9 over the blue photo.
        assertEquals(160, Color.red(BitmapFactory.decodeFile(second.getPath()).getPixel(20, 20)), 8);
    }

    @Test
    public void theFlagCoversASquareAsWideAsThePhoto() {
        FlagOverlayRenderer renderer = new FlagOverlayRenderer(app);
        renderer.setAlpha(0.5f);
        // A 40 by 20 photo gives a 40 by 40 result: the square is as wide as the photo, and its
        // lower half has no photo beneath it.
        Bitmap result = renderer.overlayFlag(blue(40, 20), germany);
        assertEquals(40, result.getWidth());
        assertEquals(40, result.getHeight());
        // Below the photo the flag lies over nothing, at the chosen alpha.
        assertEquals(127, Color.alpha(result.getPixel(20, 30)), 1);
        // Where the photo lies under the flag, the opaque photo keeps the pixel fully opaque.
        assertEquals(255, Color.alpha(result.getPixel(20, 10)));
    }
}
