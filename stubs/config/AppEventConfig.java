// Stand-in for Google Mobile Ads' internal app-event listener handle.
package config;

public class AppEventConfig {
}
