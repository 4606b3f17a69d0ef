package callback;

/**
 * What AdTimeoutTimer is given to report to while it waits for the ad SDKs; the timer itself moves
 * the splash on, so nothing is declared here.
 */
public interface TimeoutCallback {
}
