/*
 * Exposes one style resource id in a public static field that is not final.
 */
package app.theme;

public abstract class ThemeResources {
    public static int styleRes = 2131886127;
}
