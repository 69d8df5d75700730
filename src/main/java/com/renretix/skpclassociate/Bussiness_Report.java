/*
 * Runs a report screen where a signed-in user picks a date range and a report type, fetches the
 * matching records in the background, and shows them as a scrollable table. onCreate checks for a
 * network connection, then calls initializeAll to wire up the button and spinner and to read the
 * stored Id, and turns both date fields into read-only fields that open date pickers. Tapping the
 * button goes through onClick to exceute, which shows a blocking wait dialog and starts
 * AsyncCallWS. That task passes the Id, both date strings and the type code to
 * Login_HttppPost.Get_Bussiness_Report and parses the XML reply on the UI thread. The activity
 * fields are the shared state between the screen and the task, and a navigation drawer moves to
 * other screens or logs out.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Acts as its own drawer-item listener and click listener, so onClick tells the date fields and
 * the report button apart by comparing view identity.
 */
public class Bussiness_Report extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Holds the activity itself rather than the application, because the Dialog objects built
     * later need an Activity context to attach their windows.
     */
    final Context context = this;
    /**
     * Built once by setFromDateTimeField and only shown from onClick, so it must exist before the
     * first tap on the from field.
     */
    private DatePickerDialog DatePickerDialogfrom;
    private DatePickerDialog DatePickerDialogto;
    /**
     * Formats both the starting text of the date fields and every picked date as two-digit month,
     * two-digit day and four-digit year, so the two strings sent with the request always share
     * that form; Locale.US keeps the digits Western whatever the device language.
     */
    private SimpleDateFormat dateFormatter;
    /**
     * Kept as fields because the anonymous click listeners inside the dialogs dismiss them through
     * these references.
     */
    Dialog dialog, logout_dialog;
    /**
     * The value stored under "Id" in default shared preferences, read in initializeAll; it stays
     * null if nothing was stored or initializeAll never ran, and it is sent as the first request
     * argument.
     */
    String pref_data;
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    Spinner spinner;
    /**
     * After a spinner selection this holds "S" or "T", or the unchanged placeholder label; onClick
     * checks it before any request starts, and the background task sends it as the report type.
     */
    String spinnerSelectedText;
    EditText fromdate, todate;
    Button show_ledger;
    /**
     * A new dialog is created for each request in exceute; onPostExecute and onDestroy dismiss
     * whichever one is current.
     */
    ProgressDialog progressBar;
    /**
     * The scroll container around the result table; it is shown only once a reply contains at
     * least one Table element.
     */
    HorizontalScrollView ll;
    /**
     * Sets up the toolbar and drawer first, so navigation works even offline, then the data
     * controls, then the date fields. The formatter is assigned here before the pickers are built,
     * because their callbacks and the starting text both use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bussiness_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar, and syncState matches that icon to
        // whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Each network type is looked up on its own; getNetworkInfo can return null on devices
        // without that radio, which is why both results are null-checked below.
        ConnectivityManager cm =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network entry must exist and be connected. Otherwise
        // initializeAll is skipped, so the report button, spinner and stored Id are never set up
        // on this screen and only the toast is shown.
        if((wifi!=null && wifi.isConnected()) || (datac!=null && datac.isConnected())){
            initializeAll();
        }
        else {
            Toast.makeText(getApplicationContext(), "Internet Unavailable...", Toast.LENGTH_SHORT).show();
        }
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // Both fields start at today's date, so a request sent without touching the pickers covers
        // a single day.
        String formattedDate = dateFormatter.format(c.getTime());
        fromdate=findViewById(R.id.commission_fromdate_etxt);
        todate=findViewById(R.id.commission_todate_etxt);
        fromdate.setText(formattedDate);
        // No input type, no focus and no key listener together mean the keyboard never opens and
        // nothing can be typed. Because the field cannot take focus, the first tap goes straight
        // to the click listener and opens the picker.
        fromdate.setInputType(InputType.TYPE_NULL);
        fromdate.setFocusable(false);
        fromdate.setKeyListener(null);
        todate.setText(formattedDate);
        todate.setInputType(InputType.TYPE_NULL);
        todate.setFocusable(false);
        todate.setKeyListener(null);
        // These must run after the fields are looked up, because they attach the click listener to
        // fromdate and todate.
        setFromDateTimeField();
        setToDateTimeField();
    }
    /**
     * Creates the from-date picker once, preset to the date at creation time. Its callback writes
     * the chosen date back into the field, which is where the request later reads it from.
     */
    private void setFromDateTimeField() {
        fromdate.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialogfrom = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // A fresh Calendar keeps the current time of day, but only year, month and day are
                // overwritten; the formatter prints the date part alone, so the time never reaches
                // the field. The picker's monthOfYear is zero-based like Calendar's, so month
                // index 0 prints as "01" with no offset needed.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                fromdate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * Mirrors setFromDateTimeField for the end of the range, writing into todate. Nothing here
     * compares the two dates, so the end can be set earlier than the start.
     */
    private void setToDateTimeField() {
        todate.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialogto = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                todate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * Runs only when a connection was found in onCreate. It reads the stored Id, registers the
     * report button, and fills the spinner with a placeholder followed by the two report types.
     */
    public void initializeAll() {
        show_ledger=findViewById(R.id.commission_showledger_btn);
        ll = findViewById(R.id.commision_report);
        prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        pref_data = prfs.getString("Id", null);   //To retrieve the stored Id value
        show_ledger.setOnClickListener(this);
        spinner = findViewById(R.id.commission_spinner1);
        // The order matters: index 0 is the placeholder, so a newly shown spinner starts on it and
        // the user must choose a real entry before a request can go out.
        List<String> list = new ArrayList<String>();
        list.add("Please select Report");
        list.add("Self Report");
        list.add("Team Report");
        // spinner_item styles the closed spinner, and layout_drop_list styles each row of the open
        // drop-down.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.layout_drop_list);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android reports the starting selection to this listener once the spinner is laid
            // out, so spinnerSelectedText normally holds the placeholder label before the user
            // touches anything.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerSelectedText = spinner.getSelectedItem().toString();
                // Maps the visible label to the one-letter code sent in the request, for example
                // "Team Report" becomes "T". The placeholder case leaves the label as it is, so
                // onClick can still recognise it by its full text.
                switch(spinnerSelectedText) {
                    case "Self Report":
                        spinnerSelectedText="S";
                        break;
                    case "Team Report":
                        spinnerSelectedText="T";
                        break;
                    case "Please select Report":
                        break;
                }
                System.out.println("SPINNER TEXT :" + spinnerSelectedText);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Shows a non-cancelable spinner dialog, which blocks further taps while the request runs, and
     * then starts a fresh task. An AsyncTask can be executed only once, so each tap needs a new
     * instance.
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
    /**
     * An inner class, so it reads pref_data, spinnerSelectedText, the date fields and progressBar
     * straight from the activity when it runs.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        /**
         * Starts as an empty string, so if the call throws, the empty string is what reaches
         * onPostExecute; parsing it there fails and the user sees the retry toast instead of a
         * table.
         */
        String result = "";
        /**
         * Runs off the UI thread and passes the stored Id, both date strings exactly as shown in
         * the fields, and the type code, in that order. Any exception is printed and swallowed, so
         * the task always finishes and onPostExecute always runs.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                result = Login_HttppPost.Get_Bussiness_Report(pref_data, fromdate.getText().toString(), todate.getText().toString(),spinnerSelectedText);
            }catch(Exception ex){
                ex.printStackTrace();
            }
            return result;
        }
        /**
         * Runs on the UI thread with the reply text. The wait dialog is dismissed before parsing,
         * so it closes even when parsing or building the table fails.
         */
        @Override
        protected void onPostExecute(String w) {
            progressBar.setProgress(100);
            progressBar.dismiss();
            try {
                TableLayout table_exist=findViewById(R.id.table_commision_report);
                // Clears the header and rows left from any earlier request, so a second request
                // replaces the table instead of adding to it.
                table_exist.removeAllViews();
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                InputSource s = new InputSource(new StringReader(w));
                // A reply that is not well-formed XML, including an empty one, makes parse throw.
                // That drops to the catch block below and shows the retry toast.
                Document doc = dBuilder.parse(s);
                // Joins adjacent text nodes so that getTextContent returns each field's value in
                // one piece.
                doc.getDocumentElement().normalize();
                // Collects every element named Table at any depth, in document order; each one
                // becomes one table row below.
                NodeList nList = doc.getElementsByTagName("Table");
                int len = nList.getLength();
                Log.d("length code :", String.valueOf(len));
                // Zero Table elements counts as a successful reply with no records, so a custom
                // dialog is shown instead of the error toast.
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
                    // Builds one header row of fourteen cells styled with tab_border_new at text
                    // size 15. The data cells below follow the same order, so a column added or
                    // moved here must change in both places.
                    ll.setVisibility(View.VISIBLE);
                    TableLayout stk = findViewById(R.id.table_commision_report);
                    TableRow tbrow0=new TableRow(Bussiness_Report.this);
                    TextView tr_date=new TextView(Bussiness_Report.this);
                    tr_date.setText("S.No");
                    tr_date.setTextColor(Color.WHITE);
                    tr_date.setGravity(Gravity.CENTER);
                    tr_date.setPadding(12, 12, 12, 12);
                    tr_date.setBackgroundResource(R.drawable.tab_border_new);
                    tr_date.setTextSize(15);
                    tbrow0.addView(tr_date);
                    TextView cr_amount=new TextView(Bussiness_Report.this);
                    cr_amount.setText("Account No");
                    cr_amount.setTextColor(Color.WHITE);
                    cr_amount.setGravity(Gravity.CENTER);
                    cr_amount.setPadding(12, 12, 12, 12);
                    cr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    cr_amount.setTextSize(15);
                    tbrow0.addView(cr_amount);
                    TextView dr_amount=new TextView(Bussiness_Report.this);
                    dr_amount.setText("Name");
                    dr_amount.setTextColor(Color.WHITE);
                    dr_amount.setGravity(Gravity.CENTER);
                    dr_amount.setPadding(12, 12, 12, 12);
                    dr_amount.setBackgroundResource(R.drawable.tab_border_new);
                    dr_amount.setTextSize(15);
                    tbrow0.addView(dr_amount);
                    TextView PlanName=new TextView(Bussiness_Report.this);
                    PlanName.setText("Inst. Amt");
                    PlanName.setTextColor(Color.WHITE);
                    PlanName.setGravity(Gravity.CENTER);
                    PlanName.setPadding(12, 12, 12, 12);
                    PlanName.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName.setTextSize(15);
                    tbrow0.addView(PlanName);
                    TextView tr_date1=new TextView(Bussiness_Report.this);
                    tr_date1.setText("Inst. No");
                    tr_date1.setTextColor(Color.WHITE);
                    tr_date1.setGravity(Gravity.CENTER);
                    tr_date1.setPadding(12, 12, 12, 12);
                    tr_date1.setBackgroundResource(R.drawable.tab_border_new);
                    tr_date1.setTextSize(15);
                    tbrow0.addView(tr_date1);
                    TextView cr_amount1=new TextView(Bussiness_Report.this);
                    cr_amount1.setText("Amount");
                    cr_amount1.setTextColor(Color.WHITE);
                    cr_amount1.setGravity(Gravity.CENTER);
                    cr_amount1.setPadding(12, 12, 12, 12);
                    cr_amount1.setBackgroundResource(R.drawable.tab_border_new);
                    cr_amount1.setTextSize(15);
                    tbrow0.addView(cr_amount1);
                    TextView dr_amount1=new TextView(Bussiness_Report.this);
                    dr_amount1.setText("Penalty Amt");
                    dr_amount1.setTextColor(Color.WHITE);
                    dr_amount1.setGravity(Gravity.CENTER);
                    dr_amount1.setPadding(12, 12, 12, 12);
                    dr_amount1.setBackgroundResource(R.drawable.tab_border_new);
                    dr_amount1.setTextSize(15);
                    tbrow0.addView(dr_amount1);
                    TextView description1=new TextView(Bussiness_Report.this);
                    description1.setText("Payment Date");
                    description1.setTextColor(Color.WHITE);
                    description1.setGravity(Gravity.CENTER);
                    description1.setPadding(12, 12, 12, 12);
                    description1.setBackgroundResource(R.drawable.tab_border_new);
                    description1.setTextSize(15);
                    tbrow0.addView(description1);
                    TextView IMEId1=new TextView(Bussiness_Report.this);
                    IMEId1.setText("Plan Mode");
                    IMEId1.setTextColor(Color.WHITE);
                    IMEId1.setGravity(Gravity.CENTER);
                    IMEId1.setPadding(12, 12, 12, 12);
                    IMEId1.setBackgroundResource(R.drawable.tab_border_new);
                    IMEId1.setTextSize(15);
                    tbrow0.addView(IMEId1);
                    TextView PlanName1=new TextView(Bussiness_Report.this);
                    PlanName1.setText("Adviser Id");
                    PlanName1.setTextColor(Color.WHITE);
                    PlanName1.setGravity(Gravity.CENTER);
                    PlanName1.setPadding(12, 12, 12, 12);
                    PlanName1.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName1.setTextSize(15);
                    tbrow0.addView(PlanName1);
                    TextView description11=new TextView(Bussiness_Report.this);
                    description11.setText("Adviser Name");
                    description11.setTextColor(Color.WHITE);
                    description11.setGravity(Gravity.CENTER);
                    description11.setBackgroundResource(R.drawable.tab_border_new);
                    description11.setPadding(12, 12, 12, 12);
                    description11.setTextSize(15);
                    tbrow0.addView(description11);
                    TextView IMEId11=new TextView(Bussiness_Report.this);
                    IMEId11.setText("Plan No");
                    IMEId11.setTextColor(Color.WHITE);
                    IMEId11.setGravity(Gravity.CENTER);
                    IMEId11.setPadding(12, 12, 12, 12);
                    IMEId11.setBackgroundResource(R.drawable.tab_border_new);
                    IMEId11.setTextSize(15);
                    tbrow0.addView(IMEId11);
                    TextView PlanName11=new TextView(Bussiness_Report.this);
                    PlanName11.setText("Plan Name");
                    PlanName11.setTextColor(Color.WHITE);
                    PlanName11.setGravity(Gravity.CENTER);
                    PlanName11.setPadding(12, 12, 12, 12);
                    PlanName11.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName11.setTextSize(15);
                    tbrow0.addView(PlanName11);
                    TextView PlanName11a=new TextView(Bussiness_Report.this);
                    PlanName11a.setText("Business By");
                    PlanName11a.setTextColor(Color.WHITE);
                    PlanName11a.setGravity(Gravity.CENTER);
                    PlanName11a.setPadding(12, 12, 12, 12);
                    PlanName11a.setBackgroundResource(R.drawable.tab_border_new);
                    PlanName11a.setTextSize(15);
                    tbrow0.addView(PlanName11a);
                    stk.addView(tbrow0);
                    // Each Table element becomes one row of fourteen cells, filled from its child
                    // elements in the same order as the header.
                    for (int temp = 0; temp < nList.getLength(); temp++) {
                        Node nNode = nList.item(temp);
                        System.out.println("\nCurrent Element :" + nNode.getNodeName());
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element eElement = (Element) nNode;
                            TableRow tbrow = new TableRow(Bussiness_Report.this);
                            TextView t1v = new TextView(Bussiness_Report.this);
                            // Looks up the first descendant with this exact, case-sensitive tag
                            // inside the current Table element. If the tag is missing, item(0) is
                            // null and the call throws; the catch shows the toast, and rows
                            // already added stay on screen.
                            t1v.setText(eElement.getElementsByTagName("SN").item(0).getTextContent());
                            t1v.setTextColor(Color.WHITE);
                            t1v.setGravity(Gravity.CENTER);
                            t1v.setPadding(12, 12, 12, 12);
                            t1v.setBackgroundResource(R.drawable.table_border_dark);
                            t1v.setTextSize(14);
                            tbrow.addView(t1v);
                            TextView t2v = new TextView(Bussiness_Report.this);
                            t2v.setText(eElement.getElementsByTagName("AccountNo").item(0).getTextContent());
                            t2v.setTextColor(Color.WHITE);
                            t2v.setGravity(Gravity.CENTER);
                            t2v.setPadding(12, 12, 12, 12);
                            t2v.setBackgroundResource(R.drawable.table_border_light);
                            t2v.setTextSize(14);
                            tbrow.addView(t2v);
                            TextView t3v = new TextView(Bussiness_Report.this);
                            t3v.setText(eElement.getElementsByTagName("Name").item(0).getTextContent());
                            t3v.setTextColor(Color.WHITE);
                            t3v.setGravity(Gravity.CENTER);
                            t3v.setPadding(12, 12, 12, 12);
                            t3v.setBackgroundResource(R.drawable.table_border_dark);
                            t3v.setTextSize(14);
                            tbrow.addView(t3v);
                            TextView PlanName_1 = new TextView(Bussiness_Report.this);
                            PlanName_1.setText(eElement.getElementsByTagName("InstAmt").item(0).getTextContent());
                            PlanName_1.setTextColor(Color.WHITE);
                            PlanName_1.setGravity(Gravity.CENTER);
                            PlanName_1.setPadding(12, 12, 12, 12);
                            PlanName_1.setBackgroundResource(R.drawable.table_border_light);
                            PlanName_1.setTextSize(14);
                            tbrow.addView(PlanName_1);
                            TextView t1v1 = new TextView(Bussiness_Report.this);
                            t1v1.setText(eElement.getElementsByTagName("InstNo").item(0).getTextContent());
                            t1v1.setTextColor(Color.WHITE);
                            t1v1.setGravity(Gravity.CENTER);
                            t1v1.setPadding(12, 12, 12, 12);
                            t1v1.setBackgroundResource(R.drawable.table_border_dark);
                            t1v1.setTextSize(14);
                            tbrow.addView(t1v1);
                            TextView t2v1 = new TextView(Bussiness_Report.this);
                            t2v1.setText(eElement.getElementsByTagName("Amount").item(0).getTextContent());
                            t2v1.setTextColor(Color.WHITE);
                            t2v1.setGravity(Gravity.CENTER);
                            t2v1.setPadding(12, 12, 12, 12);
                            t2v1.setBackgroundResource(R.drawable.table_border_light);
                            t2v1.setTextSize(14);
                            tbrow.addView(t2v1);
                            TextView t3v1 = new TextView(Bussiness_Report.this);
                            // The tag must match the reply's spelling exactly, as with "Planmode",
                            // "Advisorname" and "Planname" further down; a differently spelled tag
                            // is not found and ends in the same exception.
                            t3v1.setText(eElement.getElementsByTagName("PenalityAmt").item(0).getTextContent());
                            t3v1.setTextColor(Color.WHITE);
                            t3v1.setGravity(Gravity.CENTER);
                            t3v1.setPadding(12, 12, 12, 12);
                            t3v1.setBackgroundResource(R.drawable.table_border_dark);
                            t3v1.setTextSize(14);
                            tbrow.addView(t3v1);
                            TextView t4v1 = new TextView(Bussiness_Report.this);
                            t4v1.setText(eElement.getElementsByTagName("PaymentDate").item(0).getTextContent());
                            t4v1.setTextColor(Color.WHITE);
                            t4v1.setGravity(Gravity.CENTER);
                            t4v1.setPadding(12, 12, 12, 12);
                            t4v1.setBackgroundResource(R.drawable.table_border_light);
                            t4v1.setTextSize(14);
                            tbrow.addView(t4v1);
                            TextView IMEId_11 = new TextView(Bussiness_Report.this);
                            IMEId_11.setText(eElement.getElementsByTagName("Planmode").item(0).getTextContent());
                            IMEId_11.setTextColor(Color.WHITE);
                            IMEId_11.setGravity(Gravity.CENTER);
                            IMEId_11.setPadding(12, 12, 12, 12);
                            IMEId_11.setBackgroundResource(R.drawable.table_border_dark);
                            IMEId_11.setTextSize(14);
                            tbrow.addView(IMEId_11);
                            TextView PlanName_11 = new TextView(Bussiness_Report.this);
                            PlanName_11.setText(eElement.getElementsByTagName("AdvisorId").item(0).getTextContent());
                            PlanName_11.setTextColor(Color.WHITE);
                            PlanName_11.setGravity(Gravity.CENTER);
                            PlanName_11.setPadding(12, 12, 12, 12);
                            PlanName_11.setBackgroundResource(R.drawable.table_border_light);
                            PlanName_11.setTextSize(14);
                            tbrow.addView(PlanName_11);
                            TextView t4v11 = new TextView(Bussiness_Report.this);
                            t4v11.setText(eElement.getElementsByTagName("Advisorname").item(0).getTextContent());
                            t4v11.setTextColor(Color.WHITE);
                            t4v11.setGravity(Gravity.CENTER);
                            t4v11.setPadding(12, 12, 12, 12);
                            t4v11.setBackgroundResource(R.drawable.table_border_light);
                            t4v11.setTextSize(14);
                            tbrow.addView(t4v11);
                            TextView IMEId_111 = new TextView(Bussiness_Report.this);
                            IMEId_111.setText(eElement.getElementsByTagName("PlanNo").item(0).getTextContent());
                            IMEId_111.setTextColor(Color.WHITE);
                            IMEId_111.setGravity(Gravity.CENTER);
                            IMEId_111.setPadding(12, 12, 12, 12);
                            IMEId_111.setBackgroundResource(R.drawable.table_border_dark);
                            IMEId_111.setTextSize(14);
                            tbrow.addView(IMEId_111);
                            TextView PlanName_111 = new TextView(Bussiness_Report.this);
                            PlanName_111.setText(eElement.getElementsByTagName("Planname").item(0).getTextContent());
                            PlanName_111.setTextColor(Color.WHITE);
                            PlanName_111.setGravity(Gravity.CENTER);
                            PlanName_111.setPadding(12, 12, 12, 12);
                            PlanName_111.setBackgroundResource(R.drawable.table_border_light);
                            PlanName_111.setTextSize(14);
                            tbrow.addView(PlanName_111);
                            TextView PlanName_1111 = new TextView(Bussiness_Report.this);
                            // Fills the "Business By" column, the last of the fourteen.
                            PlanName_1111.setText(eElement.getElementsByTagName("STH").item(0).getTextContent());
                            PlanName_1111.setTextColor(Color.WHITE);
                            PlanName_1111.setGravity(Gravity.CENTER);
                            PlanName_1111.setPadding(12, 12, 12, 12);
                            PlanName_1111.setBackgroundResource(R.drawable.table_border_light);
                            PlanName_1111.setTextSize(14);
                            tbrow.addView(PlanName_1111);
                            // A row is added only after all fourteen cells are filled, so a lookup
                            // failure partway through never adds a partial row.
                            stk.addView(tbrow);
                        }
                    }
                }
            }
            catch(Exception e){
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * Runs on the UI thread after exceute has already shown the dialog and before
         * doInBackground starts.
         */
        @Override
        protected void onPreExecute() {
            progressBar.setProgress(50);
        }
        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
    /**
     * The checks are separate ifs, but each view matches at most one of them. Only show_ledger is
     * checked against the report type; the date fields just open their pickers.
     */
    public void onClick(View v) {
        if(v == fromdate) {
            DatePickerDialogfrom.show();
        }
        if(v == todate) {
            DatePickerDialogto.show();
        }
        if(v==show_ledger){
            // The placeholder keeps its full label after mapping, so comparing with it tells "no
            // type chosen" apart from the "S" and "T" codes.
            if (spinnerSelectedText.equals("Please select Report")){
                Toast.makeText(getApplicationContext(), "Please Select Report Type", Toast.LENGTH_SHORT).show();
            }
            else {
                exceute();
            }
        }
    }
    /**
     * The Back key is handled on key down. It opens the home screen and finishes this activity
     * unless the drawer is open, which onBackPressed closes.
     */
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        if( keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START) )
        {
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
            // included, so the home screen starts as the only activity; finish ends this one at
            // once.
            Intent i = new Intent(this,MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
            // Returning true consumes the key, so the default back handling does not also run for
            // this press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    // A request still running when the screen goes, as on rotation, must not leave its wait
    // dialog on a window that is gone.
    @Override
    protected void onDestroy() {
        // Null when no request was ever started, which is why it is checked before dismissing.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Closes the drawer when it is open; otherwise the activity's default back handling runs.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            super.onBackPressed();
        }
    }
    /**
     * Every screen item starts its target with NEW_TASK and CLEAR_TASK and then finishes this
     * activity, so the target becomes the only activity in the task. Choosing this screen's own
     * item restarts it, which resets the dates, the spinner and the table.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.dashboard) {
            Intent i = new Intent(this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if(id == R.id.profile){
            Intent i = new Intent(this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.team){
            Intent i = new Intent(this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.summary){
            Intent i = new Intent(this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.commision){
            Intent i = new Intent(this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.bussiness){
            Intent i = new Intent(this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.plan){
            Intent i = new Intent(this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.renewal){
            Intent i = new Intent(this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.Promotion){
            Intent i = new Intent(this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id == R.id.password){
            Intent i = new Intent(this, Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }
        else if(id==R.id.logout){
            logout_dialog=new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.logout);
            logout_dialog.show();
            Window window1=logout_dialog.getWindow();
            window1.setBackgroundDrawableResource(android.R.color.transparent);
            window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            TextView cc=logout_dialog.findViewById(R.id.logout_text);
            cc.setText("Would you like to logout?");
            TextView restart=logout_dialog.findViewById(R.id.done_logout);
            TextView cancel =logout_dialog.findViewById(R.id.cancel);
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing "Id" clears the value that initializeAll reads into pref_data.
                    // apply writes in the background, so the code does not wait for the write
                    // before starting the next screen.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    // The login screen is opened with a cleared task, so no earlier screen stays
                    // behind it in the back stack.
                    Intent i = new Intent(Bussiness_Report.this,Dashboard_MyAccount_Login_Associate_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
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
        // Runs for every item, logout included, so the drawer closes behind the logout dialog.
        // Returning true reports the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
