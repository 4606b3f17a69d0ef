/*
 * Declares a no-argument callback that signals some work has completed.
 */
package app.ads.dispatch;

public interface CompletionListener {
    void onComplete();
}
