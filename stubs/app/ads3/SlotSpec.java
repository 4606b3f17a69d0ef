// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) media period id.
package app.ads3;

public class SlotSpec {
}
