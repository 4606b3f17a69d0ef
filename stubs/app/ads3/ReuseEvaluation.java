// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) decoder reuse evaluation.
package app.ads3;

public class ReuseEvaluation {
}
