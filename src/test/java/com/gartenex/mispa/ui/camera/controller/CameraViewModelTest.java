/*
 * Plain JUnit tests of CameraViewModel, built with nulls for its first two arguments and a
 * PermissionHelper whose checker looks permissions up in the mutable granted set. Tests change
 * that set and call updateControls, then check the denied overlay, the four controls and how flash
 * modes map to icons.
 */
package com.gartenex.mispa.ui.camera.controller;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.view.View;

import com.gartenex.mispa.R;
import com.gartenex.mispa.permission.PermissionChecker;
import com.gartenex.mispa.permission.PermissionHelper;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class CameraViewModelTest {

    /**
     * Read on every hasPermission call, so edits take effect at the next updateControls.
     */
    private final Set<String> granted = new HashSet<>();
    private final CameraViewModel viewModel = new CameraViewModel(null, null,
            new PermissionHelper(new PermissionChecker() {
                @Override
                public boolean hasPermission(String permission) {
                    return granted.contains(permission);
                }
            }));

    /**
     * Enabled means the denied overlay is GONE and shutter, flash toggle, camera switch and
     * gallery are on; disabled flips all five.
     */
    private void assertControls(boolean enabled) {
        assertEquals(enabled ? View.GONE : View.VISIBLE, viewModel.getDeniedVisibility().get());
        assertEquals(enabled, viewModel.getShutterEnabled().get());
        assertEquals(enabled, viewModel.getFlashToggleEnabled().get());
        assertEquals(enabled, viewModel.getSwitchCameraEnabled().get());
        assertEquals(enabled, viewModel.getGalleryEnabled().get());
    }

    @Test
    public void controlsNeedBothPermissions() {
        granted.add(Manifest.permission.CAMERA);
        viewModel.updateControls();
        assertControls(false);

        granted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewModel.updateControls();
        assertControls(true);

        // Removing a permission disables the controls again, so updateControls turns them off as
        // well as on.
        granted.remove(Manifest.permission.CAMERA);
        viewModel.updateControls();
        assertControls(false);
    }

    @Test
    public void flashIconFollowsTheModeAndKeepsItForUnknownModes() {
        viewModel.updateFlashIcon("on");
        assertEquals(R.drawable.ic_flash_on, viewModel.getFlashIcon().get());
        // Uppercase OFF still maps to the off icon; torch and null are not mapped and leave the
        // off icon in place.
        viewModel.updateFlashIcon("OFF");
        assertEquals(R.drawable.ic_flash_off, viewModel.getFlashIcon().get());
        viewModel.updateFlashIcon("torch");
        viewModel.updateFlashIcon(null);
        assertEquals(R.drawable.ic_flash_off, viewModel.getFlashIcon().get());
        viewModel.updateFlashIcon("auto");
        assertEquals(R.drawable.ic_flash_auto, viewModel.getFlashIcon().get());
    }
}
