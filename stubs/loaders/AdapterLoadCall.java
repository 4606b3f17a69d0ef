// Stand-in for Google Mobile Ads' internal adapter load: answers the loaded response for the
// request's adapter.
package loaders;

import java.util.concurrent.Callable;

import app.ads3.AdapterSpec;
import app.ads3.LoaderFactory;
import app.ads3.MultiTypeHolder;
import app.ads3.QueryRequest;
import com.google.android.gms.internal.ads.AdConfiguration;

public final class AdapterLoadCall implements Callable<Object> {
    public final LoaderFactory factory;
    public final QueryRequest request;
    public final AdConfiguration info;

    public AdapterLoadCall(LoaderFactory factory, QueryRequest request, AdConfiguration info) {
        this.factory = factory;
        this.request = request;
        this.info = info;
    }

    @Override
    public Object call() {
        return new MultiTypeHolder(request, info, ((AdapterSpec) request.target.details).getAdapter());
    }
}
