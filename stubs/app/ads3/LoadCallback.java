// Stand-in for Google Mobile Ads' internal JS engine load callback.
package app.ads3;

public interface LoadCallback {
    void onTimeout(int code);
}
