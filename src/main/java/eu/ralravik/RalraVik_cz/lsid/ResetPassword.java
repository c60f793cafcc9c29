/*
 * Shows a forgotten-password dialog and sends the reset request. makeDialog creates the instance,
 * and showDialog displays an email field prefilled with the last known address. A valid email is
 * remembered and sent by makeRequest as a GET through an Updater, and the outcome is reported to
 * the ActionListener. recycle stops any running request and detaches the activity, after which
 * showDialog throws.
 */
package eu.ralravik.RalraVik_cz.lsid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.Translate;
import eu.ralravik.RalraVik_cz.app.AlertDialogBuilderCompat;
import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.RalraVik_cz.net.DownloadService;
import eu.ralravik.RalraVik_cz.net.updater.UpdaterFactory;
import eu.ralravik.RalraVik_cz.utils.SharedToast;
import eu.ralravik.RalraVik_cz.utils.UserEmailManager;
import eu.ralravik.javalib.net.Request;
import eu.ralravik.javalib.net.Response;
import eu.ralravik.javalib.net.updater.Callbacks;
import eu.ralravik.javalib.net.updater.Updater;

import java.util.Locale;

public class ResetPassword {

    /**
     * After a send, onRequestSend comes right after the request starts, followed by either
     * onRequestOk or onRequestFailed. invalidEmail is called when the entered text fails
     * validation, and the dialog stays open.
     */
    public interface ActionListener {
        public void invalidEmail();
        public void onRequestSend();
        public void onRequestOk();
        public void onRequestFailed();
    }

	private Activity activity;
	private EditText emailEditText;
    private Updater<Response> updater;
    /**
     * makeRequest checks this for null before each call.
     */
    private final ActionListener actionListener;
	
	
	private ResetPassword(Activity activity, ActionListener actionListener){
        if(activity==null) 
 		   throw new IllegalArgumentException("Activity must not be null!");
		this.activity = activity;
        this.actionListener=actionListener;
	}
	
	private View getDialogView(){
        // The themed wrapper makes the inflated layout use the Holo light dialog style whatever
        // the activity's theme.
        Context mContext = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_reset_password, null);
        emailEditText = (EditText) v.findViewById(R.id.email);
        final String userEmail = UserEmailManager.getUserEmail();
        if (userEmail != null) {
            emailEditText.setText(userEmail);
            // Selecting the prefilled address lets typing replace it at once.
            emailEditText.selectAll();
        }
        return v;
	}
	
	public void showDialog() {
        if(activity==null)
          throw new IllegalStateException("Trying to use recycled instance!");
		AlertDialog.Builder builder = AlertDialogBuilderCompat.create(activity);
        builder.setView(getDialogView())
               .setTitle(Translate.get("TRANS_USER_FORGOTTEN_PASSWORD"))
               .setPositiveButton(Translate.get("TRANS_USER_BUTTON_SEND"), new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int id) {
                       final String email= ""+ emailEditText.getText();
                       if (!User.isValidEmail(email)) {
                           SharedToast.showText(Translate.get("TRANS_USER_ERROR_EMAIL_NOT_VALID"));
                       } else {
                           UserEmailManager.notifyLastUsedEmail(email);
                           makeRequest(email);
                       }
                   }
               }).create();
        final AlertDialog dialog = builder.create();
        emailEditText.requestFocus();
        // Focuses the email field and shows the keyboard as soon as the dialog appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // Setting the button's own click listener after show() replaces the one AlertDialog
        // installs, so a click no longer closes the dialog by itself. The dialog stays open on an
        // invalid email and is dismissed only after the request is made. BUTTON1 is the positive
        // button.
        dialog.getButton(AlertDialog.BUTTON1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String email = "" + emailEditText.getText();
                if (!User.isValidEmail(email)) {
                    actionListener.invalidEmail();
                } else {
                    UserEmailManager.notifyLastUsedEmail(email);
                    makeRequest(email);
                    dialog.dismiss();
                }
            }
        });
	}
	
	
	/**
	 * Stops the running request so its callbacks stop reporting, then drops the activity.
	 */
	public void recycle(){
        if(updater!=null)
 		    updater.moveToStopped();
		activity=null;
	}	
	
	private void makeRequest(String email){
		 
         // The email is encoded into the query string, as Net encodes its values.
         Request.Builder rb = new Request.Builder(
                String.format(
                        Locale.US, 
                        "https://lsid.example/" + "forgottenpassword" +
						"?&email=%s&namespace=%s&p=%s",
                        Uri.encode(email),
                        Net.APP_NAMESPACE,
                        Config.get(Keys.PARENT_PROJECT_ID)
                )
        );
        
         rb.setSkipSignCheck(true);
         rb.setPriorityLevel(DownloadService.PRIORITY_LEVEL_NORMAL);

         // Any earlier request is stopped first, so only the latest one reports to the listener.
         if(updater!=null)
 		  updater.stop();
 		 updater = UpdaterFactory.makeRequestLoader(rb.build());
 		 updater.addCallbacks(new Callbacks<Response>() {
		
	          @Override
	          public void onRestart() {
		
	          }
		
	          @Override
	          public void onRefresh() {
		
	          }
		
	          @Override
	          public void onNetworkError(boolean logout) {
                 updater.stop();
                 if(actionListener!=null)
                   actionListener.onRequestFailed();
	          }
		
	          @Override
	          public void onLoadFinished(Response data) {
                 if(actionListener!=null){
                   // Only resultCode RESULT_OK counts as success. Any other code reports a
                   // failure.
                   if(data.resultCode==Activity.RESULT_OK)
                    actionListener.onRequestOk();
                   else
                    actionListener.onRequestFailed();
                 }
                 updater.stop();
	          }
		
	     });
		  // onRequestSend is reported right after the request starts.
		  updater.start();
          if(actionListener!=null)
           actionListener.onRequestSend();
	}
	
	public static ResetPassword makeDialog(Activity activity, ActionListener actionListener){
		return new ResetPassword(activity,actionListener);
	}
}
