// Stand-in for Google Mobile Ads' internal request sent over a remote service connection.
package app.ads3;

import android.os.Bundle;

public final class RemoteRequest {
    public final Bundle params;

    public RemoteRequest(Bundle params) {
        this.params = params;
    }
}
