// Stand-in for the social SDK share dialog: plain, logs what it is handed, shares nothing.
package com.facebook.share.widget;

import android.support.v4.app.Fragment;
import android.util.Log;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    private CallbackManager callbackManager;
    private FacebookCallback<?> callback;

    public ShareDialog(Fragment fragment) {
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == SharePhotoContent.class;
    }

    /**
     * Only logs the content, where the SDK's dialog opens a share screen.
     */
    public void show(SharePhotoContent content) {
        Log.i("ShareDialog", "show: " + content);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<?> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }
}
