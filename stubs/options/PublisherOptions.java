// Stand-in for Google Mobile Ads' internal publisher ad view options.
package options;

public class PublisherOptions {
    public boolean manualImpressions;
}
