package model;

/**
 * One app of the Flags' "Trending_Apps" list.
 */
public class TrendingAppsModel {
    /**
     * The same four fields as PopupAdsModel, each starting as null.
     */
    public String appId;
    public String appName;
    public String appIcon;
    public String appDescription;
}
