// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) load event info.
package app.ads3;

public class LoadInfo {
}
