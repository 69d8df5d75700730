/*
 * Lets the signed-in associate change the password. The three fields are checked in order for
 * blanks, and then the new and confirm values must match. Only after that does exceute show a
 * blocking wait dialog and start AsyncCallWS. Its background step reads the stored Id and calls
 * Login_HttppPost.ChangePassword, and its UI step reads the reply: "1" stores a value under pw and
 * returns to the homepage, "Error occured" reports a server problem, and anything else marks the
 * current password as wrong. The drawer menu and back key behave as on Due_Report.
 */
package com.renretix.skpclassociate;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Change password screen: the sign-in screen's form checks, then ChangePassword for the stored Id.
 */
public class Homepage_Password extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Set in doInBackground and read again in onPostExecute to write pw, so the success branch
     * depends on the background step having set it.
     */
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    ProgressDialog progressBar;
    /**
     * old_password and new_password are the trimmed field values taken in onClick before the task
     * starts. pref_data is read again from preferences on every request.
     */
    String pref_data, old_password, new_password;
    Dialog logout_dialog;
    final Context context = this;
    Button submit;
    EditText current, fresh, confirm;
    TextInputLayout input_layout_current, input_layout_new, input_layout_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Connectivity is checked only here. Without it, initializeAll is skipped and the submit
        // button gets no listener, so the form does nothing until the screen is recreated.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected())) {
            initializeAll();
        } else {
            Toast.makeText(getApplicationContext(), "Internet Unavailable...", Toast.LENGTH_SHORT).show();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Binds the form and hooks only the submit button; the fields have no listeners of their own,
     * so their errors change only on submit.
     */
    public void initializeAll() {
        input_layout_current = findViewById(R.id.input_layout_current);
        input_layout_new = findViewById(R.id.input_layout_new);
        input_layout_confirm = findViewById(R.id.input_layout_confirm);
        current = findViewById(R.id.current_password);
        fresh = findViewById(R.id.new_password);
        confirm = findViewById(R.id.confirm_password);
        submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // && stops at the first blank field. For example, with current filled and new blank,
        // current's error is cleared, new shows its message and takes focus, and confirm is not
        // checked, so any earlier error on it stays.
        if (v == submit && validate(input_layout_current, current, "Specify your current Password")
                && validate(input_layout_new, fresh, "Specify your new Password")
                && validate(input_layout_confirm, confirm, "Specify your new Password again")) {
            // Values are trimmed before use, so leading or trailing spaces are never sent, and
            // "abc " in the new field matches "abc" in confirm.
            old_password = current.getText().toString().trim();
            new_password = fresh.getText().toString().trim();
            if (!new_password.equals(confirm.getText().toString().trim())) {
                // setError brings the error back even on a layout whose error validate has just
                // disabled.
                input_layout_confirm.setError("Passwords do not match");
                requestFocus(confirm);
            } else {
                // Reached only when all three fields are non-blank and the new value equals
                // confirm.
                exceute();
            }
        }
    }

    /**
     * Returns true for any text that is non-blank after trimming and clears the layout's error.
     * For blank text it sets the message, moves focus to the field and returns false.
     */
    private boolean validate(TextInputLayout layout, EditText field, String error) {
        if (field.getText().toString().trim().isEmpty()) {
            layout.setError(error);
            requestFocus(field);
            return false;
        }
        layout.setErrorEnabled(false);
        return true;
    }

    /**
     * The keyboard is forced open only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The dialog cannot be cancelled, so submit cannot be tapped again until onPostExecute
     * dismisses it. A new task is built on every call because an AsyncTask runs only once.
     */
    public void exceute() {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        new AsyncCallWS().execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is closed, back is consumed here and the homepage starts in a cleared
        // task. While it is open, super passes the key on to onBackPressed, which closes the
        // drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            Intent i = new Intent(Homepage_Password.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // A request still running when the screen goes, as on rotation, must not leave its wait
    // dialog on a window that is gone.
    @Override
    protected void onDestroy() {
        // progressBar is null when nothing was submitted.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every entry restarts its target in a cleared task. The password entry restarts this same
        // screen, which empties the form.
        int id = item.getItemId();

        if (id == R.id.dashboard) {
            Intent i = new Intent(Homepage_Password.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.profile) {
            Intent i = new Intent(Homepage_Password.this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.team) {
            Intent i = new Intent(Homepage_Password.this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(Homepage_Password.this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(Homepage_Password.this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {
            Intent i = new Intent(Homepage_Password.this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(Homepage_Password.this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.renewal) {
            Intent i = new Intent(Homepage_Password.this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.Promotion) {
            Intent i = new Intent(Homepage_Password.this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.password) {
            Intent i = new Intent(Homepage_Password.this, Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.logout) {
            // Logout asks first, and nothing changes unless the confirm view is tapped.
            logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.logout);
            logout_dialog.show();
            Window window1 = logout_dialog.getWindow();
            window1.setBackgroundDrawableResource(android.R.color.transparent);
            window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView logout_txt = logout_dialog.findViewById(R.id.logout_text);
            logout_txt.setText("Would you like to logout?");
            TextView cont = logout_dialog.findViewById(R.id.done_logout);
            TextView can = logout_dialog.findViewById(R.id.cancel);
            cont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only Id is removed; any pw value stored by a successful change is left in
                    // place.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    Intent i = new Intent(Homepage_Password.this, Dashboard_MyAccount_Login_Associate_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    logout_dialog.dismiss();
                }
            });
            can.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout_dialog.dismiss();
                }
            });
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Carries one change request: the network call runs off the UI thread, and the reply is
     * handled back on it.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        /**
         * Returned unchanged if ChangePassword throws, because the exception is only printed.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            progressBar.setProgress(50);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The Id is read at request time, not at creation, and kept in pref_data and prfs
                // for onPostExecute to reuse.
                prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                pref_data = prfs.getString("Id", null);
                result = Login_HttppPost.ChangePassword(pref_data, old_password, new_password);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setProgress(100);
            progressBar.dismiss();
            // On "1", the value from passwordHash of the same Id and the new password is stored
            // under pw, a confirmation toast shows, and the homepage starts in a cleared task.
            if (result.equalsIgnoreCase("1")) {
                edit = prfs.edit();
                edit.putString("pw", Login_HttppPost.passwordHash(pref_data, new_password));
                edit.apply();
                Toast.makeText(getApplicationContext(), "Password changed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Homepage_Password.this, MainActivity_Homepage.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else if (result.equals("Error occured")) {
                Toast.makeText(context, "Server not responding, please try again", Toast.LENGTH_SHORT).show();
            } else {
                // Every other reply is treated as a wrong current password: that field shows the
                // error and is emptied, while the new and confirm fields keep their text.
                input_layout_current.setError("enter valid password");
                current.setText("");
            }
        }
    }
}
