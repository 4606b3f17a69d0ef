package ads.helper;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the flags API reply. A usable reply is cached under "APIResponce"; otherwise the cached
 * copy is used.
 */
public class FlagsResponseHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            if (responseBody != null && responseBody.length > 0) {
                String apiResponse = new String(responseBody);
                // An empty JSON array followed by CRLF counts as no data and falls through to the
                // cached response.
                if (!apiResponse.equals("[]\r\n")) {
                    JSONObject apiResponseJson = new JSONObject(apiResponse);
                    // If response if object and not null
                    AdsConfig.setFlags(apiResponseJson);
                    if (AdsConfig.getFlags() != null) {
                        // The reply is saved before parsing, so a later failed request can replay
                        // it.
                        AdsPreferences.putString(AdsConfig.getActivity(), "APIResponce", apiResponse);
                        AdsConfig.parseAdsResponse(apiResponseJson);
                        return;
                    }
                }
                // The "0" default means nothing has been cached yet.
                String savedResponse = AdsPreferences.getString(AdsConfig.getActivity(), "APIResponce", "0");
                if (savedResponse == null || savedResponse.equals("[]\r\n") || savedResponse.equals("0")) {
                    ((SplashActivity) AdsConfig.getActivity()).openNextScreen();
                    return;
                } else {
                    JSONObject apiResponseJson = new JSONObject(savedResponse);
                    // If response if object and not null
                    AdsConfig.setFlags(apiResponseJson);
                    if (AdsConfig.flags != null) {
                        AdsConfig.parseAdsResponse(apiResponseJson);
                        return;
                    }
                }
            }
            ((SplashActivity) AdsConfig.getActivity()).checkUpdateThenNavigate();
        } catch (JSONException e) {
            // A malformed live or cached reply is handled as a failed request: the cached reply,
            // else the next screen.
            e.printStackTrace();
            onFailure(statusCode, headers, responseBody, e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable e) {
        // On network failure only the cached response is used; with no cache, or a malformed one,
        // the next screen opens.
        try {
            String apiResponse = AdsPreferences.getString(AdsConfig.getActivity(), "APIResponce", "0");
            if (apiResponse == null || apiResponse.equals("[]\r\n") || apiResponse.equals("0")) {
                ((SplashActivity) AdsConfig.getActivity()).openNextScreen();
            } else {
                JSONObject apiResponseJson = new JSONObject(apiResponse);
                // If response if object and not null
                AdsConfig.setFlags(apiResponseJson);
                if (AdsConfig.flags != null) {
                    AdsConfig.parseAdsResponse(apiResponseJson);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ((SplashActivity) AdsConfig.getActivity()).openNextScreen();
        }
    }
}
