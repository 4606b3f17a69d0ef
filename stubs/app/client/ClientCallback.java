// Stand-in for the vendor client SDK's callback a client calls when its connection fails.
package app.client;

public interface ClientCallback {
    void cleanup();
}
