/*
 * Abstract flag artwork with an id, a drawable resource id and a name; create returns an immutable
 * ArtworkValue.
 */
package com.gartenex.mispa.model;

public abstract class Artwork {

    public static Artwork create(int id, int drawableRes, String name) {
        return new ArtworkValue(id, drawableRes, name);
    }

    public abstract int getId();

    public abstract int getResId();

    public abstract String getName();
}
