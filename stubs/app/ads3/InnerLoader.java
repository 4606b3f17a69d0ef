// Stand-in for Google Mobile Ads' internal loader a mediation loader wraps.
package app.ads3;

public interface InnerLoader extends RequestHandler {
}
