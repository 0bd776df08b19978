/*
 * Binds a native ad card layout whose ConstraintLayout root holds three MaterialCardViews, a
 * ViewNativeAd and eight text views. inflate inflates the layout and passes the tree to bind. bind
 * checks the twelve children one by one in declaration order and calls the private constructor
 * only when every lookup succeeds, so no field of a returned binding is null. A missing child
 * stops the search with a NullPointerException whose message names that child's resource id.
 * getRoot exposes the ConstraintLayout, narrowing the ViewBinding return type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.jalvevia.practice.vehicle.dmv.IdRes;
import com.jalvevia.practice.vehicle.dmv.LayoutRes;
import com.jalvevia.practice.vehicle.dmv.admob.nativeAds.view.ViewNativeAd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView topCard;

  @NonNull
  public final MaterialCardView middleCard;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final ViewNativeAd adView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final TextView sponsoredText;

  @NonNull
  public final TextView badgeText;

  private NativeAdCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView topCard,
      @NonNull MaterialCardView middleCard, @NonNull MaterialCardView bottomCard,
      @NonNull ViewNativeAd adView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView callToActionText, @NonNull TextView sponsoredText,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.topCard = topCard;
    this.middleCard = middleCard;
    this.bottomCard = bottomCard;
    this.adView = adView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.callToActionText = callToActionText;
    this.sponsoredText = sponsoredText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view joins it through addView below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutRes.nativeAdCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdCardBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twelve lookups, so after a break it names the first missing
    // view. A layout lacking both priceText and badgeText reports priceText only.
    int id;
    missingId: {
      // Each lookup searches below the root, so an id placed on the ConstraintLayout itself is not
      // found.
      id = IdRes.topCard;
      MaterialCardView topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = IdRes.middleCard;
      MaterialCardView middleCard = ViewBindings.findChildViewById(rootView, id);
      if (middleCard == null) {
        break missingId;
      }

      id = IdRes.bottomCard;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      // The generic result is assigned to ViewNativeAd, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-id message.
      id = IdRes.adView;
      ViewNativeAd adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The title and subtitle come from the cardTitleText and cardSubtitleText ids; the text ids
      // that follow are read without a card prefix.
      id = IdRes.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = IdRes.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = IdRes.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = IdRes.callToActionText;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      id = IdRes.sponsoredText;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      id = IdRes.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve children resolve; a root of
      // another type throws ClassCastException here.
      return new NativeAdCardBinding((ConstraintLayout) rootView, topCard, middleCard, bottomCard,
          adView, titleText, subtitleText, descriptionText, priceText, ratingText, callToActionText,
          sponsoredText, badgeText);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName converts
    // it to the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
