// Stand-in for Google Mobile Ads' internal native-ad options the loader builder keeps.
package app.ads3;

public class NativeOptions {
}
