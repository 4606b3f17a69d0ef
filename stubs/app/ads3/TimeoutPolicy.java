// Stand-in for Google Mobile Ads' internal mediation timeout settings.
package app.ads3;

public class TimeoutPolicy {
}
