/*
 * Root component whose three methods each build a child component from a module; each child
 * injects one screen's classes.
 */
package com.gartenex.mispa.di.component;

import com.gartenex.mispa.di2.ArtworkModule;
import com.gartenex.mispa.di2.CameraModule;
import com.gartenex.mispa.di2.EmptyModule;

public interface AppComponent {
    ArtworkComponent createArtworkComponent(ArtworkModule module);
    CameraComponent createCameraComponent(CameraModule module);
    CropComponent createCropComponent(EmptyModule module);
}
