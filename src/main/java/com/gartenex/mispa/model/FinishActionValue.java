/*
 * Immutable holder of an action id and its background drawable, with value-style equals, hashCode
 * and toString. Equality accepts any FinishAction whose getters return matching values.
 */
package com.gartenex.mispa.model;

import android.graphics.drawable.Drawable;

/**
 * Immutable value type for {@link FinishAction}.
 */
final class FinishActionValue extends FinishAction {
    private final int id;
    private final Drawable background;

    FinishActionValue(
            int id,
            Drawable background) {
        this.id = id;
        // Rejecting null here lets equals and hashCode call background methods without null
        // checks.
        if (background == null) {
            throw new NullPointerException("Null getBackground");
        }
        this.background = background;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Drawable getBackground() {
        return background;
    }

    @Override
    public String toString() {
        return "FinishAction{"
                + "id=" + id + ", "
                + "getBackground=" + background
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FinishAction) {
            FinishAction that = (FinishAction) o;
            return (this.id == that.getId())
                    && (this.background.equals(that.getBackground()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as ArtworkValue. Equality and hashing
        // defer to the drawable's own equals and hashCode, so two distinct drawable objects count
        // as different unless their class overrides both.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= background.hashCode();
        return h;
    }
}
