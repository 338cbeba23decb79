// Stand-in for the social SDK photo share content: holds a list of photos.
package com.facebook.d.b;

import java.util.ArrayList;
import java.util.List;

public class l {
    private final List<k> photos;

    private l(List<k> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        return "PhotoContent" + photos;
    }

    public static class a_2 {
        private final List<k> photos = new ArrayList<k>();

        public a_2 a(k photo) {
            photos.add(photo);
            return this;
        }

        public l a() {
            return new l(new ArrayList<k>(photos));
        }
    }
}
