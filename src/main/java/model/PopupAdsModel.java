package model;

/**
 * One app of the Flags' "Popup_Ads" list.
 */
public class PopupAdsModel {
    /**
     * All four fields are public strings and start as null.
     */
    public String appId;
    public String appName;
    public String appIcon;
    public String appDescription;
}
