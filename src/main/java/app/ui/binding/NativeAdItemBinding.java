/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a frame, a title, a
 * ViewNativeAd view, a RecyclerView and a footer text. Inflation always goes through bind, which
 * finds the five children in order and builds the only instance. If any child is missing, bind
 * stops at the first missing one and throws with its resource name, so callers never get a binding
 * with null fields.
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

import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;
import com.jalvevia.practice.vehicle.dmv.admob.nativeAds.view.ViewNativeAd;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Uses the ViewNativeAd type from the app's admob package, so the layout must declare that
     * exact class under this id or the typed lookup fails.
     */
    @NonNull
    public final ViewNativeAd nativeAdView;

    /**
     * Found under IdRes.itemRecyclerView, not a generic recycler id, so the layout's id must match
     * that name.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private NativeAdItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull TextView titleText,
        @NonNull ViewNativeAd nativeAdView, @NonNull RecyclerView recyclerView,
        @NonNull TextView footerText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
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
    public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout's own root, which is
        // what bind expects; a non-null parent is used only to build layout params.
        View root = inflater.inflate(LayoutRes.nativeAdItem, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in the same order as the constructor's parameters. The first failure
            // ends the search, so later children are never checked.
            id = IdRes.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = IdRes.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = IdRes.nativeAdView;
            ViewNativeAd nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = IdRes.itemRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new NativeAdItemBinding((ConstraintLayout) rootView, frameLayout, titleText,
                nativeAdView, recyclerView, footerText);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name for the message, and it throws Resources.NotFoundException if the id is
        // not a valid resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
