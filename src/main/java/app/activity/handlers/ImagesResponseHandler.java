/*
 * Parses a JSON array of image entries from the server and appends each entry's "image" string,
 * wrapped in an ImageItem, to the shared AppConfig.images list. The loading dialog is dismissed on
 * both failure and success.
 */
package app.activity.handlers;

import com.eltaria.livevideocall7.Activity.BaseActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import model.ImageItem;

import config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagesResponseHandler extends AsyncHttpResponseHandler {
    public final BaseActivity activity;

    public ImagesResponseHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Dismisses the dialog without checking isShowing, unlike the other handlers.
        if (this.activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decoded with the platform default charset rather than an explicit UTF-8.
        String response = new String(responseBody);
        try {
            JSONArray jArray = new JSONArray(response);
            for (int index = 0; index < jArray.length(); index++) {
                JSONObject jsonRootObject = null;
                try {
                    // Each element is parsed separately, so an entry without "image" is skipped
                    // and the rest are still added. For example, in
                    // [{"image":"a"},{},{"image":"b"}] two items are added.
                    jsonRootObject = jArray.getJSONObject(index);

                    ImageItem item = new ImageItem();
                    item.image = jsonRootObject.getString("image");

                    // Items are appended and the list is never cleared here, so a repeated request
                    // adds the same images again.
                    AppConfig.images.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
