/*
 * Builds the fixed catalogue of 24 country flag artworks. Each entry pairs a bundled flag drawable
 * with a localised name looked up through the injected ResourceProvider. Ids run from 0 to 23 in
 * list order. The list is rebuilt on every getFlags call, so the names reflect the provider's
 * strings at that moment.
 */
package com.gartenex.mispa.ui.artwork.items;

import com.gartenex.mispa.R;
import com.gartenex.mispa.model.Artwork;
import com.gartenex.mispa.model.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class CountryFlagsProvider {

    private ResourceProvider resourceProvider;

    public CountryFlagsProvider(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns a new mutable ArrayList each time. Callers may change it without affecting later
     * calls, and all 24 string lookups repeat on every call.
     */
    public List<Artwork> getFlags() {

        List<Artwork> artworks = new ArrayList<>();
        // Ids equal list positions, from id 0 at index 0 through id 23 at index 23. Inserting an
        // entry in the middle breaks that match unless the later ids are renumbered. Each resource
        // must be a vector drawable, because FlagOverlayRenderer loads it with
        // VectorDrawableCompat.create.
        artworks.add(Artwork.create(0, R.drawable.japan_flag, resourceProvider.getString(R.string.flag_japan)));
        artworks.add(Artwork.create(1, R.drawable.hongkong_flag, resourceProvider.getString(R.string.flag_hongkong)));
        artworks.add(Artwork.create(2, R.drawable.taiwan_flag, resourceProvider.getString(R.string.flag_taiwan)));
        artworks.add(Artwork.create(3, R.drawable.germany_flag, resourceProvider.getString(R.string.flag_germany)));
        artworks.add(Artwork.create(4, R.drawable.estonia_flag, resourceProvider.getString(R.string.flag_estonia)));
        artworks.add(Artwork.create(5, R.drawable.china_flag, resourceProvider.getString(R.string.flag_china)));
        artworks.add(Artwork.create(6, R.drawable.malaysia_flag, resourceProvider.getString(R.string.flag_malaysia)));
        artworks.add(Artwork.create(7, R.drawable.france_flag, resourceProvider.getString(R.string.flag_france)));
        artworks.add(Artwork.create(8, R.drawable.ireland_flag, resourceProvider.getString(R.string.flag_ireland)));
        artworks.add(Artwork.create(9, R.drawable.hungary_flag, resourceProvider.getString(R.string.flag_hungary)));
        artworks.add(Artwork.create(10, R.drawable.sweden_flag, resourceProvider.getString(R.string.flag_sweden)));
        artworks.add(Artwork.create(11, R.drawable.switzerland_flag, resourceProvider.getString(R.string.flag_switzerland)));
        artworks.add(Artwork.create(12, R.drawable.israel_flag, resourceProvider.getString(R.string.flag_israel)));
        artworks.add(Artwork.create(13, R.drawable.thailand_flag, resourceProvider.getString(R.string.flag_thailand)));
        artworks.add(Artwork.create(14, R.drawable.vietnam_flag, resourceProvider.getString(R.string.flag_vietnam)));
        artworks.add(Artwork.create(15, R.drawable.korea_flag, resourceProvider.getString(R.string.flag_korea)));
        artworks.add(Artwork.create(16, R.drawable.russia_flag, resourceProvider.getString(R.string.flag_russia)));
        artworks.add(Artwork.create(17, R.drawable.indonesia_flag, resourceProvider.getString(R.string.flag_indonesia)));
        artworks.add(Artwork.create(18, R.drawable.netherlands_flag, resourceProvider.getString(R.string.flag_netherlands)));
        artworks.add(Artwork.create(19, R.drawable.american_flag, resourceProvider.getString(R.string.flag_us)));
        artworks.add(Artwork.create(20, R.drawable.uk_flag, resourceProvider.getString(R.string.flag_uk)));
        artworks.add(Artwork.create(21, R.drawable.canada_flag, resourceProvider.getString(R.string.flag_canada)));
        artworks.add(Artwork.create(22, R.drawable.belgium_flag, resourceProvider.getString(R.string.flag_belgium)));
        artworks.add(Artwork.create(23, R.drawable.italy_flag, resourceProvider.getString(R.string.flag_italy)));

        return artworks;
    }

}
