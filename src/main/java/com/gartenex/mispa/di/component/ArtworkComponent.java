/*
 * Child component that injects an ArtworkFragment's fields from its providers.
 */
package com.gartenex.mispa.di.component;

import com.gartenex.mispa.ui.artwork.view.ArtworkFragment;

public interface ArtworkComponent {
    void injectArtworkFragment(ArtworkFragment fragment);
}
