/*
 * Runs the associate login screen: it reads an id and password, checks both are non-empty,
 * confirms a Wi-Fi or mobile connection, then sends the credentials on a background task and acts
 * on the reply. A click goes through validateForm, check_network and execute into AsyncCallWS. The
 * validators fill the user_id and pswrd fields, which the task reads later, so validation must run
 * before the request. A reply of "1" saves the id and a derived password value and opens the home
 * page, "0" flags the password, and any other reply flags the id or reports a server problem.
 */
package com.renretix.skpclassociate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

public class Dashboard_MyAccount_Login_Associate_Activity extends AppCompatActivity implements View.OnClickListener{

	AppCompatButton sign_in;
	Dialog dialog;
	AppCompatTextView forgot;
	final Context context = this;
	EditText ass_id,psd;
	/**
	 * user_id and pswrd hold the trimmed text captured at validation time; the background task and
	 * the success handler read them rather than the EditTexts.
	 */
	String DeviceId,AccessId,user_id,pswrd,key,UserId;
	TextInputLayout input_layout_id,input_layout_password;
	// Sharedpreferences values.
	public static final String MyPREFERENCES = "MyPrefs";
	SharedPreferences sharedpreferences,prfs;
	SharedPreferences.Editor edit;
	/**
	 * progressBar is created in execute and dismissed in onPostExecute, so the task assumes
	 * execute ran first.
	 */
	ProgressDialog progressBar,progressBar1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setTheme(R.style.AppTheme_NoActionBar);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.login);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The layout resizes for the keyboard and starts with it hidden; requestFocus later
		// switches the keyboard to always visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		input_layout_id = findViewById(R.id.input_layout_id);
		input_layout_password = findViewById(R.id.input_layout_password);

		ass_id = findViewById(R.id.collect_id);
		psd = findViewById(R.id.input_password);

		sign_in = findViewById(R.id.btn_login);
		sign_in.setOnClickListener(this);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onClick(View v) {
		if (v ==sign_in) {
			validateForm();
		}
	}

	/**
	 * Returns at the first failed check, so with both fields empty only the id error appears. Each
	 * validator re-reads its field, refreshing user_id and pswrd.
	 */
	private void validateForm(){
		if(!validateId()){
			return;
		}
		if(!validatePassword()){
			return;
		}
		if(!validateId()){
			return;
		}
		if(!validatePassword()){
			return;
		}
		check_network();
	}
	public void check_network(){
		ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// Either transport is enough. For example, with Wi-Fi off but mobile data connected, the
		// request still runs.
		if((wifi !=null && wifi.isConnected()) || (mobile !=null && mobile.isConnected())){
			execute();
		}else{
			dialog= new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.no_internet);
			dialog.show();
			Window window = dialog.getWindow();
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			AppCompatButton restart= dialog.findViewById(R.id.retry);
			// Retry closes the dialog and runs the check again. If the device is still offline, a
			// fresh dialog is built and shown.
			restart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					check_network();

				}
			});
		}
	}

	public void execute(){

		progressBar = new ProgressDialog(this);
		// Not cancelable, so the user cannot dismiss it while the request is in flight. Only
		// onPostExecute closes it.
		progressBar.setCancelable(false);
		progressBar.setMessage("Please Wait...");
		progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressBar.setIndeterminate(false);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.show();
		new AsyncCallWS().execute();
	}

	private boolean validateId() {
		boolean value = false;
		// Trimming means input of only spaces counts as empty and shows the error.
		user_id = ass_id.getText().toString().trim();
		if (user_id.isEmpty()) {
			input_layout_id.setError("Specify your Id");
			requestFocus(ass_id);
		} else {
			input_layout_id.setErrorEnabled(false);
			value = true;
		}
		return value;
	}

	private boolean validatePassword() {
		boolean value = false;
		pswrd = psd.getText().toString().trim();
		if (pswrd.isEmpty()) {
			input_layout_password.setError("Specify your Password");
			requestFocus(psd);

		} else {
			input_layout_password.setErrorEnabled(false);
			value = true;
		}

		return value;

	}

	private void requestFocus(View view) {
		// The keyboard is forced visible only when the view actually took focus.
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}


	@Override
	public void onBackPressed() {
		// Back starts MainActivity instead of the default back behaviour, and this screen is not
		// finished here.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	@SuppressLint("StaticFieldLeak")
	class AsyncCallWS extends AsyncTask<String, Void,String> {

		String result = "";

		@Override
		protected void onPreExecute() {
			progressBar.setProgress(50);
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				Log.d("xml code 1 :", user_id);
				result = Login_HttppPost.Loggin(user_id, pswrd);
			} catch (Exception e) {
				result = "Error occured";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setProgress(100);
			progressBar.dismiss();

			// Replies "1" and "0" are matched ignoring case. Any other text falls through to the
			// later branches.
			if (result.equalsIgnoreCase("1")) {
				prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				edit = prfs.edit();

				edit.putString("Id", user_id);
				// Stores the result of passwordHash for this id and password, not the text as
				// typed.
				edit.putString("pw", Login_HttppPost.passwordHash(user_id, pswrd));
				edit.apply();
				Intent intent = new Intent(Dashboard_MyAccount_Login_Associate_Activity.this, MainActivity_Homepage.class);
				// Clearing the task removes this login screen, so back from the home page does not
				// return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();

			}
			else if(result.equalsIgnoreCase("0"))
			{
				input_layout_password.setError("enter valid password");
				// The password field is emptied, so the next attempt needs it typed again.
				psd.setText("");
			}
			else if(result.equals("Error occured"))
			{
				Toast.makeText(context, "Server not responding, please try again", Toast.LENGTH_SHORT).show();
			}
			else {
				// Any unrecognised reply, such as an empty string, is treated as an unknown
				// associate id.
				input_layout_id.setError("Invalid Associate Id");
			}
		}
	}

}
