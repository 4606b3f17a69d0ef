// Stand-in for Google Mobile Ads' AdRequest under the renamed wrapper name the code uses
// (adcore.AdRequest, made from its AdRequestBuilder); it carries nothing.
package adcore;

public class AdRequest {

    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
    }
}
