// Stand-in for the sign-in library's options, read back from their stored JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final JSONObject json;

    public GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
