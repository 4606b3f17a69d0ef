// Stand-in for Google Mobile Ads' internal owner of a client event until it is complete.
package app.ads3;

public interface EventCallback {
    void attach(ProtoEvent event);

    void complete();
}
