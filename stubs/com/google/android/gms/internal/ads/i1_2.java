// Stand-in for Google Mobile Ads' internal (bundled Volley) request: cancel flag, delivery of the
// parsed response (e), markers (d) and finish (f), and the error listener h under lock g.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.ads3.ErrorListener;

public abstract class i1_2 {
    public final Object g = new Object();
    public ErrorListener h;
    public boolean canceled;
    public final List<String> markers = new ArrayList<>();
    public boolean finished;

    public boolean l() {
        return canceled;
    }

    public abstract void e(Object response);

    public void d(String marker) {
        markers.add(marker);
    }

    public void f(String tag) {
        markers.add(tag);
        finished = true;
    }
}
