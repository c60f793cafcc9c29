/*
 * Signs in with Google through a GoogleApiClient using the Plus API and the profile and email
 * scopes. login() connects the client. A failed connection with a resolution shows the resolution
 * screen under request code 200, and processActivityResult reconnects. onConnected starts
 * GetIdTokenTask, which fetches an OAuth token off the main thread. Its onPostExecute reads the
 * current Person, loading visible people first when needed, and processPerson hands the user to
 * User and disconnects. Three boolean flags coordinate these steps across callbacks.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

import java.io.IOException;
import java.lang.ref.WeakReference;

class GoogleLogin implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SocialSiteLogin.LoginProvider {	
	private GoogleApiClient mGoogleApiClient;
    /**
     * True while a resolution screen is open, so a second connection failure does not launch
     * another one.
     */
    private boolean mIntentInProgress;
    /**
     * Set only by login(), so resolution screens appear only after the user asked to sign in.
     */
    private boolean mSignInClicked;
    /**
     * Limits the consent screen from GetIdTokenTask to once per login() call.
     */
    private boolean permissionsRequested;
	private static final int GOOGLE_LOGIN = 200;
    private GetIdTokenTask getIdTask;
    /**
     * Weak reference so the long-lived client does not keep an activity alive. recycle swaps in
     * the new activity.
     */
    private WeakReference<Activity> loginActivity;

	public GoogleLogin(Activity sourceActivity) {
		mGoogleApiClient = new GoogleApiClient.Builder(sourceActivity)
		        .addConnectionCallbacks(this)
		        .addOnConnectionFailedListener(this).addApi(com.google.android.gms.plus.Plus.API)
		        .addScope(new Scope("profile"))
                .addScope(new Scope("email"))
		        .build();
	}


    @Override
    public boolean useOldLogin() {
        logout();
        return false;
    }

	@Override
	public void login(Activity sourceActivity){
		loginActivity = new WeakReference<Activity>(sourceActivity);
		permissionsRequested=false;
        // A click while a token task or a connection attempt is running is ignored.
        if (!isGetIdTaskRunning() && !mGoogleApiClient.isConnecting()) {
	        mSignInClicked = true;
            mGoogleApiClient.connect();
        }
	}

	@Override
	public void logout(){
		mGoogleApiClient.disconnect();
	}

	@Override
	public boolean processActivityResult(int requestCode, int resultCode, Intent data){
		if (requestCode == GOOGLE_LOGIN) {
            // A cancelled resolution clears the click flag, so the next connection failure does
            // not reopen the screen.
            if (resultCode != Activity.RESULT_OK) {
                mSignInClicked = false;
            }

            mIntentInProgress = false;

            // The client is reconnected only if it is not connected already. Returns true for
            // request code 200 only.
            if (!mGoogleApiClient.isConnected()) {
                mGoogleApiClient.reconnect();
            }
			return true;
        }
		return false;
	}

    private void resetState(){
        mIntentInProgress = false;
        mSignInClicked = false;
    }


    @Override
    public void onConnected(Bundle connectionHint) {
        // Only one token task runs at a time. Clearing the click flag stops later failures from
        // showing resolution screens.
        if(!isGetIdTaskRunning()){
            mSignInClicked = false;
            getIdTask = new GetIdTokenTask();
            getIdTask.execute();
        }

    }

    private boolean isGetIdTaskRunning(){
        // Counts as running in both the PENDING and RUNNING states.
        return getIdTask!=null && getIdTask.getStatus() != AsyncTask.Status.FINISHED;
    }


    @Override
    public void onConnectionSuspended(int cause) {
    }


	@Override
    public void onConnectionFailed(ConnectionResult result) {
        if (!mIntentInProgress) {

            if (mSignInClicked && result.hasResolution()) {
                try {
                    // If the activity is gone, both flags are reset instead, so a later login()
                    // can start over.
                    final Activity activity = loginActivity.get();
                    if(activity != null){
                        result.startResolutionForResult(activity, GOOGLE_LOGIN);
                        mIntentInProgress = true;
                    }else{
                        resetState();
                    }
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the client tries to connect again.
                    mIntentInProgress = false;
                    mGoogleApiClient.connect();
                }
            }
        }
    }


	private class GetIdTokenTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Returns null when not connected, and an empty string when a token could not be
            // fetched; onPostExecute skips both.
            String id_token = null;
            if (!mGoogleApiClient.isConnected()) return id_token;
            final String email = com.google.android.gms.plus.Plus.AccountApi.getAccountName(mGoogleApiClient);
            // Builds the device account of type "com.google" from the account name reported by
            // Plus.
            final android.accounts.Account account = new android.accounts.Account(email, "com.google");
            String scopes = "oauth2:email";
            id_token = "";
            try {
                final Activity activity = loginActivity.get();
                if(activity != null){
                    // getToken blocks on network and account work, which is why it runs in
                    // doInBackground.
                    id_token = com.google.android.gms.auth.GoogleAuthUtil.getToken(activity.getApplicationContext(), account, scopes);
                }

            } catch (IOException e) {
                Log.e("GOOGLE LOGIN", "Error retrieving ID token.", e);
            } catch (UserRecoverableAuthException e) {
                final Activity activity = loginActivity.get();
                // Shows the consent screen at most once. Its result returns under request code
                // 200, and this run still returns an empty token.
                if(!permissionsRequested && activity != null){
                    permissionsRequested = true;
                    activity.startActivityForResult(e.getIntent(), GOOGLE_LOGIN);
                }
            } catch (com.google.android.gms.auth.GoogleAuthException e) {
                Log.e("GOOGLE LOGIN", "Error retrieving ID token.", e);
            }
            return id_token;
        }

        @Override
        protected void onPostExecute(final String token) {
            // Both null and empty tokens are skipped, and so is the case where the client
            // disconnected meanwhile.
            if(token!=null && !token.isEmpty() && mGoogleApiClient.isConnected()){
                Person person = com.google.android.gms.plus.Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
                if(person!=null){
                    processPerson(token,person);
                }else{
                    // When no current person is available yet, visible people are loaded and the
                    // lookup is retried in the callback. If it is still null, nothing happens.
                    com.google.android.gms.plus.Plus.PeopleApi.loadVisible(mGoogleApiClient, null).setResultCallback(new ResultCallback<com.google.android.gms.plus.People.LoadPeopleResult>() {

                        @Override
                        public void onResult(com.google.android.gms.plus.People.LoadPeopleResult result) {
                            if(mGoogleApiClient.isConnected()){
                                Person p = com.google.android.gms.plus.Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
                                if(p!=null){
                                    processPerson(token,p);
                                }
                            }
                        }
                    });
                }
            }
        }

    }

	/**
	 * Reuses this instance and its client for a new activity, replacing only the weak reference.
	 */
	public void recycle(Activity sourceActivity) {
		loginActivity = new WeakReference<Activity>(sourceActivity);
	}

	private void processPerson(String token, Person person){
        String idLogin = person.getId();
        String name = person.getDisplayName();
        String email = com.google.android.gms.plus.Plus.AccountApi.getAccountName(mGoogleApiClient);
        UserFromSocialNetwork userFromSocialNetwork =
                UserFromSocialNetwork.getBuilder(token, SocialSiteLogin.Provider.GOOGLE, idLogin, name)
                    .setEmail(email).build();
        User.getInstance().loginUsingSocialNetwork(userFromSocialNetwork);

        // Disconnecting after the handoff means the next login() connects from scratch.
        mGoogleApiClient.disconnect();
    }

}
