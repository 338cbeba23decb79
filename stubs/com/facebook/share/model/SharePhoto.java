// Stand-in for the social SDK shared photo: holds a Uri.
package com.facebook.share.model;

import android.net.Uri;

public class SharePhoto {
    private final Uri uri;

    private SharePhoto(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "Photo(" + uri + ")";
    }

    public static class Builder {
        private Uri uri;

        public Builder setImageUrl(Uri uri) {
            this.uri = uri;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(uri);
        }
    }
}
