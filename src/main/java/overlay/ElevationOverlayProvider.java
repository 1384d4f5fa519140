/*
 * Captures once, at construction, whether the current theme enables elevation overlays, the
 * theme's overlay, overlay accent and surface colors, and the display density. A missing attribute
 * falls back to false or to color 0.
 */
package overlay;

import android.content.Context;

import attrs.ThemeAttributes;

import colors.ThemeColors;

import com.syberix.doctor.R;

/**
 * Reads the elevation overlay settings and colors of the theme and the screen density.
 */
public final class ElevationOverlayProvider {

  /**
   * Math.round(5.1) rounds to 5, so the default elevation is 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1);

  public final boolean elevationOverlayEnabled;
  public final int overlayColor;
  public final int overlayAccentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayProvider(Context context) {
    this.elevationOverlayEnabled =
        ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayColor, 0);
    this.overlayAccentColor = ThemeColors.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = ThemeColors.resolveColor(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
