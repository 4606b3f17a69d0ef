// Stand-in for Google Mobile Ads' internal ad-manager ad view options.
package options;

public class ViewOptions {
    public boolean manualImpressions;
    public Object delegate;
}
