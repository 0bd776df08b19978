/*
 * Tints Material surface colors to show elevation. The Context constructor reads the enable flag,
 * overlay color, accent tint, surface color and display density from theme attributes, defaulting
 * missing values to false or 0. applyOverlay changes only colors whose opaque form equals the
 * surface color. compositeOverlay layers the overlay color at an alpha that grows with elevation
 * in dp, adds a faint accent tint when one is set, and restores the original alpha.
 */
package theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class SurfaceOverlay {
  // Alpha of the tint color layered over the surface, about 2% of full opacity.
  private static final int OVERLAY_ALPHA = (int) Math.round(255 * 0.02);

  private final boolean enabled;
  private final int overlayColor;
  private final int tintColor;
  private final int surfaceColor;
  private final float displayDensity;

  public SurfaceOverlay(Context context) {
    this(
        MaterialAttributes.resolveBoolean(
            context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(
            context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(
            context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(
            context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Ignores the input's alpha, so translucent variants of the surface color still qualify.
   */
  private boolean isSurfaceColor(int originalColor) {
    int opaqueColor = ColorUtils.setAlphaComponent(originalColor, 255);
    return opaqueColor == surfaceColor;
  }

  /**
   * Returns 0 when the density or the elevation is not positive. Otherwise it returns (2 + 4.5 *
   * ln(1 + dp)) / 100, capped at 1. For example, 16 px at density 2 is 8 dp, and ln 9 ≈ 2.197
   * gives (2 + 9.89) / 100 ≈ 0.119.
   */
  public float calculateOverlayAlpha(float elevationDevicePixels) {
    if (displayDensity <= 0 || elevationDevicePixels <= 0) {
      return 0;
    }

    // Calculates a percentage based on the elevation
    float elevationDp = elevationDevicePixels / displayDensity;
    return Math.min((2 + 4.5f * (float) Math.log1p(elevationDp)) / 100f, 1);
  }

  public int compositeOverlay(int originalColor, float elevationDevicePixels) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevationDevicePixels);

    int alpha = Color.alpha(originalColor);
    // The layering is done on an opaque copy, so the input's transparency does not weaken the
    // overlay.
    int opaqueOriginal = ColorUtils.setAlphaComponent(originalColor, 255);
    int overlaidColor = MaterialColors.layer(opaqueOriginal, this.overlayColor, overlayAlphaFraction);

    // If an overlay was applied and a tint color was provided, apply it to the result of the
    // original color and the surface overlay. Otherwise, apply no tint.
    if (overlayAlphaFraction > 0 && tintColor != 0) {
      overlaidColor =
          MaterialColors.layer(
              overlaidColor, ColorUtils.setAlphaComponent(this.tintColor, OVERLAY_ALPHA));
    }

    // Puts back the caller's original alpha so that only the RGB channels change.
    return ColorUtils.setAlphaComponent(overlaidColor, alpha);
  }

  public int applyOverlay(int originalColor, float elevationDevicePixels) {
    // When the overlay is disabled or the color is not the surface color, the input is returned
    // unchanged.
    return enabled && isSurfaceColor(originalColor)
        ? compositeOverlay(originalColor, elevationDevicePixels)
        : originalColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Takes already-resolved values directly instead of reading them from a theme.
   */
  public SurfaceOverlay(
      boolean enabled,
      int overlayColor,
      int tintColor,
      int surfaceColor,
      float displayDensity) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.tintColor = tintColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }
}
