// Stand-in for Play asset delivery's internal pack storage: counts the updates it was told of.
package app.assetpack;

public class AssetPackStorage {
    public int updates;

    public void notifyUpdated() {
        updates++;
    }
}
