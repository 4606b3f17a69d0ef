// Stand-in for Google Mobile Ads' internal mediation loader configuration.
package app.ads3;

public class LoaderConfiguration {
}
