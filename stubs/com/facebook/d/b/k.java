// Stand-in for the social SDK shared photo: holds a Uri.
package com.facebook.d.b;

import android.net.Uri;

public class k {
    private final Uri uri;

    private k(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "Photo(" + uri + ")";
    }

    public static class a_2 {
        private Uri uri;

        public a_2 a(Uri uri) {
            this.uri = uri;
            return this;
        }

        public k c() {
            return new k(uri);
        }
    }
}
