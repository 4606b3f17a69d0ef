// Stand-in for Google Mobile Ads' internal client version: the Play services client version.
package app.ads3;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class Version {
    public static final int code = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
