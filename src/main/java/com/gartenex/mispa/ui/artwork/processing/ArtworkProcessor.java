/*
 * Turns the current preview into a file URI for sharing. applyFilter takes the view model's
 * preview bitmap and draws the artwork flag over it at the view model's current alpha.
 * saveBitmapToDisk writes the result, and processAndSave chains both steps off the main thread.
 * getShareUri checks an in-memory cache first. Each freshly written URI is also pushed to a
 * BehaviorSubject, so observeUri subscribers hear about every new file and a late subscriber still
 * gets the most recent one.
 */
package com.gartenex.mispa.ui.artwork.processing;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.gartenex.mispa.model.Artwork;
import com.gartenex.mispa.ui.artwork.items.FlagOverlayRenderer;
import com.gartenex.mispa.util.TimeFormatter;
import com.gartenex.mispa.util.scheduler.SchedulerProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Draws the chosen flag over the preview, writes the result as a JPEG and remembers the file per
 * artwork name and alpha so repeated shares reuse it.
 */
public class ArtworkProcessor extends android.databinding.BaseObservable {

    private FlagOverlayRenderer filter;
    private ArtworkViewModel viewModel;
    /**
     * Keyed by the artwork name followed by the alpha float, for example name Flag at 0.5f gives
     * "Flag0.5"; entries live only as long as this object.
     */
    private Map<String, Uri> uriCache;
    private SchedulerProvider schedulers;
    /**
     * Holds the last saved URI and replays it to each new subscriber.
     */
    private BehaviorSubject<Uri> uriSubject = BehaviorSubject.create();

    public ArtworkProcessor(FlagOverlayRenderer filter,
                            ArtworkViewModel viewModel,
                            SchedulerProvider schedulers) {
        this.filter = filter;
        this.viewModel = viewModel;
        this.schedulers = schedulers;
        uriCache = new android.support.v4.util.ArrayMap<>();
    }

    /**
     * Builds Pictures/Mispa under public external storage, creating either folder when it is
     * absent, and names the file DSC plus the formatted current time plus .jpg. Failures in
     * creating or opening the file, or in flushing or closing it, come back as Observable.error
     * rather than as thrown exceptions.
     */
    private Observable<Uri> saveBitmapToDisk(Bitmap bitmap) {
        String albumPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File folder = new File(albumPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        String directoryPath = albumPath + "/Mispa";
        File directory = new File(directoryPath);
        if (!directory.exists()) {
            directory.mkdir();
        }
        String filePath = directoryPath + "/DSC" + TimeFormatter.formatTime(System.currentTimeMillis()) + ".jpg";
        File outputFile = new File(filePath);
        OutputStream fOutputStream = null;
        Log.i("ArtworkProcessor", "writeBitmapOnDisk: " + filePath);
        try {
            outputFile.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
            return Observable.error(ex);
        }

        try {
            fOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        } catch (FileNotFoundException e) {
            Log.e("ArtworkProcessor", e.getMessage());
            return Observable.error(e);
        }

        // JPEG at quality 100, the top of the 0-100 range the API takes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

        // The inner finally closes the stream even when flush throws; an exception from either
        // call lands in the catch and becomes an error signal.
        try {
            try {
                fOutputStream.flush();
            } finally {
                fOutputStream.close();
            }
        } catch (IOException e) {
            Log.e("ArtworkProcessor", e.getMessage());
            return Observable.error(e);
        }

        return Observable.just(Uri.fromFile(outputFile));
    }

    /**
     * The alpha is set on the shared renderer when the returned Observable is subscribed, so it
     * reflects the progress at that moment, before map draws the overlay. The bitmap is whatever
     * the preview held when getPreviewBitmap was called.
     */
    private Observable<Bitmap> applyFilter(final Artwork model) {
        return viewModel.getPreviewBitmap().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                filter.setAlpha(viewModel.getProgress());
            }
        }).map(new Func1<Bitmap, Bitmap>() {
            @Override
            public Bitmap call(Bitmap bitmap) {
                return filter.overlayFlag(bitmap, model);
            }
        });
    }

    /**
     * The work is paired with the IO and main schedulers. On success the URI is cached
     * under the artwork name and the alpha it is drawn with, and passed to uriSubject, which
     * observeUri exposes.
     */
    private Observable<Uri> processAndSave(final Artwork model) {
        // The key is taken when processAndSave is called, in the same name-plus-progress form
        // getCachedUri reads; for example name Flag at progress 0.75f gives "Flag0.75".
        final String key = model.getName() + viewModel.getProgress();
        // Because of subscribeOn, the overlay drawing and file writing run on the IO scheduler;
        // observeOn moves the doOnNext below onto the main scheduler, so the cache and the subject
        // are only touched there.
        return applyFilter(model)
                .flatMap(new Func1<Bitmap, Observable<Uri>>() {
                    @Override
                    public Observable<Uri> call(Bitmap bitmap) {
                        return saveBitmapToDisk(bitmap);
                    }
                })
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler())
                .doOnNext(new Action1<Uri>() {
                    @Override
                    public void call(Uri uri) {
                        // The key is the name and alpha, so two artworks with the same name share
                        // one file at the same alpha.
                        uriCache.put(key, uri);
                        uriSubject.onNext(uri);
                    }
                });
    }


    private Observable<Uri> getCachedUri(Artwork model) {
        // On a miss the map returns null and just emits that null, which getShareUri checks to
        // take the render-and-save path.
        return Observable.just(uriCache.get(model.getName() + viewModel.getProgress()));
    }

    // Reuses the file already written for this artwork, otherwise renders and saves it.
    Observable<Uri> getShareUri(final Artwork model) {
        // The cache lookup happens at once when getShareUri is called, not when the result is
        // subscribed.
        return getCachedUri(model).flatMap(new Func1<Uri, Observable<Uri>>() {
            @Override
            public Observable<Uri> call(Uri uri) {
                Observable<Uri> result;
                if (uri != null) {
                    Log.i("ArtworkProcessor", "Cache Uri hit:" + uri.toString());
                    result = Observable.just(uri);
                } else {
                    result = processAndSave(model);
                }
                return result;
            }
        });
    }

    public Observable<Uri> observeUri() {
        return uriSubject.asObservable();
    }
}
