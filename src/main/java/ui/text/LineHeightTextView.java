/*
 * An AppCompatTextView that takes its line height from a text appearance style when the theme flag
 * textAppearanceLineHeightEnabled resolves true, which is the default when the flag is unset. At
 * construction it wraps the context with MaterialThemeOverlay and skips the appearance lookup if
 * the view's own attributes already set a line height. setTextAppearance applies the style's line
 * height on every call, without that check. Both paths read android:lineHeight first and
 * lineHeight second, and a style that sets neither leaves the line height unchanged.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Supplies textViewStyle as the default style attribute for inflation from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private void applyLineHeight(Resources.Theme theme, int styleResId) {
        TypedArray attributes = theme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        int lineHeight = getFirstDimensionPixelSize(getContext(), attributes, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        attributes.recycle();
        // -1 means neither attribute was found; any non-negative value, including 0, is applied.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int getTextAppearanceStyle(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // -1 signals that no android:textAppearance is set, and the caller then skips the lookup.
        int styleResId = attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        attributes.recycle();
        return styleResId;
    }

    private void applyLineHeightFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set on the view or its default style takes precedence over the one in
            // its text appearance.
            if (!hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int styleResId = getTextAppearanceStyle(theme, attrs, defStyleAttr, defStyleRes);
                if (styleResId != -1) {
                    applyLineHeight(theme, styleResId);
                }
            }
        }
    }

    // Returns the first non-negative dimension among the given indices, or -1.
    private static int getFirstDimensionPixelSize(Context context, TypedArray attributes, int... indices) {
        int value = -1;
        // Stops at the first non-negative value: if android:lineHeight resolves to 20 px,
        // lineHeight is never read; if it gives -1, lineHeight is tried next.
        for (int i = 0; i < indices.length && value < 0; i++) {
            value = MaterialResources.getDimensionPixelSize(context, attributes, indices[i], -1);
        }
        return value;
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int dimensionPixelSize = getFirstDimensionPixelSize(context, attributes, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
        attributes.recycle();
        return dimensionPixelSize != -1;
    }

    @Override
    public void setTextAppearance(Context context, int styleResId) {
        // The line height is applied after super, so it replaces any line height super may have
        // set.
        super.setTextAppearance(context, styleResId);
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), styleResId);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context passes through MaterialThemeOverlay.wrap before super sees it, and defStyleRes is always 0.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        // Runs after super, so getContext() here returns the overlay-wrapped context.
        applyLineHeightFromAttrs(attrs, defStyleAttr, 0);
    }

}
