// Stand-in for the square camera image utility: decodes JPEG bytes and saves bitmaps to files.
package com.desmond.squarecamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtility {
    public static Bitmap decodeBitmapFromByte(Context context, byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Uri savePicture(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                throw new IOException("Cannot create folder " + dir);
            }
            File file = File.createTempFile("IMG_", ".jpg", dir);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (IOException ex) {
            Log.e("ImageUtility", "Cannot save picture", ex);
            return null;
        }
    }
}
