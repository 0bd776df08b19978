/*
 * Binds a radio card item under a MaterialCardView root: an icon, a RadioButton and a label.
 * inflate inflates the layout and passes it to bind. bind looks up the three children in order and
 * returns a binding with all three set. If one is missing, it throws a NullPointerException naming
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final TextView labelText;

  private RadioCardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
      @NonNull RadioButton selectRadio, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.selectRadio = selectRadio;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached by addView below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(LayoutRes.radioCardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCardItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the break leaves the missing view's id here; with the icon
    // present but the RadioButton absent, the message names the radioCardButton id.
    int id;
    missingId: {
      id = IdRes.radioCardIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.radioCardButton;
      // Assigned to RadioButton, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      RadioButton selectRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      id = IdRes.radioCardLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; it is cast only after the three children are found.
      return new RadioCardItemBinding((MaterialCardView) rootView, iconView, selectRadio,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
