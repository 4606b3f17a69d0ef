// Stand-in for Google Mobile Ads' internal engine flags.
package app.ads3;

public final class Flags {
    public static final FlagKey engineFailureReporting = new FlagKey("gads:engine:failure_reporting", true);
}
