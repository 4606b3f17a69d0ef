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
                String APIResponce = new String(responseBody);
                // An empty JSON array followed by CRLF counts as no data and falls through to the
                // cached response.
                if (!APIResponce.equals("[]\r\n")) {
                    JSONObject APIResponceObj = new JSONObject(APIResponce);
                    // If response if object and not null
                    AdsConfig.setFlags(APIResponceObj);
                    if (AdsConfig.getFlags() != null) {
                        // The reply is saved before parsing, so a later failed request can replay
                        // it.
                        AdsPreferences.putString(AdsConfig.getActivity(), "APIResponce", APIResponce);
                        AdsConfig.parseAdsResponse(APIResponceObj);
                        return;
                    }
                }
                // The "0" default means nothing has been cached yet.
                String savedResponce = AdsPreferences.getString(AdsConfig.getActivity(), "APIResponce", "0");
                if (savedResponce == null || savedResponce.equals("[]\r\n") || savedResponce.equals("0")) {
                    ((SplashActivity) AdsConfig.getActivity()).openNextScreen();
                    return;
                } else {
                    JSONObject APIResponceObj = new JSONObject(savedResponce);
                    // If response if object and not null
                    AdsConfig.setFlags(APIResponceObj);
                    if (AdsConfig.flags != null) {
                        AdsConfig.parseAdsResponse(APIResponceObj);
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
            String APIResponce = AdsPreferences.getString(AdsConfig.getActivity(), "APIResponce", "0");
            if (APIResponce == null || APIResponce.equals("[]\r\n") || APIResponce.equals("0")) {
                ((SplashActivity) AdsConfig.getActivity()).openNextScreen();
            } else {
                JSONObject APIResponceObj = new JSONObject(APIResponce);
                // If response if object and not null
                AdsConfig.setFlags(APIResponceObj);
                if (AdsConfig.flags != null) {
                    AdsConfig.parseAdsResponse(APIResponceObj);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ((SplashActivity) AdsConfig.getActivity()).openNextScreen();
        }
    }
}
