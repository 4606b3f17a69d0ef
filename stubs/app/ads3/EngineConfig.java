// Stand-in for Google Mobile Ads' internal engine configuration.
package app.ads3;

public class EngineConfig {
}
