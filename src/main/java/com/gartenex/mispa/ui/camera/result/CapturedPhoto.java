/*
 * Pairs captured JPEG bytes with the rotation the camera controller computed for them.
 */
package com.gartenex.mispa.ui.camera.result;

public class CapturedPhoto {

    public int orientation;
    public byte[] data;

    public CapturedPhoto(int orientation, byte[] data) {
        this.orientation = orientation;
        this.data = data;
    }
}
