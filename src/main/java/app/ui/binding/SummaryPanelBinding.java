/*
 * Binds a summary panel: a ConstraintLayout root holding an image, a title and a subtitle. inflate
 * inflates the summaryPanel layout and passes it to bind. bind checks the three children in order
 * and throws a NullPointerException naming the first one not found. contentLayout refers to the
 * root object itself, so it and getRoot give the same view. The child ids match
 * SummaryItemBinding's, and only the inflated layout differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private SummaryPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params suited to it; the view is attached only through addView
    // below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(LayoutRes.summaryPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast above has already succeeded by this point, so a non-ConstraintLayout root
      // fails before any child is checked.
      id = IdRes.summaryImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked after the image, so if the image and the title are both absent only summaryImage
      // is reported.
      id = IdRes.summaryTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.summarySubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SummaryPanelBinding((ConstraintLayout) rootView, contentLayout, imageView,
          titleText, subtitleText);
    }
    // id holds the id of the failed lookup; getResourceName converts it into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
