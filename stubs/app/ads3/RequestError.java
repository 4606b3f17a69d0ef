// Stand-in for Google Mobile Ads' internal (bundled Volley) request error.
package app.ads3;

public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
