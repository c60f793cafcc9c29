// Stands in for Twitter Kit's TwitterAuthClient under its short name. Authorize opens the Twitter
// login screen for a result; the screen's answer (what resultData builds: the identity a test hands
// it) becomes the active session and is passed to the callback.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.a_2;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.e;
import com.twitter.sdk.android.core.k;
import com.twitter.sdk.android.core.r;
import com.twitter.sdk.android.core.u;

public class i {
    public static final int REQUEST_CODE = 140;
    public static final String ACTION_AUTHORIZE = "com.twitter.sdk.android.AUTHORIZE";

    private e<u> callback;

    /** The data the login screen returns for a user who logged in. */
    public static Intent resultData(String token, String secret, long userId, String userName) {
        return new Intent().putExtra("tk", token).putExtra("ts", secret)
                .putExtra("user_id", userId).putExtra("screen_name", userName);
    }

    /** authorize */
    public void a(Activity activity, e<u> callback) {
        this.callback = callback;
        activity.startActivityForResult(new Intent(ACTION_AUTHORIZE), REQUEST_CODE);
    }

    /** getRequestCode */
    public int a() {
        return REQUEST_CODE;
    }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) {
        e<u> pending = callback;
        if (requestCode != REQUEST_CODE || pending == null) return;
        callback = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("tk") != null) {
            u session = new u(new TwitterAuthToken(data.getStringExtra("tk"), data.getStringExtra("ts")),
                    data.getLongExtra("user_id", 0), data.getStringExtra("screen_name"));
            a_2.e().setActiveSession(session);
            pending.success(new k<>(session));
        } else {
            pending.failure(new r("Authorize failed."));
        }
    }
}
