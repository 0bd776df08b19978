/*
 * Gives typed access to an avatar card's background image, shaped avatar image and title text
 * under a MaterialCardView root. inflate builds the view tree from its layout and passes it to
 * bind. bind looks up each child by id, and it creates the binding only after every lookup
 * succeeds. Callers that already hold an inflated view can call bind directly, and getRoot returns
 * the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  private AvatarCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageBackground, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but the view is
    // not attached here; addView below attaches it once, and only when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(LayoutRes.avatarCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found, and the error message names that view.
    int id;
    missingId: {
      id = IdRes.avatarBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = IdRes.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = IdRes.avatarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a root of another type throws ClassCastException
      // here, even after all three children were found.
      return new AvatarCardBinding((MaterialCardView) rootView, imageBackground, avatarImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
