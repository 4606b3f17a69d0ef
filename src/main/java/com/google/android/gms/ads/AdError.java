/*
 * Holds an error as an immutable code, message and domain, with an optional nested cause forming a
 * chain. toSdkError converts it to ErrorDetails, carrying only one level of cause. toJson recurses
 * through the whole cause chain, and toString pretty-prints that JSON.
 */
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ErrorDetails;

public class AdError {

    public final int code;

    public final String message;

    public final String domain;

    public final AdError cause;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = null;
    }

    public final ErrorDetails toSdkError() {
        // Only the direct cause is copied, and its own cause is dropped because null is passed in
        // its place. Deeper links never reach ErrorDetails.
        ErrorDetails cause = this.cause == null ? null : new ErrorDetails(this.cause.code, this.cause.message, this.cause.domain, null, null);
        return new ErrorDetails(this.code, this.message, this.domain, cause, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        if (this.cause == null) {
            // Puts the string "null" rather than a null value, so the "Cause" key is always
            // present in the output.
            json.put("Cause", "null");
        } else {
            json.put("Cause", this.cause.toJson());
        }
        return json;
    }

    @Override
    public String toString() {
        try {
            // Indents nested objects by two spaces. If building the JSON throws, the fixed text
            // below is returned.
            return toJson().toString(2);
        } catch (JSONException ignored) {
        }
        return "Error forming toString output.";
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
