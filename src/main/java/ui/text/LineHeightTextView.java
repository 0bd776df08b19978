package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import v4.k_2;

/**
 * Applies a line height from the text appearance style only when the theme flag allows it and the
 * view sets none itself.
 */
public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private void applyLineHeight(Resources.Theme theme, int styleResId) {
        TypedArray attributes = theme.obtainStyledAttributes(styleResId, k_2.r4);
        int lineHeight = getFirstDimensionPixelSize(getContext(), attributes, k_2.t4, k_2.u4);
        attributes.recycle();
        // Negative means neither attribute resolved, so the current line height is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        return l5.b_2.b(context, v4.a_2.S, true);
    }

    private static int getLineHeightStyle(Resources.Theme theme, AttributeSet attrs, int defAttrStyle, int defStyle) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, k_2.v4, defAttrStyle, defStyle);
        // -1 marks that no style resource is set, and the caller skips on it.
        int styleResId = attributes.getResourceId(k_2.w4, -1);
        attributes.recycle();
        return styleResId;
    }

    private void applyLineHeightFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set on the view itself takes precedence over the one from the
            // appearance style.
            if (!hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int styleResId = getLineHeightStyle(theme, attrs, defStyleAttr, defStyleRes);
                if (styleResId != -1) {
                    applyLineHeight(theme, styleResId);
                }
            }
        }
    }

    // Returns the first non-negative dimension among the given indices, or -1.
    private static int getFirstDimensionPixelSize(Context context, TypedArray attributes, int... indices) {
        int value = -1;
        for (int i = 0; i < indices.length && value < 0; i++) {
            value = l5.c_2.d(context, attributes, indices[i], -1);
        }
        return value;
    }

    private static boolean hasLineHeightAttr(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = theme.obtainStyledAttributes(attrs, k_2.v4, defStyleAttr, defStyleRes);
        int dimensionPixelSize = getFirstDimensionPixelSize(context, attributes, k_2.x4, k_2.y4);
        attributes.recycle();
        return dimensionPixelSize != -1;
    }

    @Override
    public void setTextAppearance(Context context, int styleResId) {
        super.setTextAppearance(context, styleResId);
        // Only the enabled flag is checked here, so the new appearance's line height replaces one
        // set directly on the view.
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), styleResId);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context passes through r5.a_2.c before super sees it, and defStyleRes is always 0.
        super(r5.a_2.c(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyLineHeightFromAttrs(attrs, defStyleAttr, 0);
    }

}
