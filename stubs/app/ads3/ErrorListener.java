// Stand-in for Google Mobile Ads' internal (bundled Volley) error listener.
package app.ads3;

public interface ErrorListener {
    void onError(RequestError error);
}
