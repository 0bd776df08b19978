/*
 * Wraps the native-ad recycler layout, inflated from LayoutRes.nativeAdRecycler, in typed fields:
 * a root ConstraintLayout plus a frame, a MaterialButton, an inner content ConstraintLayout, the
 * ViewNativeAd, a RecyclerView and a title text. inflate inflates the layout and calls bind. bind
 * finds all six children by id, then builds the binding through the private constructor, so no
 * field is ever null.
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

public final class NativeAdRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewNativeAd nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private NativeAdRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MaterialButton button,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewNativeAd nativeAdView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.button = button;
    this.contentLayout = contentLayout;
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root is then not attached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of through LayoutInflater. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutRes.nativeAdRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = IdRes.button;
      // A view under IdRes.button that is not a MaterialButton throws ClassCastException at this
      // assignment instead of reaching the null check.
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

      id = IdRes.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.titleText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The cast to ConstraintLayout throws if
      // the root has another class.
      return new NativeAdRecyclerBinding((ConstraintLayout) rootView, frameLayout, button,
          contentLayout, nativeAdView, recyclerView, textView);
    }
    // id names the first missing child in lookup order. If both the button and the RecyclerView
    // are missing, only IdRes.button is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
