// Stand-in for Google Mobile Ads' internal GMSG handler: handles one message from an ad web view.
package app.ads3;

import java.util.Map;

public interface MessageHandler {
    void handle(Object host, Map params);
}
