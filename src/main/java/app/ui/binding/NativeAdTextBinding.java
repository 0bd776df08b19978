/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a frame, a Material
 * button, a title text, an inner content layout, a ViewNativeAd view, a RecyclerView and a footer
 * text. The inflate overloads and external callers all go through bind, which checks the seven
 * children one after another. bind builds the single instance only when all of them exist, and
 * otherwise throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;
import com.jalvevia.practice.vehicle.dmv.admob.nativeAds.view.ViewNativeAd;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton button;

    /**
     * Shares IdRes.titleText with other layouts in this package; a lookup only ever searches under
     * the root it is given.
     */
    @NonNull
    public final TextView titleText;

    /**
     * A nested ConstraintLayout, separate from the outer rootView that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewNativeAd nativeAdView;

    /**
     * Found under IdRes.textRecyclerView, so this layout's recycler must declare that id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, so each parameter has already been checked to be non-null.
     */
    private NativeAdTextBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull MaterialButton button,
        @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
        @NonNull ViewNativeAd nativeAdView, @NonNull RecyclerView recyclerView,
        @NonNull TextView footerText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.button = button;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.nativeAdView = nativeAdView;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent or container layout params; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so that inflate hands back the layout's own root, which
        // bind needs, instead of the parent.
        View root = inflater.inflate(LayoutRes.nativeAdText, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or NullPointerException is
            // thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdTextBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Seven lookups in fixed order, each one storing its id first so that a break leaves
            // the failing id behind.
            id = IdRes.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = IdRes.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = IdRes.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = IdRes.nativeAdView;
            ViewNativeAd nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // For example, if the frame, button, title, content layout and ad view are all found
            // but this recycler is not, the error names IdRes.textRecyclerView and the footer is
            // never looked up.
            id = IdRes.textRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new NativeAdTextBinding((ConstraintLayout) rootView, frameLayout, button,
                titleText, contentLayout, nativeAdView, recyclerView, footerText);
        }
        // Reached only after a break. If the id is not a valid resource, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
