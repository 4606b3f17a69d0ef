// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) video renderer event listener type.
package app.ads3;

public interface VideoEventListener {
}
