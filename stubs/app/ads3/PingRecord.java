// Stand-in for Google Mobile Ads' internal offline ping sender: collects the URLs it sent.
package app.ads3;

import java.util.ArrayList;
import java.util.List;

public class PingRecord {
    public final List<String> sent = new ArrayList<>();

    public void send(String url) {
        sent.add(url);
    }
}
