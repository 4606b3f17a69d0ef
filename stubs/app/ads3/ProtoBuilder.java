// Stand-in for Google Mobile Ads' internal protobuf builder marker.
package app.ads3;

public interface ProtoBuilder {
}
