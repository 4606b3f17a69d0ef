// Stand-in for Google Ad Manager's AdManagerAdRequest under the renamed wrapper name the code uses
// (adrewarded.RewardedAdRequest, made from its RewardedAdRequestBuilder); it carries nothing.
package adrewarded;

public class RewardedAdRequest {

    public RewardedAdRequest(RewardedAdRequestBuilder builder) {
    }

    public static class RewardedAdRequestBuilder {
    }
}
