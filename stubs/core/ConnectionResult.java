// Stand-in for the vendor client SDK's connection result (0 means connected).
package core;

public final class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
