// Stand-in for Google Mobile Ads' internal ad-response loader interface.
package app.ads3;

import com.google.android.gms.internal.ads.bl;

public interface RequestHandler {
    boolean canHandle(QueryRequest request, bl info);

    Future loadAsync(QueryRequest request, bl info);
}
