// Stand-in for Google Mobile Ads' internal failure callback.
package app.ads3;

public interface FailureListener {
    void onFailure();
}
