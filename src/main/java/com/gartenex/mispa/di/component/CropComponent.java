/*
 * Child component that injects a CropFragment's fields.
 */
package com.gartenex.mispa.di.component;

import com.gartenex.mispa.ui.crop.view.CropFragment;

public interface CropComponent {
    void injectCropFragment(CropFragment fragment);
}
