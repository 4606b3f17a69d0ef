// Stand-in for Google Mobile Ads' internal JS engine load: pending (0) until it settles; rejecting
// marks it -1.
package app.ads3;

public class LoadRequest {
    public int status;
    public boolean released;

    public int getStatus() {
        return status;
    }

    public void reject() {
        status = -1;
    }

    public void release() {
        released = true;
    }
}
