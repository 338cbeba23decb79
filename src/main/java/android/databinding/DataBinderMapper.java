/*
 * Resolves data-binding lookups for the app's six binding layouts. getLayoutId turns the tag on a
 * root view into a layout resource id, and getDataBinder turns that id into a binding object for
 * the view. Both methods list the same six layouts, so a layout added to one needs its entry in
 * the other.
 */
package android.databinding;

import android.view.View;

import com.gartenex.mispa.R;
import com.gartenex.mispa.databinding.FragmentArtworkBinding;
import com.gartenex.mispa.databinding.FragmentCameraBinding;
import com.gartenex.mispa.databinding.IncludeDeniedCameraBinding;
import com.gartenex.mispa.databinding.IncludeTutorialBinding;
import com.gartenex.mispa.databinding.ItemArtworkBinding;
import com.gartenex.mispa.databinding.ItemShareBinding;

/**
 * Maps each binding layout of the app to its binding class, and a root's tag to its layout.
 */
class DataBinderMapper {
    // The manifest's minSdkVersion, read by ViewDataBinding.
    static final int TARGET_MIN_SDK = 16;

    /**
     * Compares the id against each layout in turn, and returns null for an id that matches none.
     * The bind call itself checks the view's tag: ItemShareBinding.bind, for one, throws when the
     * tag doesn't match.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_camera) {
            return FragmentCameraBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.include_denied_camera) {
            return IncludeDeniedCameraBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_artwork) {
            return FragmentArtworkBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.include_tutorial) {
            return IncludeTutorialBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_artwork) {
            return ItemArtworkBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_share) {
            return ItemShareBinding.bind(view, bindingComponent);
        }
        return null;
    }

    int getLayoutId(String tag) {
        // The null check has to come first, because a switch on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Matching is exact, so a tag with any other spelling or suffix falls through to 0, which
        // is not a layout id here.
        switch (tag) {
            case "layout/fragment_camera_0":
                return R.layout.fragment_camera;
            case "layout/include_denied_camera_0":
                return R.layout.include_denied_camera;
            case "layout/fragment_artwork_0":
                return R.layout.fragment_artwork;
            case "layout/include_tutorial_0":
                return R.layout.include_tutorial;
            case "layout/item_artwork_0":
                return R.layout.item_artwork;
            case "layout/item_share_0":
                return R.layout.item_share;
        }
        return 0;
    }
}
