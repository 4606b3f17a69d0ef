// Stand-in for Google Mobile Ads' internal dependency provider.
package app.ads3;

public interface InstanceProvider {
    Object create();
}
