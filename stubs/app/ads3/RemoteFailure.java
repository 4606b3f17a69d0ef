// Stand-in for Google Mobile Ads' internal remote-creation failure.
package app.ads3;

public class RemoteFailure extends Exception {
    public RemoteFailure(Throwable cause) {
        super(cause);
    }
}
