/*
 * Turns a share choice into the value the screen acts on. Each path looks up the selected artwork
 * and gets a file URI from ArtworkProcessor, either cached or freshly rendered. That URI is then
 * mapped to an Instagram intent, Facebook photo content, the bare URI or a generic send intent.
 */
package com.gartenex.mispa.ui.artwork.processing;

import android.content.Intent;
import android.net.Uri;

import com.gartenex.mispa.model.Artwork;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import rx.Observable;
import rx.functions.Func1;

public class ShareActions {

    private ArtworkProcessor processor;
    private ArtworkViewModel viewModel;

    public ShareActions(ArtworkProcessor processor,
                        ArtworkViewModel viewModel) {
        this.processor = processor;
        this.viewModel = viewModel;
    }

    /**
     * Emits the URI itself; the caller treats a plain Uri as a finished save.
     */
    private Observable<Uri> loadShareUri() {
        // The selection is read when the method is called, so an item must be selected first or
        // getSelectedItem throws here.
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem);
    }

    private Observable<Intent> createInstagramIntent() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem)
                .map(new Func1<Uri, Intent>() {
                    @Override
                    public Intent call(Uri uri) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // Setting the package sends the intent straight to that app instead of
                        // offering a chooser.
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        return shareIntent;
                    }
                });
    }

    private Observable<SharePhotoContent> createFacebookContent() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem)
                .map(new Func1<Uri, SharePhotoContent>() {
                    @Override
                    public SharePhotoContent call(Uri uri) {
                        // The local file URI is passed as the photo's image URL.
                        SharePhoto photo = new SharePhoto.Builder()
                                .setImageUrl(uri)
                                .build();

                        return new SharePhotoContent
                                .Builder()
                                .addPhoto(photo)
                                .build();
                    }
                });
    }

    private Observable<Intent> createGenericIntent() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem).map(new Func1<Uri, Intent>() {
            @Override
            public Intent call(Uri uri) {
                // No target package is set, so the system picks the receiving app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                return shareIntent;
            }
        });

    }

    // 1: Instagram, 2: Facebook, 3: save only, 4: system share sheet.
    public Observable<?> createShare(int shareId) {
        Observable<?> result;
        switch (shareId) {
            case 1:
                result = createInstagramIntent();
                break;
            case 2:
                result = createFacebookContent();
                break;
            case 3:
                result = loadShareUri();
                break;
            case 4:
                result = createGenericIntent();
                break;
            default:
                // Unknown ids complete without emitting, so the subscriber does nothing.
                result = Observable.empty();
        }
        return result;
    }
}
