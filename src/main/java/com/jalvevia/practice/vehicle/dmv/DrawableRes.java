/*
 * Exposes the flag drawable ids as static int fields, set once when the class is first used.
 */
package com.jalvevia.practice.vehicle.dmv;

/**
 * Same pattern as ColorRes: mutable public statics assigned in the static block.
 */
public abstract class DrawableRes {
    public static int flagEnglish;
    public static int flagSpanish;
    public static int flagArabic;
    public static int flagJapanese;
    public static int flagKorean;
    public static int flagHindi;

    public DrawableRes() {
    }

    static {
        // The static block runs on the first access to any field, so no field is read unset.
        // Because the fields are public and not final, any code can still reassign them.
        flagEnglish = R.drawable.flag_english;
        flagSpanish = R.drawable.flag_spanish;
        flagArabic = R.drawable.flag_arabic;
        flagJapanese = R.drawable.flag_japanese;
        flagKorean = R.drawable.flag_korean;
        flagHindi = R.drawable.flag_hindi;
    }
}
