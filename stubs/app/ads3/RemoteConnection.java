// Stand-in for Google Mobile Ads' internal remote service connection: answers one request.
package app.ads3;

public interface RemoteConnection {
    Object call(RemoteRequest request) throws Exception;
}
