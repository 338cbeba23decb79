package com.gartenex.mispa.ui.artwork.processing;

import android.content.Intent;
import android.net.Uri;

import com.gartenex.mispa.model.Artwork;
import com.facebook.d.b.k;
import com.facebook.d.b.l;

/**
 * Turns a share choice into the object the fragment acts on: an Intent, Facebook share content, or
 * the saved file's Uri.
 */
public class ShareActions {

    private ArtworkProcessor processor;
    private ArtworkViewModel viewModel;

    public ShareActions(ArtworkProcessor processor,
                        ArtworkViewModel viewModel) {
        this.processor = processor;
        this.viewModel = viewModel;
    }

    /**
     * Save only. Producing the URI is what writes the file.
     */
    private g.c_2<Uri> loadShareUri() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem);
    }

    private g.c_2<Intent> createInstagramIntent() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem)
                .b(new g.c.e_2<Uri, Intent>() {
                    @Override
                    public Intent a(Uri uri) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // Restricts the send intent to the Instagram app.
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        return shareIntent;
                    }
                });
    }

    private g.c_2<l> createFacebookContent() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem)
                .b(new g.c.e_2<Uri, l>() {
                    @Override
                    public l a(Uri uri) {
                        k photo = new k.a_2()
                                .a(uri)
                                .c();

                        return new l
                                .a_2()
                                .a(photo)
                                .a();
                    }
                });
    }

    private g.c_2<Intent> createGenericIntent() {
        Artwork selectedItem = viewModel.getSelectedItem();
        return processor.getShareUri(selectedItem).b(new g.c.e_2<Uri, Intent>() {
            @Override
            public Intent a(Uri uri) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                return shareIntent;
            }
        });

    }

    // 1: Instagram, 2: Facebook, 3: save only, 4: system share sheet.
    public g.c_2<?> createShare(int shareId) {
        g.c_2<?> result;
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
                // Any id other than 1 to 4 ends here, and none of the share paths runs.
                result = g.c_2.b();
        }
        return result;
    }
}
