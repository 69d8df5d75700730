/*
 * Dashboard screen that loads as soon as it opens. When onCreate finds a connection, initializeAll
 * binds nine text views and calls exceute at once, which shows a blocking wait dialog and starts
 * AsyncCallWS. The task reads the stored Id in the background, calls
 * Login_HttppPost.Get_Dashboard, and fills the views from the first Table element of the XML
 * reply. Without a connection, no request is made and the views keep their layout text. The drawer
 * offers the same screen switches and logout as the other screens, each starting its target in a
 * cleared task.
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
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Unlike Due_Report and Homepage_Password, this screen does not override onKeyDown, so the back
 * key goes straight to onBackPressed.
 */
public class MainActivity_Homepage extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the background step on each request and again by the logout confirm.
     */
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    ProgressDialog progressBar;
    /**
     * Read again from preferences on every request.
     */
    String pref_data;
    Dialog logout_dialog;
    final Context context = this;
    /**
     * Bound only in initializeAll. Each view shows one tag from the reply, for example
     * membership_num shows MembershipNo.
     */
    TextView name, membership_num, joining_date, adviser_id, current_self, current_team, fresh_self, fresh_team, saving_ac_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Checked only once. With no connection, initializeAll is skipped, so no fetch runs and
        // the nine views stay unbound.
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
     * Starts the fetch immediately, so the dashboard loads on every creation of this screen,
     * including when the drawer's dashboard entry restarts it.
     */
    public void initializeAll() {
        name = findViewById(R.id.dashboard_name_txt);
        membership_num = findViewById(R.id.dashboard_membership_no_txt);
        joining_date = findViewById(R.id.dashboard_joining_date_txt);
        adviser_id = findViewById(R.id.dashboard_adviser_id_txt);
        current_self = findViewById(R.id.dashboard_current_self_txt);
        current_team = findViewById(R.id.dashboard_current_team_txt);
        fresh_self = findViewById(R.id.dashboard_fresh_self_txt);
        fresh_team = findViewById(R.id.dashboard_fresh_team_txt);
        saving_ac_no = findViewById(R.id.dashboard_saving_ac_no_txt);
        exceute();
    }

    /**
     * The dialog cannot be cancelled and is dismissed in onPostExecute. A new task is built each
     * time because an AsyncTask runs only once.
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

    // A request still running when the screen goes, as on rotation, must not leave its wait
    // dialog on a window that is gone.
    @Override
    protected void onDestroy() {
        // progressBar is null when there was no connection at creation.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back always arrives here: an open drawer is closed, and otherwise the default back
        // handling applies.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every entry starts its target in a cleared task. The dashboard entry restarts this
        // screen, which fetches the data again.
        int id = item.getItemId();

        if (id == R.id.dashboard) {
            Intent i = new Intent(MainActivity_Homepage.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.profile) {
            Intent i = new Intent(MainActivity_Homepage.this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.team) {
            Intent i = new Intent(MainActivity_Homepage.this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(MainActivity_Homepage.this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(MainActivity_Homepage.this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {
            Intent i = new Intent(MainActivity_Homepage.this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(MainActivity_Homepage.this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.renewal) {
            Intent i = new Intent(MainActivity_Homepage.this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.Promotion) {
            Intent i = new Intent(MainActivity_Homepage.this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.password) {
            Intent i = new Intent(MainActivity_Homepage.this, Homepage_Password.class);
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
                    // Only Id is removed, and the login screen then starts in a cleared task, so
                    // back cannot return here.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    Intent i = new Intent(MainActivity_Homepage.this, Dashboard_MyAccount_Login_Associate_Activity.class);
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

    // Fetches the dashboard XML for the stored Id and shows its one Table's figures.
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        /**
         * Returned unchanged if Get_Dashboard throws, because the exception is only printed.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            // Runs after exceute has shown the dialog, so progressBar is already set.
            progressBar.setProgress(50);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // With no Id stored this is null, and null is passed on to Get_Dashboard.
                pref_data = prfs.getString("Id", null);
                result = Login_HttppPost.Get_Dashboard(pref_data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String xml) {
            progressBar.setProgress(100);
            progressBar.dismiss();
            try {
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // Any parse failure jumps to the catch and its toast, and every view keeps its old
                // text.
                Document doc = dBuilder.parse(new InputSource(new StringReader(xml)));
                doc.getDocumentElement().normalize();
                NodeList nList = doc.getElementsByTagName("Table");
                // Only the first Table is read, and any further ones are ignored. With none,
                // item(0) is null and the next line throws, which the catch turns into the toast.
                Element eElement = (Element) nList.item(0);
                // The views are filled in this order. If a tag is missing, item(0) returns null
                // and the lookup throws, so the views before it show new values and the rest keep
                // their old text. For example, a Table without FreshSelf updates name through
                // current_team only.
                name.setText(eElement.getElementsByTagName("Name").item(0).getTextContent());
                membership_num.setText(eElement.getElementsByTagName("MembershipNo").item(0).getTextContent());
                joining_date.setText(eElement.getElementsByTagName("JoiningDate").item(0).getTextContent());
                adviser_id.setText(eElement.getElementsByTagName("AdviserId").item(0).getTextContent());
                current_self.setText(eElement.getElementsByTagName("CurrentSelf").item(0).getTextContent());
                current_team.setText(eElement.getElementsByTagName("CurrentTeam").item(0).getTextContent());
                fresh_self.setText(eElement.getElementsByTagName("FreshSelf").item(0).getTextContent());
                fresh_team.setText(eElement.getElementsByTagName("FreshTeam").item(0).getTextContent());
                saving_ac_no.setText(eElement.getElementsByTagName("SavingAcNo").item(0).getTextContent());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
