/*
 * Binds a radio row item under a ConstraintLayout root: an icon, a RadioButton, a title and a
 * subtitle. inflate inflates the layout and delegates to bind, which looks up the four children in
 * order by their radioRow ids. The first missing child ends the search with a NullPointerException
 * naming it; otherwise the private constructor stores all four. Unlike the radio card item, the
 * root here is a ConstraintLayout, not a card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private RadioRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull RadioButton selectRadio, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.selectRadio = selectRadio;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView runs only for a true
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.radioRowItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRowItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the missing view. For example, with the
    // icon and button present but the title missing, radioRowTitle is reported even if the
    // subtitle is missing too.
    int id;
    missingId: {
      id = IdRes.radioRowIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.radioRowButton;
      // A view of another class under this id throws ClassCastException on this assignment, not
      // the missing-id error.
      RadioButton selectRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      id = IdRes.radioRowTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.radioRowSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Cast only after all four children resolve; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RadioRowItemBinding((ConstraintLayout) rootView, iconView, selectRadio, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
