/*
 * Shows a saving-account report for the logged-in user between two chosen dates, fetched over the
 * network and drawn as a table. onCreate checks connectivity, wires the buttons through
 * initializeAll and builds two date pickers that fill the read-only date fields. The show button
 * calls exceute, which opens a wait dialog and starts AsyncCallWS. Its background step sends the
 * stored Id and both date strings to Login_HttppPost.Get_saving_Report, and onPostExecute parses
 * the returned XML into one header row plus one row per Table element. Every drawer destination
 * and the close button open their screen in a cleared task and finish this one; logout first
 * removes the stored Id.
 */
package com.renretix.skpclassociate;

import android.app.DatePickerDialog;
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
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The activity is its own listener for clicks on the date fields and both buttons and for drawer
 * item selection, so onClick tells the click sources apart by comparing the view against these
 * fields.
 */
public class Saving_Accout_Report extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Built once in onCreate, each starting on the day the screen was created; onClick only shows
     * them again.
     */
    private DatePickerDialog DatePickerDialogfrom, DatePickerDialogto;
    /**
     * Shared by both date listeners; it is assigned in onCreate before either picker is built, so
     * a listener never sees it unset.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Their text comes only from the pickers and is sent unchanged as the report's date range.
     */
    EditText fromdate, todate;
    TextView id;
    Button show_ledger;
    Button close;
    /**
     * A new dialog is created for each show click; the AsyncCallWS callbacks and onDestroy use
     * whichever was assigned last.
     */
    ProgressDialog progressBar;
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    /**
     * Value stored under "Id" in the default preferences, or null when that key is absent; it is
     * read again in doInBackground.
     */
    String pref_data;

    LinearLayout scroll_ll;
    /**
     * Scroll container around the result table, made visible once a response has at least one
     * record.
     */
    HorizontalScrollView ll;
    TextView no_record;

    Double Cr_total = 0.0, Dr_total = 0.0;

    /**
     * Kept in fields so the inner click listeners can dismiss the dialog they belong to.
     */
    Dialog dialog, logout_dialog;
    /**
     * Inside the anonymous listeners "this" means the listener, so dialogs are built with this
     * captured activity instead.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saving_account_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // The toggle gets the drawer's open and close events, and syncState sets the toolbar icon
        // to match the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Either link counts when it is connected, and the && keeps isConnected() from running on
        // a null, as on a device without a mobile radio. If the check fails, initializeAll() is
        // skipped, so the show and close buttons get no listeners and no report can be requested.
        // The date fields below are still wired.
        if ((wifi != null && wifi.isConnected())
                || (datac != null && datac.isConnected())) {
            initializeAll();
        } else {
            Toast.makeText(getApplicationContext(), "Internet Unavailable...", Toast.LENGTH_SHORT).show();
        }

        dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        fromdate = findViewById(R.id.commission_fromdate_etxt);
        todate = findViewById(R.id.commission_todate_etxt);

        // TYPE_NULL keeps the soft keyboard from opening on tap; the click listener shows the date
        // picker instead, so typed dates can't reach the request.
        fromdate.setInputType(InputType.TYPE_NULL);
        todate.setInputType(InputType.TYPE_NULL);

        // Both calls need dateFormatter and the two fields, which are assigned just above.
        setFromDateTimeField();
        setToDateTimeField();

    }

    /**
     * Registers the activity for taps on the start field and builds its picker. onDateSet writes
     * the chosen day through dateFormatter: monthOfYear is zero-based like Calendar.MONTH, so a
     * pick of month index 2, day 5 is written as 03/05 followed by the four-digit year.
     */
    private void setFromDateTimeField() {
        fromdate.setOnClickListener(this);

        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialogfrom = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // set changes only year, month and day and keeps the current time, which the
                // date-only pattern does not print.
                newDate.set(year, monthOfYear, dayOfMonth);
                fromdate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Same as setFromDateTimeField for the end field; the two pickers are independent, so the
     * range is sent exactly as picked.
     */
    private void setToDateTimeField() {
        todate.setOnClickListener(this);
        final Calendar newCalendar = Calendar.getInstance();
        DatePickerDialogto = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                todate.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Runs only when a network link was found in onCreate. It looks up the Id label, both buttons
     * and the scroll container, shows the stored Id, and attaches the click listeners that make a
     * report request possible.
     */
    public void initializeAll() {
        id = findViewById(R.id.commision_ledger_adviserid_txt);
        show_ledger = findViewById(R.id.commission_showledger_btn);
        close = findViewById(R.id.commission_close_btn);
        ll = findViewById(R.id.hscrll1);
        prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        pref_data = prfs.getString("Id", null);

        id.setText(pref_data);
        show_ledger.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * progressBar must be assigned before execute, because onPreExecute runs on this thread right
     * away and uses it. The dialog can't be cancelled by the user; only onPostExecute or onDestroy
     * dismisses it.
     */
    public void exceute() {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        // Progress is 0 here, 50 once the task starts and 150, the maximum, when the result
        // arrives.
        progressBar.setMax(150);
        progressBar.show();
        new AsyncCallWS().execute();
    }

    /**
     * Inner task that reads and writes the activity's fields. execute() passes no parameters, so
     * params stays empty and the inputs come from the date fields and preferences.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        /**
         * Returned as-is when the request throws, so onPostExecute still runs and takes its
         * parse-failure path.
         */
        String result = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                // The Id is read again here, so the request uses the value stored when it runs and
                // not the one shown by initializeAll.
                prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                pref_data = prfs.getString("Id", null);
                // Both dates go as the fields' text, in MM/dd/yyyy once picked.
                result = Login_HttppPost.Get_saving_Report(pref_data, fromdate.getText().toString(), todate.getText()
                        .toString());
            } catch (Exception ex) {
                // Any failure is only printed; the empty result then fails to parse in
                // onPostExecute, which shows the error toast.
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background step starts.
            progressBar.setProgress(50);
        }

        @Override
        protected void onPostExecute(String xml) {
            // 150 equals the maximum set in exceute; the dialog is dismissed right after.
            progressBar.setProgress(150);
            progressBar.dismiss();

            try {
                TableLayout table_exist = findViewById(R.id.table_main);
                // Clears rows from an earlier request first, so results never stack and a failed
                // or empty response leaves an empty table.
                table_exist.removeAllViews();
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // The response is parsed from memory through a StringReader.
                InputSource s = new InputSource(new StringReader(xml));
                Document doc = dBuilder.parse(s);
                // normalize merges adjacent text nodes, so getTextContent below returns each value
                // whole.
                doc.getDocumentElement().normalize();
                // Every element named Table anywhere in the document, in document order; each one
                // becomes one record row.
                NodeList nList = doc.getElementsByTagName("Table");

                int len = nList.getLength();
                Log.d("length code :", String.valueOf(len));
                // With no records only a message dialog is shown; its OK button just dismisses it.
                if (len == 0) {
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();
                    Window window = dialog.getWindow();
                    // The transparent window background lets the custom layout's own shape show,
                    // and the width is stretched to the screen.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    Button restart = dialog.findViewById(R.id.dialogButtonOK);

                    restart.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {

                    // Made visible only when there is at least one record to show.
                    ll.setVisibility(View.VISIBLE);
                    TableLayout stk = findViewById(R.id.table_main);

                    // Header row with seven labels; their order must match the seven cells
                    // appended for each record below.
                    TableRow tbrow0 = new TableRow(Saving_Accout_Report.this);

                    TextView tr_date = new TextView(Saving_Accout_Report.this);
                    tr_date.setText("S.No");
                    tr_date.setTextColor(Color.WHITE);
                    tr_date.setGravity(Gravity.CENTER);
                    tr_date.setPadding(15, 15, 15, 15);
                    tr_date.setBackgroundResource(R.drawable.tab_border_new);
                    tr_date.setTextSize(17);
                    tbrow0.addView(tr_date);

                    TextView cr_amount = new TextView(Saving_Accout_Report.this);
                    cr_amount.setText("MemberName");
                    cr_amount.setTextColor(Color.WHITE);
                    cr_amount.setGravity(Gravity.CENTER);
                    cr_amount.setPadding(15, 15, 15, 15);
                    cr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    cr_amount.setTextSize(17);
                    tbrow0.addView(cr_amount);

                    TextView dr_amount = new TextView(Saving_Accout_Report.this);
                    dr_amount.setText("MemberId");
                    dr_amount.setTextColor(Color.WHITE);
                    dr_amount.setGravity(Gravity.CENTER);
                    dr_amount.setPadding(15, 15, 15, 15);
                    dr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    dr_amount.setTextSize(17);
                    tbrow0.addView(dr_amount);

                    TextView description = new TextView(Saving_Accout_Report.this);
                    description.setText("Account No");
                    description.setTextColor(Color.WHITE);
                    description.setGravity(Gravity.CENTER);
                    description.setPadding(15, 15, 15, 15);
                    description.setBackgroundResource(R.drawable.tab_border_new);
                    description.setTextSize(17);
                    tbrow0.addView(description);

                    TextView IMEId = new TextView(Saving_Accout_Report.this);
                    IMEId.setText("OpeningAmount");
                    IMEId.setTextColor(Color.WHITE);
                    IMEId.setGravity(Gravity.CENTER);
                    IMEId.setPadding(15, 15, 15, 15);
                    IMEId.setBackgroundResource(R.drawable.tab_border_new);
                    IMEId.setTextSize(17);
                    tbrow0.addView(IMEId);

                    TextView PlanName = new TextView(Saving_Accout_Report.this);
                    PlanName.setText("OpeningDate");
                    PlanName.setTextColor(Color.WHITE);
                    PlanName.setGravity(Gravity.CENTER);
                    PlanName.setPadding(15, 15, 15, 15);
                    PlanName.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName.setTextSize(17);
                    tbrow0.addView(PlanName);

                    TextView DepositAmount = new TextView(Saving_Accout_Report.this);
                    DepositAmount.setText("AccountStatus");
                    DepositAmount.setTextColor(Color.WHITE);
                    DepositAmount.setGravity(Gravity.CENTER);
                    DepositAmount.setPadding(15, 15, 15, 15);
                    DepositAmount.setBackgroundResource(R.drawable.tab_border_new);
                    DepositAmount.setTextSize(17);
                    tbrow0.addView(DepositAmount);

                    TextView aDepositAmount = new TextView(Saving_Accout_Report.this);
                    aDepositAmount.setText("BranchName");
                    aDepositAmount.setTextColor(Color.WHITE);
                    aDepositAmount.setGravity(Gravity.CENTER);
                    aDepositAmount.setPadding(15, 15, 15, 15);
                    aDepositAmount.setBackgroundResource(R.drawable.tab_border_new);
                    aDepositAmount.setTextSize(17);
                    tbrow0.addView(aDepositAmount);

                    stk.addView(tbrow0);
                    // Each Table element yields one row of seven cells whose backgrounds alternate
                    // dark and light by column, starting dark, so the columns stay visually
                    // separated.
                    for (int temp = 0; temp < nList.getLength(); temp++) {

                        Node nNode = nList.item(temp);
                        System.out.println("\nCurrent Element :" + nNode.getNodeName());
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element eElement = (Element) nNode;
                            TableRow tbrow = new TableRow(Saving_Accout_Report.this);

                            TextView t1v = new TextView(Saving_Accout_Report.this);
                            // Each cell takes the first descendant with its tag. If a record lacks
                            // the tag, item(0) is null and getTextContent throws; the catch then
                            // shows the toast while the rows already added stay in the table.
                            t1v.setText(eElement.getElementsByTagName("SN").item(0).getTextContent());
                            t1v.setTextColor(Color.WHITE);
                            t1v.setGravity(Gravity.CENTER);
                            t1v.setPadding(15, 15, 15, 15);
                            t1v.setBackgroundResource(R.drawable.table_border_dark);
                            t1v.setTextSize(15);
                            tbrow.addView(t1v);

                            TextView t2v = new TextView(Saving_Accout_Report.this);
                            t2v.setText(eElement.getElementsByTagName("MemberName").item(0).getTextContent());
                            t2v.setTextColor(Color.WHITE);
                            t2v.setGravity(Gravity.CENTER);
                            t2v.setPadding(15, 15, 15, 15);
                            t2v.setBackgroundResource(R.drawable.table_border_light);
                            t2v.setTextSize(15);
                            tbrow.addView(t2v);

                            TextView t3v = new TextView(Saving_Accout_Report.this);
                            t3v.setText(eElement.getElementsByTagName("MemberId").item(0).getTextContent());
                            t3v.setTextColor(Color.WHITE);
                            t3v.setGravity(Gravity.CENTER);
                            t3v.setPadding(15, 15, 15, 15);
                            t3v.setBackgroundResource(R.drawable.table_border_dark);
                            t3v.setTextSize(15);
                            tbrow.addView(t3v);

                            TextView t4v = new TextView(Saving_Accout_Report.this);
                            t4v.setText(eElement.getElementsByTagName("AccountNumber").item(0).getTextContent());
                            t4v.setTextColor(Color.WHITE);
                            t4v.setGravity(Gravity.CENTER);
                            t4v.setPadding(15, 15, 15, 15);
                            t4v.setBackgroundResource(R.drawable.table_border_light);
                            t4v.setTextSize(15);
                            tbrow.addView(t4v);

                            TextView openingAmountView = new TextView(Saving_Accout_Report.this);
                            openingAmountView.setText(eElement.getElementsByTagName("OpeningAmount").item(0).getTextContent());
                            openingAmountView.setTextColor(Color.WHITE);
                            openingAmountView.setGravity(Gravity.CENTER);
                            openingAmountView.setPadding(15, 15, 15, 15);
                            openingAmountView.setBackgroundResource(R.drawable.table_border_dark);
                            openingAmountView.setTextSize(15);
                            tbrow.addView(openingAmountView);

                            TextView openingDateView = new TextView(Saving_Accout_Report.this);
                            openingDateView.setText(eElement.getElementsByTagName("OpeningDate").item(0).getTextContent());
                            openingDateView.setTextColor(Color.WHITE);
                            openingDateView.setGravity(Gravity.CENTER);
                            openingDateView.setPadding(15, 15, 15, 15);
                            openingDateView.setBackgroundResource(R.drawable.table_border_light);
                            openingDateView.setTextSize(15);
                            tbrow.addView(openingDateView);

                            TextView accountStatusView = new TextView(Saving_Accout_Report.this);
                            accountStatusView.setText(eElement.getElementsByTagName("AccountStatus").item(0).getTextContent());
                            accountStatusView.setTextColor(Color.WHITE);
                            accountStatusView.setGravity(Gravity.CENTER);
                            accountStatusView.setPadding(15, 15, 15, 15);
                            accountStatusView.setBackgroundResource(R.drawable.table_border_dark);
                            accountStatusView.setTextSize(15);
                            tbrow.addView(accountStatusView);

                            TextView branchNameView = new TextView(Saving_Accout_Report.this);
                            branchNameView.setText(eElement.getElementsByTagName("BranchName").item(0).getTextContent());
                            branchNameView.setTextColor(Color.WHITE);
                            branchNameView.setGravity(Gravity.CENTER);
                            branchNameView.setPadding(15, 15, 15, 15);
                            branchNameView.setBackgroundResource(R.drawable.table_border_light);
                            branchNameView.setTextSize(15);
                            tbrow.addView(branchNameView);
                            // Appended only after all seven cells are in place.
                            stk.addView(tbrow);

                        }
                    }
                }
            } catch (Exception e) {
                // Reached on a parse error or a record with a missing tag; the user gets a retry
                // message.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * show_ledger and close stay null when initializeAll was skipped, and then only the date
     * fields can reach this method.
     */
    @Override
    public void onClick(View v) {

        if (v == fromdate) {
            // Shows the dialog built in onCreate instead of creating a new one on each tap.
            DatePickerDialogfrom.show();
        }
        if (v == todate) {
            DatePickerDialogto.show();
        }
        if (v == show_ledger) {
            exceute();
        }
        if (v == close) {
            // NEW_TASK with CLEAR_TASK empties the task, so the home page becomes its root, and
            // finish ends this screen as well.
            Intent i = new Intent(Saving_Accout_Report.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key with the drawer closed this starts the home page and finishes this
        // screen; the drawer open, the default handling lets onBackPressed close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            Intent i = new Intent(Saving_Accout_Report.this, MainActivity_Homepage.class);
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
        // progressBar stays null until the first request is made.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * An open drawer is closed and the screen stays; otherwise the default back handling runs.
     */
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch opens its screen in a cleared task and finishes this activity, the same way
        // as the close button.
        if (id == R.id.dashboard) {

            Intent i = new Intent(Saving_Accout_Report.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.profile) {

            Intent i = new Intent(Saving_Accout_Report.this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.team) {
            Intent i = new Intent(Saving_Accout_Report.this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(Saving_Accout_Report.this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(Saving_Accout_Report.this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {

            Intent i = new Intent(Saving_Accout_Report.this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(Saving_Accout_Report.this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.renewal) {
            // Reopens this same screen as a fresh instance, so the date fields and the table start
            // over.
            Intent i = new Intent(Saving_Accout_Report.this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.Promotion) {

            Intent i = new Intent(Saving_Accout_Report.this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.password) {
            Intent i = new Intent(Saving_Accout_Report.this, Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.logout) {
            // Asks for confirmation first; the drawer still closes below while the dialog stays
            // open.
            logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.logout);
            logout_dialog.show();
            Window logoutWindow = logout_dialog.getWindow();
            logoutWindow.setBackgroundDrawableResource(android.R.color.transparent);
            logoutWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView logout_text = logout_dialog.findViewById(R.id.logout_text);
            logout_text.setText("Would you like to logout?");
            TextView restart = logout_dialog.findViewById(R.id.done_logout);
            TextView cancel = logout_dialog.findViewById(R.id.cancel);

            restart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes "Id", the key that initializeAll and doInBackground read, before
                    // going to the login screen; apply updates the in-memory preferences at once
                    // and writes to disk in the background.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    Intent i = new Intent(Saving_Accout_Report.this, Dashboard_MyAccount_Login_Associate_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    // The dialog is dismissed in the same callback, after finish has been
                    // requested.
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

        // Runs for every item, logout and unmatched ids included; returning true marks the item as
        // selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
