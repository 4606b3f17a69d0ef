// Stand-in for Google Mobile Ads' internal (bundled ExoPlayer) decoder reuse evaluation passed with
// a format change.
package app.ads3;

public class SessionListener extends ReuseEvaluation {
}
