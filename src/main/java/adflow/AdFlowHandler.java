package adflow;

/**
 * What a screen does once an ad step ends: the ad managers and the ad timer call it under the name
 * of their own step, and each implementer defines one of the two forms (onAdClosed/onAdFailed or
 * launch/launchFallback) plus launchAndStop.
 */
public interface AdFlowHandler {

    /** Goes on at once, without an ad. */
    void launchAndStop();

    /** The ad was shown and closed. */
    default void onAdClosed() {
        launch();
    }

    /** No ad could be loaded or shown. */
    default void onAdFailed() {
        launchFallback();
    }

    /**
     * Both forms end in launchAndStop unless overridden, so an implementer that defines neither
     * form still goes on without an ad.
     */
    default void launch() {
        launchAndStop();
    }

    default void launchFallback() {
        launchAndStop();
    }

    /**
     * onSuccess and onFailure are the names the Google callbacks call; they lead into the same
     * closed and failed pair.
     */
    default void onSuccess() {
        onAdClosed();
    }

    default void onFailure() {
        onAdFailed();
    }

    /**
     * A failure to show is handled like a failure to load, so it also takes the fallback path.
     */
    default void onAdFailedToShow() {
        onAdFailed();
    }
}
