// Stands in for Facebook's GraphRequest: the "me" request, answered on the main thread with the
// requested fields of the profile that came with the access token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A null token gets its error at once with no request sent, while the SDK sends
                // the request and the error comes back in the Graph API's reply.
                if (accessToken == null) {
                    callback.onCompleted(null, new GraphResponse(new FacebookException("An active access token must be used")));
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
                callback.onCompleted(object, new GraphResponse(null));
            }
        });
    }
}
