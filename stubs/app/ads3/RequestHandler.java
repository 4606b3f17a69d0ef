// Stand-in for Google Mobile Ads' internal ad-response loader interface.
package app.ads3;

import com.google.android.gms.internal.ads.AdConfiguration;

public interface RequestHandler {
    boolean canHandle(QueryRequest request, AdConfiguration info);

    Future loadAsync(QueryRequest request, AdConfiguration info);
}
