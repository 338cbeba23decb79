// Stand-in for the square camera image parameters: a parcelable value holder.
package com.desmond.squarecamera;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageParameters implements Parcelable {
    public boolean isPortrait;
    public int displayOrientation;
    public int layoutOrientation;
    public int coverHeight;
    public int coverWidth;
    public int previewHeight;
    public int previewWidth;

    public static final Creator<ImageParameters> CREATOR = new Creator<ImageParameters>() {
        @Override
        public ImageParameters createFromParcel(Parcel in) {
            ImageParameters p = new ImageParameters();
            p.isPortrait = in.readInt() != 0;
            p.displayOrientation = in.readInt();
            p.layoutOrientation = in.readInt();
            p.coverHeight = in.readInt();
            p.coverWidth = in.readInt();
            p.previewHeight = in.readInt();
            p.previewWidth = in.readInt();
            return p;
        }

        @Override
        public ImageParameters[] newArray(int size) {
            return new ImageParameters[size];
        }
    };

    public ImageParameters() {
    }

    /** Cover size that leaves the preview square. */
    public int calculateCoverWidthHeight() {
        return Math.max(0, isPortrait ? previewHeight - previewWidth : previewWidth - previewHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(isPortrait ? 1 : 0);
        out.writeInt(displayOrientation);
        out.writeInt(layoutOrientation);
        out.writeInt(coverHeight);
        out.writeInt(coverWidth);
        out.writeInt(previewHeight);
        out.writeInt(previewWidth);
    }
}
