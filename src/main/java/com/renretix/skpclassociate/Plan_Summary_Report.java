/*
 * Shows the signed-in associate's plan report as a scrollable table with summed totals, behind a
 * navigation drawer. onCreate checks for a network connection and only then runs initializeAll.
 * That method binds the views, reads the stored "Id" preference and calls exceute, which shows a
 * blocking wait dialog and starts AsyncCallWS. The task fetches an XML string off the main thread
 * through Login_HttppPost.Get_Plan_Summary_Report. Back on the main thread it parses the string,
 * builds one table row per Table element and adds up the plan and amount columns into the labels
 * shown with the table. Drawer items and the back key replace this screen with another one, and
 * logout first removes the stored "Id".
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Plan_Summary_Report extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Default shared preferences. The logout handler reassigns this field and changes it through
     * edit.
     */
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    /**
     * Value stored under "Id". It is read in initializeAll and passed as the only argument of the
     * report request, and stays null if nothing was stored.
     */
    String pref_data;
    TextView tvTotalPlans, tvTotalAmount;

    /**
     * Text of the TotalPlan and TotalAmount cells of the row parsed most recently, used only as
     * input to Integer.parseInt.
     */
    String Total_Plan = null, Total_Amount = null;
    /**
     * Running sums over the parsed rows, starting at 0. exceute is only reached from onCreate, so
     * each activity instance sums a single response.
     */
    int totalAmount = 0, totalPlans = 0;

    /**
     * Created in exceute and dismissed in onPostExecute or onDestroy. It stays null until exceute
     * runs, which is why onDestroy checks it.
     */
    ProgressDialog progressBar;
    /**
     * Scroll container around the table, made visible only when the response holds at least one
     * record.
     */
    HorizontalScrollView ll;

    Double Cr_total = 0.0, Dr_total = 0.0;

    /**
     * Kept as fields so the click listeners can dismiss the dialog they belong to.
     */
    Dialog dialog, logout_dialog;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_summary_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which the drawer toggle below attaches its button
        // to.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either link counts when it is connected. A device without Wi-Fi or without a mobile
        // radio reports null for that type, which is checked before it is queried.
        // When offline, initializeAll never runs, so the views, pref_data and progressBar stay
        // null and no request is made. Only the toast appears.
        if ((wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected())) {
            initializeAll();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Internet Unavailable...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Views and pref_data must be set before exceute runs. The task reads pref_data on its worker
     * thread and writes to tvTotalPlans, tvTotalAmount and ll when it finishes.
     */
    public void initializeAll() {
        tvTotalPlans = findViewById(R.id.tvTotalPlans);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        ll = findViewById(R.id.hscrll_tm);

        // This is the same default preferences file the logout handler edits, so both use the same
        // "Id" entry.
        prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        pref_data = prfs.getString("Id", null);

        exceute();
    }

    /**
     * The dialog is created before the task starts because onPreExecute and onPostExecute both use
     * progressBar. It cannot be cancelled, so the screen stays blocked until onPostExecute
     * dismisses it. Progress moves to 50 in onPreExecute and to the maximum of 150 on completion.
     */
    public void exceute() {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        progressBar.setMax(150);
        progressBar.show();

        // Starts the request with no parameters, since the task takes the member id from
        // pref_data.
        new AsyncCallWS().execute();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            // Back with the drawer closed leaves for the home page, and finish() removes this
            // screen so it is not returned to.
            Intent i = new Intent(Plan_Summary_Report.this, MainActivity_Homepage.class);
            // NEW_TASK with CLEAR_TASK starts the home page in a cleared task, so it becomes the
            // only activity there.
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

    /**
     * An open drawer is closed instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every entry except logout opens its screen in a cleared task and finishes this one, and the
     * plan entry restarts this same screen, which makes a new request. Logout only opens a
     * confirmation dialog, and an unknown id does nothing. In every case the drawer is then closed
     * and true is returned, so the item counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.dashboard) {
            Intent i = new Intent(Plan_Summary_Report.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.profile) {
            Intent i = new Intent(Plan_Summary_Report.this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.team) {
            Intent i = new Intent(Plan_Summary_Report.this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(Plan_Summary_Report.this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(Plan_Summary_Report.this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {
            Intent i = new Intent(Plan_Summary_Report.this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(Plan_Summary_Report.this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.renewal) {
            Intent i = new Intent(Plan_Summary_Report.this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.Promotion) {
            Intent i = new Intent(Plan_Summary_Report.this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.password) {
            Intent i = new Intent(Plan_Summary_Report.this, Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.logout) {

            // The dialog has no title bar and a transparent, full-width window, so the logout
            // layout supplies its whole look.
            logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.logout);
            logout_dialog.show();

            Window window1 = logout_dialog.getWindow();
            window1.setBackgroundDrawableResource(android.R.color.transparent);
            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView logout = logout_dialog.findViewById(R.id.logout_text);
            logout.setText("Would you like to logout?");

            TextView restart = logout_dialog.findViewById(R.id.done_logout);
            TextView cancel = logout_dialog.findViewById(R.id.cancel);
            restart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removing "Id" clears the value initializeAll reads as pref_data. apply
                    // writes the change in the background, and the login screen then opens in a
                    // cleared task.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    Intent in = new Intent(Plan_Summary_Report.this, Dashboard_MyAccount_Login_Associate_Activity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(in);
                    finish();
                    logout_dialog.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and leaves this screen and the stored id
                    // unchanged.
                    logout_dialog.dismiss();
                }
            });
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * An inner task, so it can reach the activity's views and fields. doInBackground runs on a
     * worker thread, while onPreExecute and onPostExecute run on the main thread.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        String result = "";


        /**
         * Any failure in the call leaves result as the empty string. Parsing that in onPostExecute
         * throws, so neither the table nor the no-data dialog is shown, only a toast to try again.
         */
        protected String doInBackground(String... params) {
            try {
                result = Login_HttppPost.Get_Plan_Summary_Report(pref_data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        /**
         * doInBackground publishes no progress, so this has nothing to handle.
         */
        protected void onProgressUpdate(Void... values) {
        }

        /**
         * w is the string doInBackground returned. The wait dialog is dismissed first, so the
         * no-data case and a parse failure both leave the screen usable.
         */
        protected void onPostExecute(String w) {
            progressBar.setProgress(150);
            progressBar.dismiss();
            try {
                TableLayout table_exist = findViewById(R.id.table_main_tm);
                // Clears any rows already in the table before new ones are added.
                table_exist.removeAllViews();
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory
                        .newInstance();
                DocumentBuilder dBuilder = dbFactory
                        .newDocumentBuilder();
                // The response text is wrapped in a reader so the DOM parser reads it from memory.
                // Text that is not well-formed XML, including the empty string, makes parse throw
                // and ends in the toast below.
                InputSource s = new InputSource(new StringReader(w));
                Document doc = dBuilder.parse(s);
                doc.getDocumentElement().normalize();
                // Each Table element, at any depth, is one record.
                NodeList nList = doc.getElementsByTagName("Table");
                String len = String.valueOf(nList.getLength());
                Log.d("length code :", len);
                // The count is compared as text. No records gives "0" and shows the no-data dialog
                // instead of the table, while three records give "3" and take the table branch.
                if (len.contentEquals("0")) {

                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();

                    // Same window styling as the logout dialog: transparent background and full
                    // width.
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    Button restart = dialog.findViewById(R.id.dialogButtonOK);
                    // OK opens the home page in a cleared task and finishes this screen.
                    restart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent in = new Intent(Plan_Summary_Report.this, MainActivity_Homepage.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                            finish();
                            dialog.dismiss();
                        }
                    });
                } else {
                    ll.setVisibility(View.VISIBLE);
                    TableLayout stk = findViewById(R.id.table_main_tm);
                    // Header row of seven column titles, all styled alike, added once before any
                    // data rows.
                    TableRow tbrow0 = new TableRow(Plan_Summary_Report.this);

                    TextView tr_date = new TextView(Plan_Summary_Report.this);
                    tr_date.setText("S.No");
                    tr_date.setTextColor(Color.WHITE);
                    tr_date.setGravity(Gravity.CENTER);
                    tr_date.setPadding(12, 12, 12, 12);
                    tr_date.setBackgroundResource(R.drawable.tab_border_new);
                    tr_date.setTextSize(15);
                    tbrow0.addView(tr_date);

                    TextView cr_amount = new TextView(Plan_Summary_Report.this);
                    cr_amount.setText("Associate Id");
                    cr_amount.setTextColor(Color.WHITE);
                    cr_amount.setGravity(Gravity.CENTER);
                    cr_amount.setPadding(12, 12, 12, 12);
                    cr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    cr_amount.setTextSize(15);
                    tbrow0.addView(cr_amount);

                    TextView dr_amount = new TextView(Plan_Summary_Report.this);
                    dr_amount.setText("Associate Name");
                    dr_amount.setTextColor(Color.WHITE);
                    dr_amount.setGravity(Gravity.CENTER);
                    dr_amount.setPadding(12, 12, 12, 12);
                    dr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    dr_amount.setTextSize(15);
                    tbrow0.addView(dr_amount);

                    TextView description = new TextView(Plan_Summary_Report.this);
                    description.setText("STH");
                    description.setTextColor(Color.WHITE);
                    description.setGravity(Gravity.CENTER);
                    description.setPadding(12, 12, 12, 12);
                    description.setBackgroundResource(R.drawable.tab_border_new);
                    description.setTextSize(15);
                    tbrow0.addView(description);

                    TextView IMEId = new TextView(Plan_Summary_Report.this);
                    IMEId.setText("Plan No.");
                    IMEId.setTextColor(Color.WHITE);
                    IMEId.setGravity(Gravity.CENTER);
                    IMEId.setPadding(12, 12, 12, 12);
                    IMEId.setBackgroundResource(R.drawable.tab_border_new);
                    IMEId.setTextSize(15);
                    tbrow0.addView(IMEId);

                    TextView PlanName = new TextView(Plan_Summary_Report.this);
                    PlanName.setText("Total Plan");
                    PlanName.setTextColor(Color.WHITE);
                    PlanName.setGravity(Gravity.CENTER);
                    PlanName.setPadding(12, 12, 12, 12);
                    PlanName.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName.setTextSize(15);
                    tbrow0.addView(PlanName);

                    TextView DepositAmount = new TextView(Plan_Summary_Report.this);
                    DepositAmount.setText("Total Amount");
                    DepositAmount.setTextColor(Color.WHITE);
                    DepositAmount.setGravity(Gravity.CENTER);
                    DepositAmount.setPadding(12, 12, 12, 12);
                    DepositAmount.setBackgroundResource(R.drawable.tab_border_new);
                    DepositAmount.setTextSize(15);
                    tbrow0.addView(DepositAmount);
                    stk.addView(tbrow0);

                    // Builds one row per record, with cells in header order and backgrounds
                    // alternating dark and light. getElementsByTagName searches all descendants
                    // and item(0) takes the first match. A record missing any of the seven tags
                    // gets null here and throws a NullPointerException, so earlier rows stay on
                    // screen, the totals are not shown and the toast appears.
                    for (int temp = 0; temp < nList.getLength(); temp++) {
                        Node nNode = nList.item(temp);
                        System.out.println("\nCurrent Element :" + nNode.getNodeName());
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                            Element eElement = (Element) nNode;
                            TableRow tbrow = new TableRow(Plan_Summary_Report.this);
                            tbrow.setBackgroundResource(R.drawable.table_border_dark);

                            TextView t1v = new TextView(Plan_Summary_Report.this);
                            t1v.setText(eElement.getElementsByTagName("SN").item(0).getTextContent());
                            t1v.setTextColor(Color.WHITE);
                            t1v.setGravity(Gravity.CENTER);
                            t1v.setPadding(12, 12, 12, 12);
                            t1v.setBackgroundResource(R.drawable.table_border_dark);
                            t1v.setTextSize(14);
                            tbrow.addView(t1v);

                            TextView t2v = new TextView(Plan_Summary_Report.this);
                            t2v.setText(eElement.getElementsByTagName("AssociateId").item(0).getTextContent());
                            t2v.setTextColor(Color.WHITE);
                            t2v.setGravity(Gravity.CENTER);
                            t2v.setPadding(12, 12, 12, 12);
                            t2v.setBackgroundResource(R.drawable.table_border_light);
                            t2v.setTextSize(14);
                            tbrow.addView(t2v);

                            TextView t3v = new TextView(Plan_Summary_Report.this);
                            t3v.setText(eElement.getElementsByTagName("AssociateName").item(0).getTextContent());
                            t3v.setTextColor(Color.WHITE);
                            t3v.setGravity(Gravity.CENTER);
                            t3v.setPadding(12, 12, 12, 12);
                            t3v.setBackgroundResource(R.drawable.table_border_dark);
                            t3v.setTextSize(14);
                            tbrow.addView(t3v);

                            TextView t4v = new TextView(Plan_Summary_Report.this);
                            t4v.setText(eElement.getElementsByTagName("STH").item(0).getTextContent());
                            t4v.setTextColor(Color.WHITE);
                            t4v.setGravity(Gravity.CENTER);
                            t4v.setPadding(12, 12, 12, 12);
                            t4v.setBackgroundResource(R.drawable.table_border_light);
                            t4v.setTextSize(14);
                            tbrow.addView(t4v);

                            TextView IMEId1 = new TextView(Plan_Summary_Report.this);
                            IMEId1.setText(eElement.getElementsByTagName("PlanNo").item(0).getTextContent());
                            IMEId1.setTextColor(Color.WHITE);
                            IMEId1.setGravity(Gravity.CENTER);
                            IMEId1.setPadding(12, 12, 12, 12);
                            IMEId1.setBackgroundResource(R.drawable.table_border_dark);
                            IMEId1.setTextSize(14);
                            tbrow.addView(IMEId1);

                            TextView PlanName1 = new TextView(Plan_Summary_Report.this);
                            PlanName1.setText(eElement.getElementsByTagName("TotalPlan").item(0).getTextContent());
                            PlanName1.setTextColor(Color.WHITE);
                            PlanName1.setGravity(Gravity.CENTER);
                            PlanName1.setPadding(12, 12, 12, 12);
                            PlanName1.setBackgroundResource(R.drawable.table_border_light);
                            PlanName1.setTextSize(14);
                            Total_Plan = PlanName1.getText().toString();
                            // TotalPlan must be plain integer text. For example, "3" then "5" give
                            // totalPlans 8, while "3.0" or blank text throws
                            // NumberFormatException, which drops this row and the totals and shows
                            // the toast.
                            totalPlans = (totalPlans + Integer.parseInt(Total_Plan));
                            tbrow.addView(PlanName1);

                            TextView DepositAmount1 = new TextView(Plan_Summary_Report.this);
                            DepositAmount1.setText(eElement.getElementsByTagName("TotalAmount").item(0).getTextContent());
                            DepositAmount1.setTextColor(Color.WHITE);
                            DepositAmount1.setGravity(Gravity.CENTER);
                            DepositAmount1.setPadding(12, 12, 12, 12);
                            DepositAmount1.setBackgroundResource(R.drawable.table_border_dark);
                            DepositAmount1.setTextSize(14);
                            Total_Amount = DepositAmount1.getText().toString();
                            // The same rule applies to TotalAmount: rows of 1000 and 2500 sum to
                            // 3500. The sum is an int, so a total past 2147483647 wraps to a
                            // negative number.
                            totalAmount = (totalAmount + Integer.parseInt(Total_Amount));
                            tbrow.addView(DepositAmount1);
                            // A row is added only after all seven cells parsed, so a failing
                            // record adds no partial row.
                            stk.addView(tbrow);
                        }
                    }
                    System.out.println("TOTAL PLANSssssssssss :" + totalPlans);
                    System.out.println("TOTAL AMOUNTttttttttt :" + totalAmount);

                    // The totals appear only after every record was added, for example "Total
                    // Plans : 8".
                    tvTotalPlans.setVisibility(View.VISIBLE);
                    tvTotalAmount.setVisibility(View.VISIBLE);

                    tvTotalPlans.setText("Total Plans : "+ totalPlans);
                    tvTotalAmount.setText("Total Amount :"+totalAmount);

                }
            } catch (Exception e) {
                // Any parse or data error ends here, and the table keeps whatever rows were
                // already added.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * progressBar already exists here because exceute creates it before starting the task.
         */
        protected void onPreExecute() {
            progressBar.setProgress(50);
        }
    }

}
