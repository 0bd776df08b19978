/*
 * Reports the Kotlin runtime version, or null when Kotlin classes are absent.
 */
package components;

import kotlin.KotlinVersion;

public abstract class VersionProbe {
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
