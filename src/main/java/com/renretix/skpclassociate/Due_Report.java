/*
 * Shows a table of rows fetched for the stored associate Id and a chosen end date. When onCreate
 * finds a connection, initializeAll binds the button and reads the Id. The date field starts at
 * today and opens a picker when tapped. Tapping the button runs exceute, which shows a blocking
 * wait dialog and starts AsyncCallWS. Its background step calls Login_HttppPost.Get_Summary_Report
 * with the Id and the field's text, and its UI step parses the reply as XML, one table row per
 * Table element. The drawer menu starts other screens in a cleared task or offers logout.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
 * Due report screen: the installments due and unpaid up to the chosen date, on the plans the
 * signed-in associate sold.
 */
public class Due_Report extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Kept so the anonymous listeners and the inner task can pass the activity, rather than
     * themselves, as the Context for the dialogs they build.
     */
    final Context context = this;
    /**
     * Built once in setToDateTimeField and reused on every tap of the date field; its listener
     * writes the picked date back into the field as text.
     */
    private DatePickerDialog DatePickerDialogto;
    /**
     * Shared by onCreate and the picker's listener, so the initial text and every picked date
     * reach Get_Summary_Report in the same MM/dd/yyyy form.
     */
    private SimpleDateFormat dateFormatter;
    Dialog dialog, logout_dialog;
    /**
     * Associate Id read once in initializeAll. It stays null when there was no connection at
     * creation or no Id is stored, and it is passed on as is.
     */
    String pref_data;
    SharedPreferences prfs;
    SharedPreferences.Editor edit;
    EditText todate;
    Button show_ledger;
    /**
     * Replaced by each exceute call, so onDestroy can only dismiss the most recent dialog.
     */
    ProgressDialog progressBar;
    /**
     * Made visible only in onPostExecute, and only when the reply holds at least one Table
     * element; nothing in this class hides it again.
     */
    HorizontalScrollView ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.due_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Connectivity is checked only here, at creation. With neither Wi-Fi nor mobile data
        // connected, initializeAll is skipped, so the button gets no listener and pref_data stays
        // null until the screen is recreated.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected())) {
            initializeAll();
        } else {
            Toast.makeText(getApplicationContext(), "Internet Unavailable...", Toast.LENGTH_SHORT).show();
        }
        // The date field is set up even without a connection, so a date can still be picked
        // offline; only the fetch depends on initializeAll.
        dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        todate = findViewById(R.id.commission_todate_etxt);
        // Starts at today's date. For example, the seventh day of the first month shows as 01/07
        // followed by the four-digit year.
        todate.setText(dateFormatter.format(Calendar.getInstance().getTime()));
        // With no input type, no focus and no key listener, the keyboard never opens and the
        // picker is the only way to change the text; because the field cannot take focus, the
        // first tap goes straight to onClick.
        todate.setInputType(InputType.TYPE_NULL);
        todate.setFocusable(false);
        todate.setKeyListener(null);
        setToDateTimeField();
    }

    /**
     * Creates the picker once, opening at the date it was built on, and routes taps on the date
     * field to onClick.
     */
    private void setToDateTimeField() {
        todate.setOnClickListener(this);
        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialogto = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker and Calendar both count months from zero, so monthOfYear passes
                // through unchanged, and the MM pattern prints it one-based, so month 0 shows as
                // 01. The time of day stays at the current time, and the date-only format drops
                // it.
                newDate.set(year, monthOfYear, dayOfMonth);
                todate.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Runs only when onCreate found a connection. The Id is read now rather than per request, so
     * every report on this screen uses the Id stored when the screen opened.
     */
    public void initializeAll() {
        show_ledger = findViewById(R.id.commission_showledger_btn);
        ll = findViewById(R.id.commision_report);
        prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        pref_data = prfs.getString("Id", null);
        show_ledger.setOnClickListener(this);
    }

    /**
     * The wait dialog cannot be cancelled, so the button cannot be tapped again until
     * onPostExecute dismisses it. A new task is built on every call because an AsyncTask instance
     * can execute only once.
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

    /** Adds one cell in the report tables' style: white text on the given background. */
    private void cell(TableRow row, String text, int background, int size) {
        TextView tv = new TextView(Due_Report.this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(12, 12, 12, 12);
        tv.setBackgroundResource(background);
        tv.setTextSize(size);
        // Cells join the row in call order, so the caller's loop order sets the column order.
        row.addView(tv);
    }

    /**
     * Carries one report request: doInBackground makes the network call off the UI thread, and
     * onPostExecute rebuilds the table back on the UI thread.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        /**
         * Returned unchanged when the call throws, because the exception is only printed.
         */
        String result = "";

        @Override
        protected void onPreExecute() {
            // Runs after exceute has already shown the dialog at 0, so progressBar is set by the
            // time this line runs.
            progressBar.setProgress(50);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Takes the field's text when the task runs, so the date sent is whatever the
                // field showed at that moment.
                result = Login_HttppPost.Get_Summary_Report(pref_data, todate.getText().toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String w) {
            progressBar.setProgress(100);
            progressBar.dismiss();
            try {
                TableLayout stk = findViewById(R.id.table_commision_report);
                // Old rows are removed before parsing, so a failed or empty reply leaves the table
                // empty instead of showing the previous report.
                stk.removeAllViews();
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // Any parse failure, such as a reply that is not well-formed XML, jumps to the
                // catch and its toast.
                Document doc = dBuilder.parse(new InputSource(new StringReader(w)));
                doc.getDocumentElement().normalize();
                // getElementsByTagName searches the whole document, so a Table element counts at
                // any depth, and the rows come out in document order.
                NodeList nList = doc.getElementsByTagName("Table");
                // With no Table element, the custom dialog appears instead of rows; its OK button
                // only dismisses it, and ll keeps whatever visibility it already had.
                if (nList.getLength() == 0) {
                    dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog);
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    // Applied to the window after show(): the dialog spans the screen's width and
                    // wraps its content's height, and the transparent background lets the layout
                    // draw its own frame.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    Button restart = dialog.findViewById(R.id.dialogButtonOK);
                    restart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    ll.setVisibility(View.VISIBLE);
                    TableRow tbrow0 = new TableRow(Due_Report.this);
                    // header and tags must keep the same length and order, because the data cell
                    // at index col of every row sits under header[col].
                    String[] header = {"S.No", "Account No", "Name", "Plan No", "Inst. Amt", "Due Date", "Due Inst.", "Due Amount"};
                    for (String title : header) {
                        // Header cells use text size 15, one size larger than the data cells' 14.
                        cell(tbrow0, title, R.drawable.tab_border_new, 15);
                    }
                    stk.addView(tbrow0);
                    String[] tags = {"SN", "AccountNo", "Name", "PlanNo", "InstAmt", "DueDate", "DueInst", "DueAmount"};
                    // The header row is added before this loop, so the data rows follow it in the
                    // reply's order.
                    for (int temp = 0; temp < nList.getLength(); temp++) {
                        Node nNode = nList.item(temp);
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element eElement = (Element) nNode;
                            TableRow tbrow = new TableRow(Due_Report.this);
                            for (int col = 0; col < tags.length; col++) {
                                // item(0) takes the first matching descendant. If a Table lacks a
                                // tag, item(0) returns null and the call throws, the catch shows
                                // the toast, and rows already added stay in place. Shading
                                // alternates by column: 0, 2, 4 and 6 (S.No, Name, Inst. Amt, Due
                                // Inst.) are dark and the odd columns are light.
                                cell(tbrow, eElement.getElementsByTagName(tags[col]).item(0).getTextContent(),
                                        col % 2 == 0 ? R.drawable.table_border_dark : R.drawable.table_border_light, 14);
                            }
                            stk.addView(tbrow);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Views are compared by identity. show_ledger is null when initializeAll was skipped, so in
     * that case only the date field can match.
     */
    public void onClick(View v) {
        if (v == todate) {
            DatePickerDialogto.show();
        }
        if (v == show_ledger) {
            exceute();
        }
    }

    /**
     * While the drawer is closed, back is consumed here and the homepage starts in a cleared task.
     * While the drawer is open, the key falls through to super, which leads to onBackPressed
     * closing the drawer.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            Intent i = new Intent(this, MainActivity_Homepage.class);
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
        // progressBar is null when exceute never ran on this screen.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // For the back key this is reached only while the drawer is open, since onKeyDown consumes
        // the key otherwise.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each screen entry clears the current task, starts its target fresh and finishes this
        // screen. The summary entry does this for this same class, which gives a new screen with
        // the date reset to today.
        int id = item.getItemId();
        if (id == R.id.dashboard) {
            Intent i = new Intent(this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.profile) {
            Intent i = new Intent(this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.team) {
            Intent i = new Intent(this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {
            Intent i = new Intent(this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.renewal) {
            Intent i = new Intent(this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.Promotion) {
            Intent i = new Intent(this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.password) {
            Intent i = new Intent(this, Homepage_Password.class);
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
            TextView cc = logout_dialog.findViewById(R.id.logout_text);
            cc.setText("Would you like to logout?");
            TextView restart = logout_dialog.findViewById(R.id.done_logout);
            TextView cancel = logout_dialog.findViewById(R.id.cancel);
            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing Id signs the associate out of the screens that read it. apply()
                    // writes to disk in the background, but the in-memory preferences change at
                    // once.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    // The login screen starts in a cleared task, so back cannot return to this
                    // report.
                    Intent i = new Intent(Due_Report.this, Dashboard_MyAccount_Login_Associate_Activity.class);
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
        // The drawer closes after every choice, including logout, whose dialog stays open over the
        // screen. Returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
