/*
 * Immutable Artwork implementation that stores an id, a drawable resource id and a name, and
 * builds its equality, hashing and text form from all three fields.
 */
package com.gartenex.mispa.model;

/**
 * Immutable value type for {@link Artwork}.
 */
final class ArtworkValue extends Artwork {
    private final int id;
    private final int resId;
    private final String name;

    ArtworkValue(
            int id,
            int resId,
            String name) {
        this.id = id;
        this.resId = resId;
        // Rejecting null here keeps the name.equals and name.hashCode calls in equals and hashCode
        // from failing later.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getResId() {
        return resId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Artwork{"
                + "id=" + id + ", "
                + "resId=" + resId + ", "
                + "name=" + name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Artwork subtype through its getters, not only ArtworkValue.
        if (o instanceof Artwork) {
            Artwork that = (Artwork) o;
            return (this.id == that.getId())
                    && (this.resId == that.getResId())
                    && (this.name.equals(that.getName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies the running value by 1000003 and XORs in the next field, and int
        // overflow wraps silently. The multiply between fields makes order matter: id 1 with resId
        // 2 gives a different hash from id 2 with resId 1.
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= resId;
        h *= 1000003;
        h ^= name.hashCode();
        return h;
    }
}
