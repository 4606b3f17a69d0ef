// Stand-in for Google Mobile Ads' internal client-event source: its context, how a result key maps
// to a result, and where finished events are reported.
package app.ads3;

import android.content.Context;

public class ResultHolder {
    public Context context;
    public Mapper resultMapper;
    public EventReporter reporter;

    public interface Mapper {
        Object map(String key);
    }
}
