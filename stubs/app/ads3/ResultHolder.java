// Stand-in for Google Mobile Ads' internal client-event source: its context, how a result key maps
// to a result, and where finished events are reported.
package app.ads3;

import android.content.Context;

public class ResultHolder {
    public final Context context;
    public final Mapper resultMapper;
    public final EventReporter reporter;

    public ResultHolder(Context context, Mapper resultMapper, EventReporter reporter) {
        this.context = context;
        this.resultMapper = resultMapper;
        this.reporter = reporter;
    }

    public interface Mapper {
        Object map(String key);
    }
}
