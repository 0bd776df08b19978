/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a frame, a Material
 * button, an inner content layout, a ViewNativeAd view, a progress bar, a RecyclerView and a
 * footer text. Each path to an instance runs through bind, which resolves the seven children in a
 * fixed order and calls the private constructor only when all of them are found. The first missing
 * child stops the search and becomes the subject of a NullPointerException, so a returned binding
 * always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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

public final class NativeAdListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton button;

    /**
     * A nested ConstraintLayout found by id, kept apart from rootView, which is the outer layout
     * returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewNativeAd nativeAdView;

    /**
     * Found under IdRes.listProgressBar, which is not the same id as the progressBar id used
     * elsewhere in this package.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under IdRes.listRecyclerView, so this layout's recycler must carry that id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    /**
     * Private: instances come only from bind, once all seven lookups have succeeded.
     */
    private NativeAdListBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull MaterialButton button,
        @NonNull ConstraintLayout contentLayout, @NonNull ViewNativeAd nativeAdView,
        @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
        @NonNull TextView footerText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.button = button;
        this.contentLayout = contentLayout;
        this.nativeAdView = nativeAdView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place the returned root in the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root and not the parent.
        // Attaching, if asked for, is done by the next step.
        View root = inflater.inflate(LayoutRes.nativeAdList, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The id variable is overwritten before each lookup, so at any break it names the
            // child that was not found.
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

            // If the first five lookups succeed and this one fails, id is IdRes.listProgressBar,
            // and that resource's name appears in the exception message.
            id = IdRes.listProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdRes.listRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new NativeAdListBinding((ConstraintLayout) rootView, frameLayout, button,
                contentLayout, nativeAdView, progressBar, recyclerView, footerText);
        }
        // getResourceName throws Resources.NotFoundException if id is not a valid resource, in
        // which case that exception replaces the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
