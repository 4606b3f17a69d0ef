/*
 * Shared default index constant, read by the ad SDK initialization listeners.
 */
package ads.helper;

public class AdDefaults {

    public static final int DEFAULT_INDEX = 0;
}
