// Stand-in for the image picker library: opens the system picker and reports the picked image.
package com.d.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public class a_2 {
    private static final int REQUEST = 4711;

    private final Activity activity;
    private final Fragment fragment;
    private final b_2 callback;

    public enum a_3 { IMAGE }

    public interface b_2 {
        void a(Uri uri, String type);

        void b();

        void b(String message);

        void d(int requestCode);
    }

    public a_2(Activity activity, Fragment fragment, b_2 callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
    }

    public void a(a_3 type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST);
        } else {
            activity.startActivityForResult(intent, REQUEST);
        }
    }

    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.d(requestCode);
        } else if (data != null && data.getData() != null) {
            callback.a(data.getData(), a_3.IMAGE.toString());
        } else {
            callback.b("No image was picked");
        }
    }
}
