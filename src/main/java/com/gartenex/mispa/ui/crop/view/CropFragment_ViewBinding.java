/*
 * Connects CropFragment to its inflated layout: it looks up the crop view and root layout, and
 * wires the four buttons to goNext, rotateLeft, rotateRight and navigateBack. It keeps the button
 * views so that unbind can detach their listeners and clear the fragment's view fields.
 */
package com.gartenex.mispa.ui.crop.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartenex.mispa.R;
import com.yalantis.ucrop.view.UCropView;

public class CropFragment_ViewBinding implements Unbinder {
    private CropFragment target;

    private View nextButton;

    private View leftButton;

    private View rightButton;

    private View backButton;

    public CropFragment_ViewBinding(final CropFragment target, View source) {
        this.target = target;

        // These lookups fail with an exception when the id is absent from the layout; the quoted
        // text names the field or method in that message.
        target.cropView = Utils.findRequiredViewAsType(source, R.id.cvCrop, "field 'cropView'", UCropView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btNext, "method 'goNext'");
        nextButton = view;
        // ButterKnife's debouncing listener drops further clicks until the pending click has been
        // handled, so a double tap on Next doesn't start two crops.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btLeft, "method 'rotateLeft'");
        leftButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rotateLeft(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btRight, "method 'rotateRight'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rotateRight(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btBack, "method 'navigateBack'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateBack();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may be called once only; clearing target below makes any second call throw.
        CropFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cropView = null;
        target.llRoot = null;

        nextButton.setOnClickListener(null);
        nextButton = null;
        leftButton.setOnClickListener(null);
        leftButton = null;
        rightButton.setOnClickListener(null);
        rightButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
