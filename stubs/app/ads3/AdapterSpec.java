// Stand-in for Google Mobile Ads' internal mediation adapter description: the adapter class name.
package app.ads3;

public class AdapterSpec {
    public final String adapter;

    public AdapterSpec(String adapter) {
        this.adapter = adapter;
    }

    public String getAdapter() {
        return adapter;
    }
}
