package model;

/**
 * One "name:id" pair of a fallback list in the Flags, e.g. "admob:123".
 */
public class AdNetworkModel {
    public String networkName;
    public String networkId;

    /**
     * Both parts are kept as given; nothing is split or checked here.
     */
    public AdNetworkModel(String networkName, String networkId) {
        this.networkName = networkName;
        this.networkId = networkId;
    }
}
