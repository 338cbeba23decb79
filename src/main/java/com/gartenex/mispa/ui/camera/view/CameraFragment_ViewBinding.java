/*
 * Binds CameraFragment's views and clicks from an inflated layout. The constructor looks up each
 * required view by id, fills the fragment's view fields, and wires debounced click listeners to
 * its annotated handler methods. It keeps those clicked views so unbind can detach them. unbind
 * clears the fragment's view fields and every listener, and works once per binding.
 */
package com.gartenex.mispa.ui.camera.view;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartenex.mispa.R;
import com.desmond.squarecamera.SquareCameraPreview;

public class CameraFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a second unbind sees null and throws.
   */
  private com.gartenex.mispa.ui.camera.view.CameraFragment target;

  /**
   * These five view references exist only so that unbind can remove their listeners.
   */
  private View viewAllowPermission;

  private View viewSwitchFlash;

  private View viewSwitchCamera;

  private View viewTakePicture;

  private View viewBrowse;

  public CameraFragment_ViewBinding(final com.gartenex.mispa.ui.camera.view.CameraFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted description names the field or
    // method in that error.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.scpPreview, "field 'previewView'", SquareCameraPreview.class);
    view = Utils.findRequiredView(source, R.id.btSwitchFlash, "field 'btSwitchFlash' and method 'switchFlash'");
    // The flash button is both a bound field and a click target, so it is looked up once and
    // reused.
    target.btSwitchFlash = Utils.castView(view, R.id.btSwitchFlash, "field 'btSwitchFlash'", AppCompatImageView.class);
    viewSwitchFlash = view;
    // Debounced listeners share one enabled flag and ignore clicks until the main thread
    // re-enables it, so a burst of taps on any of these buttons runs one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchFlash(clickedView);
      }
    });
    target.vShutter = Utils.findRequiredView(source, R.id.vShutter, "field 'vShutter'");
    target.llControlHolder = Utils.findRequiredView(source, R.id.llControlHolder, "field 'llControlHolder'");
    view = Utils.findRequiredView(source, R.id.btSwitchCamera, "method 'switchCamera'");
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.switchCamera(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAllowPermission, "method 'allowPermission'");
    viewAllowPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.allowPermission(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTakePicture, "method 'takePicture'");
    viewTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.takePicture(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btBrowse, "method 'browsePhotos'");
    viewBrowse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.browsePhotos(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    com.gartenex.mispa.ui.camera.view.CameraFragment target = this.target;
    // Guarded so that a double unbind fails loudly instead of reaching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.btSwitchFlash = null;
    target.vShutter = null;
    target.llControlHolder = null;

    // Listeners are removed so these views no longer call into the fragment.
    viewSwitchFlash.setOnClickListener(null);
    viewSwitchFlash = null;
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewAllowPermission.setOnClickListener(null);
    viewAllowPermission = null;
    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewBrowse.setOnClickListener(null);
    viewBrowse = null;
  }
}
