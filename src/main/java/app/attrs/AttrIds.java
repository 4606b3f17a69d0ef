/*
 * Static arrays of attribute resource ids, one per styled element: colour state list item, font
 * family, font, gradient and gradient item. Platform attributes appear as android.R.attr constants
 * and the others as plain integers.
 */
package app.attrs;

public final class AttrIds {

    public static final int[] colorStateListItem = {
        android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968664, 2130969181
    };

    public static final int[] fontFamily = {
        2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084
    };

    public static final int[] fontFamilyFont = {
        android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
        android.R.attr.fontVariationSettings, 2130969076, 2130969085, 2130969086, 2130969087, 2130969793
    };

    public static final int[] gradientColor = {
        android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
        android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
        android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
    };

    /**
     * The gradient item uses only the platform color and offset attributes.
     */
    public static final int[] gradientColorItem = {
        android.R.attr.color, android.R.attr.offset
    };
}
