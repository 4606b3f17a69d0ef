// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) timeline period.
package app.ads3;

public class AdType {
}
