/*
 * Binds a radio option card under a MaterialCardView root: a RadioButton and a label. inflate
 * creates the tree, and bind resolves the two children, failing with the name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final TextView labelText;

  private RadioOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull RadioButton selectRadio, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.selectRadio = selectRadio;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a true attachToParent adds the view and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.radioOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RadioButton is checked first, so if both children are absent only optionRadio is
      // reported.
      id = IdRes.optionRadio;
      RadioButton selectRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      // The label field is filled from the bodyText id, the same id constant NativeAdDialogBinding
      // uses, so the label view must carry that id.
      id = IdRes.bodyText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after both lookups; another root type throws
      // ClassCastException here.
      return new RadioOptionBinding((MaterialCardView) rootView, selectRadio, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
