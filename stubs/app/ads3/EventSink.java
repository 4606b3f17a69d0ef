// Stand-in for Google Mobile Ads' internal receiver of named ad events with parameters.
package app.ads3;

import java.util.Map;

public interface EventSink {
    void onEvent(String name, Map params);
}
