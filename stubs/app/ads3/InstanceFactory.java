// Stand-in for Google Mobile Ads' internal dependency factory (a provider that builds each time).
package app.ads3;

public interface InstanceFactory extends InstanceProvider {
}
