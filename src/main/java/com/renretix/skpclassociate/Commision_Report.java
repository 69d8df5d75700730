/*
 * Shows a commission report for the logged-in adviser, gated on a live Wi-Fi or mobile connection.
 * On start it sets up the toolbar and navigation drawer, then fetches a list of closing dates and
 * loads them into a spinner. Pressing the button sends the stored "Id" preference and the chosen
 * closing date to a second request, and the XML reply is drawn as rows of a TableLayout under a
 * header row. Both requests run in AsyncTasks that share one wait dialog field and write their
 * results back on the main thread. Drawer items replace this screen with another one, or open a
 * logout prompt.
 */
package com.renretix.skpclassociate;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Acts as its own drawer-item listener and button listener, so the callbacks below and the two
 * inner tasks all share the fields declared here.
 */
public class Commision_Report  extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    /**
     * Default shared preferences, read in initializeAll and opened again by the logout
     * confirmation.
     */
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    /**
     * Login id read from the "Id" key, or null when the key is absent, and passed as the first
     * argument of the report request.
     */
    String pref_data;
    Button show_ledger;
    Double Cr_total=0.0,Dr_total=0.0;
    /**
     * One dialog field serves both loaders. Each exceute method replaces it before starting its
     * task, and that task's callbacks act on whatever the field holds when they run.
     */
    ProgressDialog progressBar;
    /**
     * Scroll container around the report table, made visible only once a reply with at least one
     * row arrives.
     */
    HorizontalScrollView ll;
    final Context context=this;Dialog dialog;
    /**
     * ClosingDate is set by the spinner listener, overwritten on every click, and then read on the
     * background thread by AsyncCallWS.
     */
    String spinnerSelectedText,ClosingDate;
    Dialog logout_dialog;
    /**
     * Spinner filled with closing dates by AsyncCallWS_sec. It has no adapter until that task has
     * parsed a reply.
     */
    Spinner closing;
    /**
     * Builds the drawer UI first, so navigation works offline, then loads data only when a network
     * is connected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commision_report);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Wi-Fi and mobile are looked up separately, and getNetworkInfo can return null for a type
        // the device lacks, so each null check runs before isConnected. If neither network is
        // connected, initializeAll never runs, so the button gets no listener and the spinner
        // stays empty until the screen is opened again.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifi = wifiNetwork != null;
        NetworkInfo dataNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean is3g = dataNetwork != null;
        if((isWifi && wifiNetwork.isConnected()) || (is3g && dataNetwork.isConnected()))
        {
            initializeAll();
        }
        else {
            Toast.makeText(getApplicationContext(),"Internet Unavailable...",Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Binds the views, reads the stored id, attaches the click listener and starts the
     * closing-date load. The id is read here, before any click can send a request.
     */
    public void initializeAll() {

        show_ledger=findViewById(R.id.commission_showledger_btn);
        ll=findViewById(R.id.commision_report);
        prfs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        pref_data=prfs.getString("Id",null);
        // The listener is attached before the spinner is filled. A click that comes before the
        // dates arrive finds no selected item and only shows the prompt toast.
        show_ledger.setOnClickListener(this);closing=findViewById(R.id.closing_date);
        exceute_type_id_List();
    }

    /**
     * Shows a wait dialog that cannot be cancelled and then starts the closing-date task. The
     * task's onPreExecute sets progress to 50 and onPostExecute sets it to 100 of this max before
     * dismissing it.
     */
    public void exceute_type_id_List()
    {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        new AsyncCallWS_sec().execute();
    }

    /**
     * Same wait dialog for the report request, but with a max of 150, so the task moves it from 50
     * to 150 of 150. The dialog stays up until the reply has been handled.
     */
    public void exceute()
    {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        progressBar.setMax(150);
        progressBar.show();
        new AsyncCallWS().execute();
    }

    @Override
    public void onClick(View v) {
        // The value is read fresh on every click, so the request uses whatever the spinner shows
        // now, even if the selection listener has not fired. An empty list counts as no choice.
        ClosingDate=closing.getSelectedItem()==null?"--Select ClosingDate--":closing.getSelectedItem().toString();
        // The button is the only view given this listener, so this check picks out the report
        // button.
        if(v==show_ledger)
        {
            // The placeholder text stands for "no date chosen", so a request only goes out with a
            // date that came from the spinner.
            if(ClosingDate.equals("--Select ClosingDate--"))
            {
                Toast.makeText(context,"Please Select Closing Date",Toast.LENGTH_SHORT).show();
            }
            else{exceute();}}
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key leaves for the homepage and closes this screen, unless the drawer is open,
        // which onBackPressed closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)))
        {
            // NEW_TASK with CLEAR_TASK empties the back stack, so the homepage becomes the only
            // activity. finish() also ends this one right away.
            Intent i=new Intent(Commision_Report.this,MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
            return true;
        }
        // Other keys, and back with the drawer open, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
    // A request still running when the screen goes, as on rotation, must not leave its wait
    // dialog on a window that is gone.
    @Override
    protected void onDestroy() {
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes an open drawer before anything else. A back press with the drawer open is passed
        // to default handling in onKeyDown and ends up here.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every drawer destination is started with a cleared task and this screen is finished, so
        // back from the new screen does not return here.
        if(id==R.id.dashboard){
            Intent i=new Intent(Commision_Report.this,MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if (id == R.id.profile)
        {
            Intent i=new Intent(Commision_Report.this,Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }

        else if (id == R.id.team)
        {
            Intent i=new Intent(Commision_Report.this,MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }

        else if (id==R.id.summary)
        {
            Intent i=new Intent(Commision_Report.this,Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if (id==R.id.commision)
        {
            // Picking this same report restarts the activity, which repeats the connectivity check
            // and reloads the closing dates.
            Intent i=new Intent(Commision_Report.this,Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if (id==R.id.bussiness)
        {
            Intent i=new Intent(Commision_Report.this,Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else  if (id==R.id.plan)
        {
            Intent i=new Intent(Commision_Report.this,Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if (id==R.id.renewal)
        {
            Intent i=new Intent(Commision_Report.this,Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }

        else if (id==R.id.Promotion)
        {
            Intent i=new Intent(Commision_Report.this,Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if (id==R.id.password)
        {
            Intent i=new Intent(Commision_Report.this,Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }

        else if (id==R.id.logout)
        {
            // Logout asks for confirmation in a custom dialog and does not finish the screen. Only
            // the confirm button below leaves it.
            logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.logout);
            logout_dialog.show();
            Window logoutWindow = logout_dialog.getWindow();
            // A transparent window background lets the layout's own drawable show. Full width and
            // wrap height size the dialog to its content.
            logoutWindow.setBackgroundDrawableResource(android.R.color.transparent);
            logoutWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView logout_text=logout_dialog.findViewById(R.id.logout_text);
            logout_text.setText("Would you like to logout?");
            TextView restart = logout_dialog.findViewById(R.id.done_logout);
            TextView cancel = logout_dialog.findViewById(R.id.cancel);
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing "Id" clears the stored login, so pref_data would be null on the
                    // next load of this screen. apply() writes it asynchronously while the login
                    // screen starts.
                    prfs=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit=prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    Intent i=new Intent(Commision_Report.this,Dashboard_MyAccount_Login_Associate_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    // The dialog is dismissed explicitly after finish() so it does not stay
                    // attached to a window that is closing.
                    logout_dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout_dialog.dismiss();
                }
            });
        }
        // Runs for every item, logout included, so the drawer closes while the logout dialog stays
        // open. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Fetches the report for pref_data and ClosingDate off the main thread, then rebuilds the
     * table on the main thread in onPostExecute.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        String result="";
        @Override
        protected String doInBackground(String... params) {
            try{
                // If the call throws, the exception is only logged and result stays "". Parsing
                // that empty string in onPostExecute then throws, and its catch shows the failure
                // toast.
                result= Login_HttppPost.Get_Commision_Report(pref_data,ClosingDate);
            }catch(Exception ex){ex.printStackTrace();}
            return result;
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground. The dialog it touches was already
            // shown by exceute().
            progressBar.setProgress(50);
        }
        @Override
        protected void onPostExecute(String xml) {
            // The dialog is dismissed before parsing, so a parse failure shows only the toast,
            // with no wait dialog left on screen.
            progressBar.setProgress(150);
            progressBar.dismiss();
            try {

                TableLayout table_exist = findViewById(R.id.table_commision_report);
                // Clearing the old rows, header included, means repeated clicks replace the report
                // instead of stacking a second table under the first.
                table_exist.removeAllViews();
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                // Reject DOCTYPE declarations where the parser supports it
                try {
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                InputSource s = new InputSource(new StringReader(xml));
                Document doc = dBuilder.parse(s);
                // normalize() merges adjacent text nodes, so each getTextContent below returns a
                // field's text as a single string.
                doc.getDocumentElement().normalize();
                // Each "Table" element is one report row. getElementsByTagName searches the whole
                // document, in document order, at any depth.
                NodeList nList = doc.getElementsByTagName("Table");
                final int len = nList.getLength();
                Log.d("length code :", String.valueOf(len));

                // With no rows, an information dialog is shown instead. The table was already
                // cleared above, but ll keeps whatever visibility an earlier report gave it.
                if (len == 0) {


                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    Button restart = dialog.findViewById(R.id.dialogButtonOK);
                    restart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });
                } else {
                    // The header has nine columns, and their order must match the nine data cells
                    // appended per row below, or values land under the wrong titles.
                    ll.setVisibility(View.VISIBLE);
                    TableLayout stk = findViewById(R.id.table_commision_report);
                    TableRow tbrow0 = new TableRow(Commision_Report.this);
                    TextView tr_date = new TextView(Commision_Report.this);
                    tr_date.setText("S.No");
                    tr_date.setTextColor(Color.WHITE);
                    tr_date.setGravity(Gravity.CENTER);
                    tr_date.setPadding(12, 12, 12, 12);
                    tr_date.setBackgroundResource(R.drawable.tab_border_new);
                    tr_date.setTextSize(15);
                    tbrow0.addView(tr_date);

                    TextView cr_amount = new TextView(Commision_Report.this);
                    cr_amount.setText("Adviser Id");
                    cr_amount.setTextColor(Color.WHITE);
                    cr_amount.setGravity(Gravity.CENTER);
                    cr_amount.setPadding(12, 12, 12, 12);
                    cr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    cr_amount.setTextSize(15);
                    tbrow0.addView(cr_amount);

                    TextView dr_amount = new TextView(Commision_Report.this);
                    dr_amount.setText("Adviser Name");
                    dr_amount.setTextColor(Color.WHITE);
                    dr_amount.setGravity(Gravity.CENTER);
                    dr_amount.setPadding(12, 12, 12, 12);
                    dr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    dr_amount.setTextSize(15);
                    tbrow0.addView(dr_amount);

                    TextView description = new TextView(Commision_Report.this);
                    description.setText("Pan No");
                    description.setTextColor(Color.WHITE);
                    description.setGravity(Gravity.CENTER);
                    description.setPadding(12, 12, 12, 12);
                    description.setBackgroundResource(R.drawable.tab_border_new);
                    description.setTextSize(15);
                    tbrow0.addView(description);
                    TextView IMEId = new TextView(Commision_Report.this);
                    IMEId.setText("Cheque Date");
                    IMEId.setTextColor(Color.WHITE);
                    IMEId.setGravity(Gravity.CENTER);
                    IMEId.setPadding(12, 12, 12, 12);
                    IMEId.setBackgroundResource(R.drawable.tab_border_new);
                    IMEId.setTextSize(15);
                    tbrow0.addView(IMEId);
                    TextView PlanName = new TextView(Commision_Report.this);
                    PlanName.setText("Incentive");
                    PlanName.setTextColor(Color.WHITE);
                    PlanName.setGravity(Gravity.CENTER);
                    PlanName.setPadding(12, 12, 12, 12);
                    PlanName.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName.setTextSize(15);
                    tbrow0.addView(PlanName);

                    TextView AdminCharge = new TextView(Commision_Report.this);
                    AdminCharge.setText("Admin Charge");
                    AdminCharge.setTextColor(Color.WHITE);
                    AdminCharge.setGravity(Gravity.CENTER);
                    AdminCharge.setPadding(12, 12, 12, 12);
                    AdminCharge.setBackgroundResource(R.drawable.tab_border_new);
                    AdminCharge.setTextSize(15);
                    tbrow0.addView(AdminCharge);

                    TextView Tds = new TextView(Commision_Report.this);
                    Tds.setText("Tds");
                    Tds.setTextColor(Color.WHITE);
                    Tds.setGravity(Gravity.CENTER);
                    Tds.setPadding(12, 12, 12, 12);
                    Tds.setBackgroundResource(R.drawable.tab_border_new);
                    Tds.setTextSize(15);
                    tbrow0.addView(Tds);

                    TextView TotalSalary = new TextView(Commision_Report.this);
                    TotalSalary.setText("Tot. Salary");
                    TotalSalary.setTextColor(Color.WHITE);
                    TotalSalary.setGravity(Gravity.CENTER);
                    TotalSalary.setPadding(12, 12, 12, 12);
                    TotalSalary.setBackgroundResource(R.drawable.tab_border_new);
                    TotalSalary.setTextSize(15);
                    tbrow0.addView(TotalSalary);

                    stk.addView(tbrow0);

                    // One TableRow is built per "Table" element, reading each of its child fields
                    // by tag name.
                    for (int temp = 0; temp < nList.getLength(); temp++) {
                        Node nNode = nList.item(temp);
                        System.out.println("\nCurrent Element :" + nNode.getNodeName());
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element eElement = (Element) nNode;
                            TableRow tbrow = new TableRow(Commision_Report.this);
                            TextView t1v = new TextView(Commision_Report.this);
                            // item(0) takes the first matching descendant. If a row lacks a field,
                            // item(0) is null and getTextContent throws, which the catch below
                            // turns into a toast, while the rows already added stay in the table.
                            t1v.setText(eElement.getElementsByTagName("SN").item(0).getTextContent());
                            t1v.setTextColor(Color.WHITE);
                            t1v.setGravity(Gravity.CENTER);
                            t1v.setPadding(12, 12, 12, 12);
                            // Cells use dark or light border drawables, set cell by cell, while
                            // the header cells all share tab_border_new.
                            t1v.setBackgroundResource(R.drawable.table_border_dark);
                            t1v.setTextSize(14);
                            tbrow.addView(t1v);
                            TextView t2v = new TextView(Commision_Report.this);
                            t2v.setText(eElement.getElementsByTagName("AdvisorId").item(0).getTextContent());
                            t2v.setTextColor(Color.WHITE);
                            t2v.setGravity(Gravity.CENTER);
                            t2v.setPadding(12, 12, 12, 12);
                            t2v.setBackgroundResource(R.drawable.table_border_light);
                            t2v.setTextSize(14);
                            tbrow.addView(t2v);
                            TextView t3v = new TextView(Commision_Report.this);
                            t3v.setText(eElement.getElementsByTagName("AdvisorName").item(0).getTextContent());
                            t3v.setTextColor(Color.WHITE);
                            t3v.setGravity(Gravity.CENTER);
                            t3v.setPadding(12, 12, 12, 12);
                            t3v.setBackgroundResource(R.drawable.table_border_dark);
                            t3v.setTextSize(14);
                            tbrow.addView(t3v);
                            TextView t4v = new TextView(Commision_Report.this);
                            t4v.setText(eElement.getElementsByTagName("PanNo").item(0).getTextContent());
                            t4v.setTextColor(Color.WHITE);
                            t4v.setGravity(Gravity.CENTER);
                            t4v.setPadding(12, 12, 12, 12);
                            t4v.setBackgroundResource(R.drawable.table_border_light);
                            t4v.setTextSize(14);
                            tbrow.addView(t4v);
                            TextView IMEId_1 = new TextView(Commision_Report.this);
                            IMEId_1.setText(eElement.getElementsByTagName("ChequeDate").item(0).getTextContent());
                            IMEId_1.setTextColor(Color.WHITE);
                            IMEId_1.setGravity(Gravity.CENTER);
                            IMEId_1.setPadding(12, 12, 12, 12);
                            IMEId_1.setBackgroundResource(R.drawable.table_border_dark);
                            IMEId_1.setTextSize(14);
                            tbrow.addView(IMEId_1);
                            TextView PlanName_1 = new TextView(Commision_Report.this);
                            PlanName_1.setText(eElement.getElementsByTagName("Incentive").item(0).getTextContent());
                            PlanName_1.setTextColor(Color.WHITE);
                            PlanName_1.setGravity(Gravity.CENTER);
                            PlanName_1.setPadding(12, 12, 12, 12);
                            PlanName_1.setBackgroundResource(R.drawable.table_border_light);
                            PlanName_1.setTextSize(14);
                            tbrow.addView(PlanName_1);
                            TextView t4v1 = new TextView(Commision_Report.this);
                            t4v1.setText(eElement.getElementsByTagName("AdminCharge").item(0).getTextContent());
                            t4v1.setTextColor(Color.WHITE);
                            t4v1.setGravity(Gravity.CENTER);
                            t4v1.setPadding(12, 12, 12, 12);
                            t4v1.setBackgroundResource(R.drawable.table_border_light);
                            t4v1.setTextSize(14);
                            tbrow.addView(t4v1);
                            TextView Tds1 = new TextView(Commision_Report.this);
                            Tds1.setText(eElement.getElementsByTagName("Tds").item(0).getTextContent());
                            Tds1.setTextColor(Color.WHITE);
                            Tds1.setGravity(Gravity.CENTER);
                            Tds1.setPadding(12, 12, 12, 12);
                            Tds1.setBackgroundResource(R.drawable.table_border_dark);
                            Tds1.setTextSize(14);
                            tbrow.addView(Tds1);
                            TextView PlanName_ = new TextView(Commision_Report.this);
                            PlanName_.setText(eElement.getElementsByTagName("TotalSalary").item(0).getTextContent());
                            PlanName_.setTextColor(Color.WHITE);
                            PlanName_.setGravity(Gravity.CENTER);
                            PlanName_.setPadding(12, 12, 12, 12);
                            PlanName_.setBackgroundResource(R.drawable.table_border_light);
                            PlanName_.setTextSize(14);
                            tbrow.addView(PlanName_);
                            // Data rows are appended after the header row added before the loop,
                            // so the table reads header first, then rows in reply order.
                            stk.addView(tbrow);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // Any failure while parsing or building the table ends up here, including a
                // malformed reply or a missing field, and the user only sees a short toast.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the closing-date list that feeds the spinner. It runs once per screen start, from
     * initializeAll.
     */
    class AsyncCallWS_sec extends AsyncTask<String, Void, String> {
        String result="";
        @Override
        protected String doInBackground(String... params) {
            try{
                // This request takes no arguments, so the list does not depend on the logged-in
                // id.
                result= Login_HttppPost.Get_type_id_list();
            }catch(Exception ex){ex.printStackTrace();}
            return result;
        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPreExecute() {
            progressBar.setProgress(50);
        }
        @Override
        protected void onPostExecute(String xml) {
            // The dialog is dismissed before parsing, just as in the report task, so any error
            // afterwards shows only the toast.
            progressBar.setProgress(100);
            progressBar.dismiss();
            try{
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                // Reject DOCTYPE declarations where the parser supports it
                try {
                    dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                InputSource s = new InputSource(new StringReader(xml));
                Document doc = dBuilder.parse(s);
                doc.getDocumentElement().normalize();
                System.out.println("Root element :" + doc.getDocumentElement().getNodeName());
                // Each "Table" element gives one spinner entry from its first ClosingDate field,
                // in document order. Duplicate dates are kept as separate entries.
                NodeList nList = doc.getElementsByTagName("Table");
                List<String> list = new ArrayList<String>();
                for (int temp = 0; temp < nList.getLength(); temp++) {
                    Node nNode = nList.item(temp);
                    if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                        Element eElement = (Element) nNode;
                        String bonanza_name=eElement.getElementsByTagName("ClosingDate").item(0).getTextContent();
                        list.add(bonanza_name);
                    }
                }
                // spinner_item styles the closed spinner and layout_drop_list styles the open
                // dropdown. With an empty list the spinner shows nothing and getSelectedItem
                // returns null.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Commision_Report.this,R.layout.spinner_item, list);
                dataAdapter.setDropDownViewResource(R.layout.layout_drop_list);
                closing.setAdapter(dataAdapter);

                // The listener is set after the adapter. The spinner reports its initial selection
                // through it, which stores the first date before any click.
                closing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Only fires for a real entry, so getSelectedItem is not null here.
                        // onClick re-reads the spinner anyway, so the value sent is whatever the
                        // spinner shows at click time.
                        ClosingDate=closing.getSelectedItem().toString();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }catch(Exception ex){ex.printStackTrace();
                // On failure the spinner may be left without an adapter. Its selection is then
                // null, and the button only prompts for a date.
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();}
        }
    }

}
