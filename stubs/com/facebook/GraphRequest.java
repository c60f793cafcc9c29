// Stands in for Facebook's GraphRequest: the "me" request, answered on the main thread with the
// requested fields of the profile that came with the access token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    /** GraphJSONObjectCallback */
    public interface c {
        void onCompleted(JSONObject object, p response);
    }

    private final AccessToken accessToken;
    private final c callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, c callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** newMeRequest */
    public static GraphRequest a(AccessToken accessToken, c callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** setParameters */
    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    /** executeAsync */
    public void j() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null) {
                    callback.onCompleted(null, new p(new h("An active access token must be used")));
                    return;
                }
                JSONObject object = new JSONObject();
                Bundle profile = accessToken.getProfile();
                String fields = parameters.getString("fields", "id,name");
                try {
                    for (String field : fields.split(",")) {
                        String value = profile == null ? null : profile.getString(field.trim());
                        if (value != null) object.put(field.trim(), value);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onCompleted(object, new p(null));
            }
        });
    }
}
