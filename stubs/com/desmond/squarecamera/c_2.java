// Stand-in for the square camera image parameters: a parcelable value holder.
package com.desmond.squarecamera;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable {
    public boolean a; // portrait
    public int b;     // display orientation
    public int c;     // layout orientation
    public int d;     // cover height
    public int e;     // cover width
    public int f;     // preview height
    public int g;     // preview width

    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            c_2 p = new c_2();
            p.a = in.readInt() != 0;
            p.b = in.readInt();
            p.c = in.readInt();
            p.d = in.readInt();
            p.e = in.readInt();
            p.f = in.readInt();
            p.g = in.readInt();
            return p;
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };

    public c_2() {
    }

    /** Cover size that leaves the preview square. */
    public int a() {
        return Math.max(0, a ? f - g : g - f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a ? 1 : 0);
        out.writeInt(b);
        out.writeInt(c);
        out.writeInt(d);
        out.writeInt(e);
        out.writeInt(f);
        out.writeInt(g);
    }
}
