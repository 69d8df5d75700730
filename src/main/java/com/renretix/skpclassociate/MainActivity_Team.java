/*
 * Shows the signed-in associate's team as a scrollable table built from an XML reply, with a
 * navigation drawer for moving to other screens. When the activity is created it checks for a
 * Wi-Fi or mobile connection. If one is up, initializeAll and exceute show a modal spinner and
 * start AsyncCallWS. That task reads the stored "Id" preference on a worker thread and fetches the
 * team data through Login_HttppPost.GetTeam, then onPostExecute parses the reply and fills
 * table_main_tm on the main thread. The task writes prfs and pref_data, which it shares with the
 * logout handler.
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class MainActivity_Team extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {

    /**
     * Horizontal scroll view around the team table, looked up in initializeAll; it is made visible
     * only once the reply holds at least one record.
     */
    HorizontalScrollView ll;
    SharedPreferences prfs;
    private static final int SHORT_DELAY = 2000;
    /**
     * Modal spinner built in exceute and dismissed in onPostExecute or onDestroy; it stays null
     * when the device was offline at creation.
     */
    ProgressDialog progressBar;
    /**
     * Associate Id read from default preferences on the worker thread; it is null when no "Id" key
     * is stored.
     */
    String pref_data;
    /**
     * A new dialog is built on each logout tap, so this holds only the latest one.
     */
    Dialog logout_dialog;
    Button close;
    Dialog dialog_new;
    ProgressBar load;
    TextView loding_txt;
    LinearLayout scroll_ll;
    Button show_ledger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage_team);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Only Wi-Fi and mobile count, so a device connected some other way gets the toast and no
        // table. getNetworkInfo can return null for a type the device lacks, hence the null
        // checks.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifi = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected())
                || (datac != null && datac.isConnected())) {
            initializeAll();
        } else {
            Toast.makeText(getApplicationContext(), "Internet Unavailable...", Toast.LENGTH_SHORT).show();
        }

        // Runs in both branches, so the drawer works whether or not the data load started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Must run before the task finishes, because onPostExecute calls ll.setVisibility and would
     * throw on a null ll.
     */
    public void initializeAll(){
        ll = findViewById(R.id.hscrll_tm);
        exceute();
    }

    /**
     * Called only from initializeAll. Because the dialog cannot be cancelled, the screen stays
     * blocked until onPostExecute dismisses it.
     */
    public void exceute(){
        //get progress bar
        progressBar = new ProgressDialog(this);
        //set not cancel when touch screen
        progressBar.setCancelable(false);
        //set message
        progressBar.setMessage("Please Wait...");
        //set style
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //set not indeterminate
        progressBar.setIndeterminate(false);
        //set progress start
        progressBar.setProgress(0);
        //set progress max
        progressBar.setMax(150);
        //show the progress bar
        progressBar.show();

        // execute runs onPreExecute on this thread first, and onPreExecute touches progressBar, so
        // the dialog must already be assigned here.
        new AsyncCallWS().execute();
    }


    /**
     * The activity itself, used as the owner of the logout dialog.
     */
    final Context context = this;
    /**
     * Preference editor used only by the logout confirm handler.
     */
    SharedPreferences.Editor edit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer closed, the back key replaces the whole task with the homepage and
        // consumes the event, so onBackPressed is not reached. With the drawer open, the key falls
        // through to super, which leads to onBackPressed closing the drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            Intent i = new Intent(MainActivity_Team.this, MainActivity_Homepage.class);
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
        // Null when the device was offline at creation, because exceute never ran.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // For the back key this is reached only while the drawer is open, since onKeyDown handles
        // the closed case.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every destination starts in a fresh task and finishes this activity, so pressing back
        // there does not return here. Choosing "team" restarts this same screen, which repeats the
        // connection check and reloads the table.
        int id = item.getItemId();

        if (id == R.id.dashboard) {
            Intent i = new Intent(MainActivity_Team.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.profile) {
            Intent i = new Intent(MainActivity_Team.this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.team) {
            Intent i = new Intent(MainActivity_Team.this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(MainActivity_Team.this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(MainActivity_Team.this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {
            Intent i = new Intent(MainActivity_Team.this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(MainActivity_Team.this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.renewal) {
            Intent i = new Intent(MainActivity_Team.this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.Promotion) {
            Intent i = new Intent(MainActivity_Team.this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.password) {
            Intent i = new Intent(MainActivity_Team.this, Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.logout) {
            // Logout only asks for confirmation here; preferences change in the confirm handler
            // below.
            logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.logout);
            logout_dialog.show();
            // getWindow is used after show(), so the transparent background and full-width layout
            // apply to the shown dialog.
            Window window1 = logout_dialog.getWindow();
            window1.setBackgroundDrawableResource(android.R.color.transparent);
            window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView logout_txt = logout_dialog.findViewById(R.id.logout_text);
            logout_txt.setText("Would you like to logout?");
            TextView cont, can;
            cont = logout_dialog.findViewById(R.id.done_logout);
            can = logout_dialog.findViewById(R.id.cancel);
            cont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the "Id" key is removed; any other stored preferences stay. A later
                    // load of this screen would then pass a null Id to GetTeam.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();
                    edit.remove("Id");
                    edit.apply();
                    Intent i = new Intent(MainActivity_Team.this, Dashboard_MyAccount_Login_Associate_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    // Dismissed so the dialog's window does not outlive the finished activity.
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

        // Closes the drawer for every item, including logout, where the dialog stays open over the
        // closed drawer. Returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inner task that fetches the team XML on a worker thread and renders it on the main thread.
     * Its String params are ignored.
     */
    class AsyncCallWS extends AsyncTask<String, Void, String> {
        /**
         * Starts empty, so a failure in doInBackground hands onPostExecute an empty string rather
         * than null.
         */
        String result = "";

        @Override
        protected String doInBackground(String... params) {
            try {
                // Preferences are read here on the worker thread, and the activity fields prfs and
                // pref_data are written from it.
                prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                pref_data = prfs.getString("Id", null);
                // Any exception leaves result as "". Parsing "" then throws in onPostExecute, and
                // the user sees the "Could not load" toast.
                result = Login_HttppPost.GetTeam(pref_data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String xml) {
            // Dismissed before parsing, so a parse failure below still unblocks the screen.
            progressBar.setProgress(150);
            progressBar.dismiss();
            try {
                TableLayout table_exist = findViewById(R.id.table_main_tm);
                // Clears rows from any earlier load so a reload does not stack a second header and
                // duplicate rows.
                table_exist.removeAllViews();
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // A null reply would make the StringReader throw inside this try and end in the
                // same error toast.
                InputSource s = new InputSource(new StringReader(xml));
                Document doc = dBuilder.parse(s);
                // Merges adjacent text nodes so each getTextContent below reads one joined value.
                doc.getDocumentElement().normalize();
                // Matches "Table" elements at any depth in document order; each match becomes one
                // table row.
                NodeList nList = doc.getElementsByTagName("Table");
                int len = nList.getLength();
                Log.d("length code :", String.valueOf(len));
                // With zero records the scroll view's visibility is left as it was and no header
                // is drawn.
                if (len == 0) {
                    Toast.makeText(getApplicationContext(), "Sorry - Records not available!", Toast.LENGTH_LONG).show();
                } else {
                    ll.setVisibility(View.VISIBLE);
                    TableRow tbrow0;
                    // Same view as table_exist, which was cleared above.
                    TableLayout stk = findViewById(R.id.table_main_tm);
                    // The header has seven columns whose backgrounds alternate between two
                    // drawables starting with tab_border_new. The body cells alternate dark and
                    // light in the same order, so the columns line up.
                    tbrow0 = new TableRow(MainActivity_Team.this);
                    TextView s_no = new TextView(MainActivity_Team.this);
                    s_no.setText("S.No");
                    s_no.setTextColor(Color.WHITE);
                    s_no.setGravity(Gravity.CENTER);
                    s_no.setPadding(12, 12, 12, 12);
                    s_no.setBackgroundResource(R.drawable.tab_border_new);
                    s_no.setTextSize(15);
                    tbrow0.addView(s_no);

                    TextView ass_id = new TextView(MainActivity_Team.this);
                    ass_id.setText("Associate Id");
                    ass_id.setTextColor(Color.WHITE);
                    ass_id.setGravity(Gravity.CENTER);
                    ass_id.setPadding(12, 12, 12, 12);
                    ass_id.setBackgroundResource(R.drawable.table_new);
                    ass_id.setTextSize(15);
                    tbrow0.addView(ass_id);

                    TextView ass_name = new TextView(MainActivity_Team.this);
                    ass_name.setText("Associate Name");
                    ass_name.setTextColor(Color.WHITE);
                    ass_name.setGravity(Gravity.CENTER);
                    ass_name.setPadding(12, 12, 12, 12);
                    ass_name.setBackgroundResource(R.drawable.tab_border_new);
                    ass_name.setTextSize(15);
                    tbrow0.addView(ass_name);

                    TextView rank = new TextView(MainActivity_Team.this);
                    rank.setText("Rank");
                    rank.setTextColor(Color.WHITE);
                    rank.setGravity(Gravity.CENTER);
                    rank.setPadding(12, 12, 12, 12);
                    rank.setBackgroundResource(R.drawable.table_new);
                    rank.setTextSize(15);
                    tbrow0.addView(rank);

                    TextView intro_id = new TextView(MainActivity_Team.this);
                    intro_id.setText("Intro. Id");
                    intro_id.setTextColor(Color.WHITE);
                    intro_id.setGravity(Gravity.CENTER);
                    intro_id.setPadding(12, 12, 12, 12);
                    intro_id.setBackgroundResource(R.drawable.tab_border_new);
                    intro_id.setTextSize(15);
                    tbrow0.addView(intro_id);

                    TextView intro_name = new TextView(MainActivity_Team.this);
                    intro_name.setText("Intro. Name");
                    intro_name.setTextColor(Color.WHITE);
                    intro_name.setGravity(Gravity.CENTER);
                    intro_name.setPadding(12, 12, 12, 12);
                    intro_name.setBackgroundResource(R.drawable.table_new);
                    intro_name.setTextSize(15);
                    tbrow0.addView(intro_name);

                    TextView intro_rank = new TextView(MainActivity_Team.this);
                    intro_rank.setText("Intro. Rank");
                    intro_rank.setTextColor(Color.WHITE);
                    intro_rank.setGravity(Gravity.CENTER);
                    intro_rank.setPadding(12, 12, 12, 12);
                    intro_rank.setBackgroundResource(R.drawable.tab_border_new);
                    intro_rank.setTextSize(15);
                    tbrow0.addView(intro_rank);
                    // The header is added once, before any data row.
                    stk.addView(tbrow0);

                    // getElementsByTagName returns only elements, so the type check below always
                    // passes.
                    for (int temp = 0; temp < nList.getLength(); temp++) {
                        Node nNode = nList.item(temp);
                        System.out.println("\nCurrent Element :" + nNode.getNodeName());
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element eElement = (Element) nNode;
                            TableRow tbrow = new TableRow(MainActivity_Team.this);
                            TextView t1v = new TextView(MainActivity_Team.this);
                            // item(0) takes the first matching descendant. If a record lacks a
                            // tag, item(0) is null and getTextContent throws. For example, if the
                            // third record has no "Rank", the table keeps the header and two rows,
                            // and the catch shows the error toast.
                            t1v.setText(eElement.getElementsByTagName("SrNo").item(0).getTextContent());
                            t1v.setTextColor(Color.WHITE);
                            t1v.setGravity(Gravity.CENTER);
                            t1v.setPadding(12, 12, 12, 12);
                            t1v.setBackgroundResource(R.drawable.table_border_dark);
                            t1v.setTextSize(14);
                            tbrow.addView(t1v);
                            TextView t2v = new TextView(MainActivity_Team.this);
                            t2v.setText(eElement.getElementsByTagName("AssociateID").item(0).getTextContent());
                            t2v.setTextColor(Color.WHITE);
                            t2v.setGravity(Gravity.CENTER);
                            t2v.setPadding(12, 12, 12, 12);
                            t2v.setBackgroundResource(R.drawable.table_border_light);
                            t2v.setTextSize(14);
                            tbrow.addView(t2v);
                            TextView t3v = new TextView(MainActivity_Team.this);
                            t3v.setText(eElement.getElementsByTagName("AssociateName").item(0).getTextContent());
                            t3v.setTextColor(Color.WHITE);
                            // The two name columns are left-aligned; all other cells are centred.
                            t3v.setGravity(Gravity.LEFT);
                            t3v.setPadding(12, 12, 12, 12);
                            t3v.setBackgroundResource(R.drawable.table_border_dark);
                            t3v.setTextSize(14);
                            tbrow.addView(t3v);
                            TextView t4v = new TextView(MainActivity_Team.this);
                            t4v.setText(eElement.getElementsByTagName("Rank").item(0).getTextContent());
                            t4v.setTextColor(Color.WHITE);
                            t4v.setGravity(Gravity.CENTER);
                            t4v.setPadding(12, 12, 12, 12);
                            t4v.setBackgroundResource(R.drawable.table_border_light);
                            t4v.setTextSize(14);
                            tbrow.addView(t4v);
                            TextView t5v = new TextView(MainActivity_Team.this);
                            t5v.setText(eElement.getElementsByTagName("IntroducerID").item(0).getTextContent());
                            t5v.setTextColor(Color.WHITE);
                            t5v.setGravity(Gravity.CENTER);
                            t5v.setPadding(12, 12, 12, 12);
                            t5v.setBackgroundResource(R.drawable.table_border_dark);
                            t5v.setTextSize(14);
                            tbrow.addView(t5v);
                            TextView t6v = new TextView(MainActivity_Team.this);
                            t6v.setText(eElement.getElementsByTagName("IntroducerName").item(0).getTextContent());
                            t6v.setTextColor(Color.WHITE);
                            t6v.setGravity(Gravity.LEFT);
                            t6v.setPadding(12, 12, 12, 12);
                            t6v.setBackgroundResource(R.drawable.table_border_light);
                            t6v.setTextSize(14);
                            tbrow.addView(t6v);
                            TextView t7v = new TextView(MainActivity_Team.this);
                            t7v.setText(eElement.getElementsByTagName("IntroducerRank").item(0).getTextContent());
                            t7v.setTextColor(Color.WHITE);
                            t7v.setGravity(Gravity.CENTER);
                            t7v.setPadding(12, 12, 12, 12);
                            t7v.setBackgroundResource(R.drawable.table_border_dark);
                            t7v.setTextSize(14);
                            tbrow.addView(t7v);
                            // A row is attached only after all seven cells are built, so a record
                            // that fails partway adds no partial row.
                            stk.addView(tbrow);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Could not load the records, please try again", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; exceute has already shown the dialog
            // at this point.
            progressBar.setProgress(50);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
