/*
 * Shows a member's profile in six collapsible sections: personal, adviser, nominee, bank, branch
 * and payment. The screen also has a navigation drawer. onCreate checks Wi-Fi and mobile data, and
 * only when one of them is connected does initializeAll wire the section buttons, clear the expand
 * flags and call exceute. exceute shows a blocking spinner and starts AsyncCallWS. That task reads
 * the stored "Id" preference, fetches an XML reply through Login_HttppPost and copies each tag's
 * text into static fields of Constant_All_Details, which onPostExecute then copies into the text
 * views. Drawer items open other screens in a cleared task, and logout removes the "Id" preference
 * before opening the login screen.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class Profile_MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Default shared preferences, looked up again in doInBackground and in the logout handler; the
     * "Id" key stored there selects whose profile is fetched.
     */
    SharedPreferences prfs;
    /**
     * logout_dialog is replaced by a new Dialog each time logout is chosen from the drawer.
     */
    Dialog dialog,logout_dialog;
    private static final int SHORT_DELAY = 2000;
    /**
     * The activity itself, used as the Context when the logout Dialog is built.
     */
    final Context context = this;
    /**
     * Member id read from the "Id" preference on the worker thread; it is null when the key is
     * absent and is passed as it is to Login_HttppPost.Get_UserProfileDetail.
     */
    String pref_data;

    /**
     * Created in exceute and shown until onPostExecute or onDestroy dismisses it; it stays null
     * when onCreate finds no network.
     */
    ProgressDialog progressBar;
    /**
     * Each button toggles the layout with the same prefix, and each layout pairs with one static
     * flag in Constant_All_Details that onClick reads to choose between expanding and collapsing.
     */
    Button personal_btn, adviser_btn, nominee_btn, bank_btn, branch_btn, payment_btn;
    LinearLayout personal_ll, adviser_ll, nominee_ll, bank_ll, branch_ll, payment_ll;
    /**
     * These text views stay null until onPostExecute looks them up, so code that reaches them
     * before the reply arrives gets null.
     */
    TextView personal_fname, personal_father, personal_gender, personal_address, personal_state, personal_district, personal_city, personal_mobile_num, personal_pin, personal_id_proof, personal_address_proof, personal_dob, personal_age;
    TextView adviser_adviser_name, adviser_adviser_id, adviser_mem_id, adviser_reg_date;
    TextView nominee_name, nominee_father_name, nominee_gender, nominee_address, nominee_state, nominee_distric, nominee_dob, nominee_age, nominee_relationship;
    TextView bank_ifsc_code, bank_ac_number, bank_name, bank_branch_name, bank_pancard;
    TextView branch_code_, branch_name_;
    TextView payment_member_type, payment_application_charge, payment_no_of_share, payment_tot_payable;

    /**
     * Editor used only by the logout step, which removes the "Id" key.
     */
    SharedPreferences.Editor edit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById, including those in initializeAll and
        // onPostExecute, since all of those ids come from the profile_details layout.
        setContentView(R.layout.profile_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only the Wi-Fi and mobile networks are checked, and either may come back null on a
        // device without that radio; one of them being connected is enough to go ahead.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifi != null && wifi.isConnected()) || (datac != null && datac.isConnected())) {
            // Without a connection the buttons get no listeners and no request starts, so the
            // sections cannot be toggled and the text views keep their layout text.
            initializeAll();

        } else {
            Toast.makeText(getApplicationContext(), "Internet Unavailable...", Toast.LENGTH_SHORT).show();

        }

        // Drawer setup sits outside the connectivity check, so navigation and logout still work
        // offline.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle follows drawer slides to animate the toolbar icon; syncState then matches the
        // icon to the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    public void initializeAll() {
        personal_btn = findViewById(R.id.homepage_profile_personal_btn);
        adviser_btn = findViewById(R.id.homepage_profile_advisor_btn);
        nominee_btn = findViewById(R.id.homepage_nominee_btn);
        bank_btn = findViewById(R.id.homepage_profile_bank_btn);
        branch_btn = findViewById(R.id.homepage_profile_branch_btn);
        payment_btn = findViewById(R.id.homepage_profile_payment_btn);


        // All six buttons share one listener, this activity, and onClick tells them apart by
        // reference.
        personal_btn.setOnClickListener(this);
        adviser_btn.setOnClickListener(this);
        nominee_btn.setOnClickListener(this);
        bank_btn.setOnClickListener(this);
        branch_btn.setOnClickListener(this);
        payment_btn.setOnClickListener(this);


        personal_ll = findViewById(R.id.homepage_profile_personal_linear_layout);
        adviser_ll = findViewById(R.id.homepage_profile_advisor_linear_layout);
        nominee_ll = findViewById(R.id.homepage_profile_nominee_linear_layout);
        bank_ll = findViewById(R.id.homepage_profile_bank_linear_layout);
        branch_ll = findViewById(R.id.homepage_profile_branch_linear_layout);
        payment_ll = findViewById(R.id.homepage_profile_payment_linear_layout);
        // Clearing before any tap is possible makes the first tap on any button take the expand
        // branch.
        clearSectionFlags();

        // The request starts last, after the listeners are set; its reply reaches the views only
        // in onPostExecute.
        exceute();
    }


    // The flags are static: every section starts collapsed, so no flag is left from an earlier visit.
    private void clearSectionFlags() {
        Constant_All_Details.Personal_bl = false;
        Constant_All_Details.Adviser_bl = false;
        Constant_All_Details.Nominee_bl = false;
        Constant_All_Details.Bank_bl = false;
        Constant_All_Details.Branch_bl = false;
        Constant_All_Details.Payment_bl = false;
    }

    // Each button expands its own section and collapses the others; a second tap collapses it again.
    @Override
    public void onClick(View v) {
        // Each of the six blocks compares v by reference with one button, so only one block acts
        // per click; the blocks differ only in which layout and flag they name.
        if (v == personal_btn) {
            if (Constant_All_Details.Personal_bl == false) {
                personal_ll.setVisibility(View.VISIBLE);
                adviser_ll.setVisibility(View.GONE);
                nominee_ll.setVisibility(View.GONE);
                bank_ll.setVisibility(View.GONE);
                branch_ll.setVisibility(View.GONE);
                payment_ll.setVisibility(View.GONE);
                // clearSectionFlags must come before the flag is set to true, or it would wipe the
                // new flag. Example: with Bank open (Bank_bl true), a tap on Personal finds
                // Personal_bl false, shows the personal layout, hides the bank one, clears all six
                // flags and then sets only Personal_bl.
                clearSectionFlags();
                Constant_All_Details.Personal_bl = true;


            } else {
                // Collapse hides only this layout, since the other five were hidden when it
                // opened; all flags go false, so the next tap on any button expands its section.
                personal_ll.setVisibility(View.GONE);
                Constant_All_Details.Personal_bl = false;
                Constant_All_Details.Adviser_bl = false;
                Constant_All_Details.Nominee_bl = false;
                Constant_All_Details.Bank_bl = false;
                Constant_All_Details.Branch_bl = false;
                Constant_All_Details.Payment_bl = false;
            }
        }
        // Same toggle as the personal block, applied to the adviser layout and Adviser_bl.
        if (v == adviser_btn) {
            if (Constant_All_Details.Adviser_bl == false) {
                adviser_ll.setVisibility(View.VISIBLE);
                personal_ll.setVisibility(View.GONE);
                nominee_ll.setVisibility(View.GONE);
                bank_ll.setVisibility(View.GONE);
                branch_ll.setVisibility(View.GONE);
                payment_ll.setVisibility(View.GONE);
                clearSectionFlags();
                Constant_All_Details.Adviser_bl = true;


            } else {
                adviser_ll.setVisibility(View.GONE);
                Constant_All_Details.Personal_bl = false;
                Constant_All_Details.Adviser_bl = false;
                Constant_All_Details.Nominee_bl = false;
                Constant_All_Details.Bank_bl = false;
                Constant_All_Details.Branch_bl = false;
                Constant_All_Details.Payment_bl = false;
            }
        }

        // Same toggle for the nominee layout and Nominee_bl.
        if (v == nominee_btn) {
            if (Constant_All_Details.Nominee_bl == false) {
                nominee_ll.setVisibility(View.VISIBLE);
                personal_ll.setVisibility(View.GONE);
                adviser_ll.setVisibility(View.GONE);
                bank_ll.setVisibility(View.GONE);
                branch_ll.setVisibility(View.GONE);
                payment_ll.setVisibility(View.GONE);
                clearSectionFlags();
                Constant_All_Details.Nominee_bl = true;


            } else {
                nominee_ll.setVisibility(View.GONE);
                Constant_All_Details.Personal_bl = false;
                Constant_All_Details.Adviser_bl = false;
                Constant_All_Details.Nominee_bl = false;
                Constant_All_Details.Bank_bl = false;
                Constant_All_Details.Branch_bl = false;
                Constant_All_Details.Payment_bl = false;
            }
        }

        // Same toggle for the bank layout and Bank_bl.
        if (v == bank_btn) {
            if (Constant_All_Details.Bank_bl == false) {
                bank_ll.setVisibility(View.VISIBLE);
                nominee_ll.setVisibility(View.GONE);
                personal_ll.setVisibility(View.GONE);
                adviser_ll.setVisibility(View.GONE);
                branch_ll.setVisibility(View.GONE);
                payment_ll.setVisibility(View.GONE);
                clearSectionFlags();
                Constant_All_Details.Bank_bl = true;


            } else {
                bank_ll.setVisibility(View.GONE);
                Constant_All_Details.Personal_bl = false;
                Constant_All_Details.Adviser_bl = false;
                Constant_All_Details.Nominee_bl = false;
                Constant_All_Details.Bank_bl = false;
                Constant_All_Details.Branch_bl = false;
                Constant_All_Details.Payment_bl = false;
            }
        }

        // Same toggle for the branch layout and Branch_bl.
        if (v == branch_btn) {
            if (Constant_All_Details.Branch_bl == false) {
                branch_ll.setVisibility(View.VISIBLE);
                personal_ll.setVisibility(View.GONE);
                adviser_ll.setVisibility(View.GONE);
                nominee_ll.setVisibility(View.GONE);
                bank_ll.setVisibility(View.GONE);
                payment_ll.setVisibility(View.GONE);
                clearSectionFlags();
                Constant_All_Details.Branch_bl = true;


            } else {
                branch_ll.setVisibility(View.GONE);
                Constant_All_Details.Personal_bl = false;
                Constant_All_Details.Adviser_bl = false;
                Constant_All_Details.Nominee_bl = false;
                Constant_All_Details.Bank_bl = false;
                Constant_All_Details.Branch_bl = false;
                Constant_All_Details.Payment_bl = false;
            }
        }

        // Last toggle, for payment; a view that matches none of the six buttons changes nothing.
        if (v == payment_btn) {
            if (Constant_All_Details.Payment_bl == false) {
                payment_ll.setVisibility(View.VISIBLE);
                adviser_ll.setVisibility(View.GONE);
                personal_ll.setVisibility(View.GONE);
                nominee_ll.setVisibility(View.GONE);
                bank_ll.setVisibility(View.GONE);
                branch_ll.setVisibility(View.GONE);
                clearSectionFlags();
                Constant_All_Details.Payment_bl = true;


            } else {
                payment_ll.setVisibility(View.GONE);
                Constant_All_Details.Personal_bl = false;
                Constant_All_Details.Adviser_bl = false;
                Constant_All_Details.Nominee_bl = false;
                Constant_All_Details.Bank_bl = false;
                Constant_All_Details.Branch_bl = false;
                Constant_All_Details.Payment_bl = false;
            }
        }

    }

    public void exceute() {
        // The dialog is not cancelable, so back or a tap outside cannot close it; only
        // onPostExecute or onDestroy dismisses it.
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Progress goes from 0 of 100 here to 50 in onPreExecute and 100 in onPostExecute, with no
        // steps in between.
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        // A new task is made on each call and started with no arguments, so doInBackground
        // receives an empty params array.
        new AsyncCallWS().execute();
    }

    // Fetches the profile XML and stores its fields in Constant_All_Details, then fills the views.
    class AsyncCallWS extends AsyncTask<String, Void, Wrapper> {
        /**
         * Raw XML string returned by the server call; it stays empty if something throws before
         * the call returns.
         */
        String result = "";

        /**
         * doInBackground runs on a worker thread, so it writes only fields and statics and never
         * touches a view.
         */
        @Override
        protected Wrapper doInBackground(String... params) {
            // The returned Wrapper is the fresh instance made here; the parsed profile reaches
            // onPostExecute through the static fields of Constant_All_Details.
            Wrapper w = new Wrapper();
            try {
                // The preference read and the network call both run here on the worker thread, off
                // the main thread.
                prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                pref_data = prfs.getString("Id", null);
                result = Login_HttppPost.Get_UserProfileDetail(pref_data);
                // A parse failure is caught here and logged; the method still returns w, and the
                // static fields keep whatever they held before.
                try {
                    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                    InputSource s = new InputSource(new StringReader(result));
                    Document doc = dBuilder.parse(s);

                    // normalize merges adjacent text nodes and drops empty ones across the tree
                    // before any tag is read.
                    doc.getDocumentElement().normalize();

                    // Each <Table> element is read in document order into the same static fields,
                    // so with several tables the last one's values stay; with none, nothing
                    // changes.
                    NodeList nList = doc.getElementsByTagName("Table");
                    for (int temp = 0; temp < nList.getLength(); temp++) {

                        Node nNode = nList.item(temp);
                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                            Element eElement = (Element) nNode;
                                // getElementsByTagName searches every descendant of this table,
                                // and item(0) takes the first match. If a tag is absent, item(0)
                                // returns null and getTextContent throws. The inner catch then
                                // ends the loop, so that field and every later one keep their old
                                // values.
                                Constant_All_Details.Fname_str= eElement.getElementsByTagName("AppName").item(0).getTextContent();
                                Constant_All_Details.Father_str= eElement.getElementsByTagName("AppFName").item(0).getTextContent();
                                Constant_All_Details.Gender_str= eElement.getElementsByTagName("AppGender").item(0).getTextContent();
                                Constant_All_Details.Address_str= eElement.getElementsByTagName("Appaddress").item(0).getTextContent();
                                Constant_All_Details.State_str= eElement.getElementsByTagName("AppState").item(0).getTextContent();
                                Constant_All_Details.District_str= eElement.getElementsByTagName("AppDistrict").item(0).getTextContent();

                                Constant_All_Details.City_str= eElement.getElementsByTagName("Appcity").item(0).getTextContent();
                                Constant_All_Details.Mobile_Num_str= eElement.getElementsByTagName("mobileNo").item(0).getTextContent();
                                Constant_All_Details.Pin_Code_str= eElement.getElementsByTagName("ApppinCode").item(0).getTextContent();
                                Constant_All_Details.ID_Proof_str= eElement.getElementsByTagName("idProof").item(0).getTextContent();
                                Constant_All_Details.Address_Proof_str= eElement.getElementsByTagName("AddressProof").item(0).getTextContent();
                                Constant_All_Details.DOB_str= eElement.getElementsByTagName("AppDob").item(0).getTextContent();

                                Constant_All_Details.Age_str= eElement.getElementsByTagName("AppAge").item(0).getTextContent();
                                // The AgencyCode text is stored in Advisor_name_Str, which
                                // onPostExecute writes into the adviser id view.
                                Constant_All_Details.Advisor_name_Str= eElement.getElementsByTagName("AgencyCode").item(0).getTextContent();
                                Constant_All_Details.Member_Id_str= eElement.getElementsByTagName("RegNo").item(0).getTextContent();
                                Constant_All_Details.Regdate_str= eElement.getElementsByTagName("RegDate").item(0).getTextContent();
                                Constant_All_Details.Nom_Name_Str= eElement.getElementsByTagName("NomName").item(0).getTextContent();
                                Constant_All_Details.Nom_Father_name_Str= eElement.getElementsByTagName("NomFName").item(0).getTextContent();

                                Constant_All_Details.Nom_Gender_Str= eElement.getElementsByTagName("NomGender").item(0).getTextContent();
                                Constant_All_Details.Nom_Address_Str= eElement.getElementsByTagName("NomAddress").item(0).getTextContent();
                                Constant_All_Details.Nom_State_Str= eElement.getElementsByTagName("NomState").item(0).getTextContent();
                                Constant_All_Details.Nom_District_Str= eElement.getElementsByTagName("NomDistrict").item(0).getTextContent();
                                Constant_All_Details.Nom_DOB_Str= eElement.getElementsByTagName("NomDOB").item(0).getTextContent();
                                Constant_All_Details.Nom_age_Str= eElement.getElementsByTagName("NomAge").item(0).getTextContent();

                                Constant_All_Details.Nom_relationship_Str= eElement.getElementsByTagName("Nomrelation").item(0).getTextContent();
                                Constant_All_Details.IFSC_Code_Str= eElement.getElementsByTagName("IFSCCode").item(0).getTextContent();
                                Constant_All_Details.AC_No_Str= eElement.getElementsByTagName("MemberAccountNumber").item(0).getTextContent();
                                Constant_All_Details.Bank_Name_Str= eElement.getElementsByTagName("MemberBankName").item(0).getTextContent();
                                Constant_All_Details.Bank_Brach_Name_Str= eElement.getElementsByTagName("MemberbankBranch").item(0).getTextContent();
                                Constant_All_Details.Pan_card_Str= eElement.getElementsByTagName("PanNo").item(0).getTextContent();
                                Constant_All_Details.Branch_Code_Str_nnn= eElement.getElementsByTagName("BranchCode").item(0).getTextContent();
                                Constant_All_Details.Branch_Name_Str_nnn= eElement.getElementsByTagName("BranchName").item(0).getTextContent();

                                Constant_All_Details.membertype_Str= eElement.getElementsByTagName("MemberType").item(0).getTextContent();
                                Constant_All_Details.application_Str= eElement.getElementsByTagName("NoOfShare").item(0).getTextContent();
                                Constant_All_Details.No_of_share_Str= eElement.getElementsByTagName("NoOfShare").item(0).getTextContent();
                                Constant_All_Details.Tot_payable_Str= eElement.getElementsByTagName("TotalAmount").item(0).getTextContent();


                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return w;

        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread after exceute has shown the dialog and before
            // doInBackground starts.
            progressBar.setProgress(50);
        }

        @Override
        protected void onPostExecute(Wrapper result) {
            // onPostExecute runs on the main thread, so views may be touched here; the dialog
            // closes first, so it goes away even if the code below throws.
            progressBar.setProgress(100);
            progressBar.dismiss();
            // Any exception inside this try is swallowed; views filled before it keep their new
            // text and the rest keep their old text.
            try {
                // The text views are looked up here, not in initializeAll, so they stay null while
                // the request runs.
                personal_fname= findViewById(R.id.homepage_profile_first_name_txt);
                personal_father= findViewById(R.id.homepage_profile_father_name_txt);
                personal_gender= findViewById(R.id.homepage_profile_first_gender_txt);
                personal_address= findViewById(R.id.homepage_profile_first_address_txt);
                personal_state= findViewById(R.id.homepage_profile_state_txt);
                personal_district= findViewById(R.id.homepage_profile_district_txt);
                personal_city= findViewById(R.id.homepage_profile_city_txt);
                // These numbered log markers trace progress through the lookups and the filling;
                // the last one printed shows how far the code got before an exception.
                Log.d("1111111111 :","111111111");
                personal_mobile_num= findViewById(R.id.homepage_profile_mobile_num);
                personal_pin= findViewById(R.id.homepage_profile_pin_code);
                personal_id_proof= findViewById(R.id.homepage_profile_id_proof_txt);
                personal_address_proof= findViewById(R.id.homepage_profile_address_proof);
                personal_dob= findViewById(R.id.homepage_profile_first_dob_txt);
                personal_age= findViewById(R.id.homepage_profile_first_age_txt);

                adviser_adviser_id= findViewById(R.id.homepage_profile_nominee_advisor_id_txt);
                adviser_adviser_name= findViewById(R.id.homepage_profile_advisor_name_txt);
                adviser_mem_id= findViewById(R.id.homepage_profile_member_id_txt);
                adviser_reg_date= findViewById(R.id.homepage_profile_reg_date_txt);

                nominee_name= findViewById(R.id.homepage_profile_nominee_name_txt);
                Log.d("22222222 :","22222222222");
                nominee_father_name= findViewById(R.id.homepage_profile_nominee_fathername_txt);
                nominee_gender= findViewById(R.id.homepage_profile_nominee_gender_txt);
                nominee_address= findViewById(R.id.homepage_profile_nominee_address_txt);
                nominee_state= findViewById(R.id.homepage_profile_nominee_state_txt);
                nominee_distric= findViewById(R.id.homepage_profile_nominee_distric_txt);
                nominee_dob= findViewById(R.id.homepage_profile_nominee_dob_txt);
                nominee_age= findViewById(R.id.homepage_profile_nominee_age_txt);
                nominee_relationship= findViewById(R.id.homepage_profile_nominee_relationship_txt);

                Log.d("33333333333 :","333333333333");
                bank_ifsc_code= findViewById(R.id.homepage_profile_ifsc_code_txt);
                bank_ac_number= findViewById(R.id.homepage_profile_ac_num_txt);
                bank_name= findViewById(R.id.homepage_profile_banck_name_txt);
                bank_branch_name= findViewById(R.id.homepage_profile_bank_branch_name_txt);
                bank_pancard= findViewById(R.id.homepage_profile_pan_card_txt);

                Log.d("4444444444 :","4444444444");
                branch_code_= findViewById(R.id.homepage_profile_branch_code_txt);
                branch_name_= findViewById(R.id.homepage_profile_branch_name_txt);

                Log.d("555555555555 :","5555555555");
                payment_member_type= findViewById(R.id.homepage_profile_member_type_txt);
                payment_application_charge= findViewById(R.id.homepage_profile_app_charge_txt);
                payment_no_of_share= findViewById(R.id.homepage_profile_no_of_share_txt);
                payment_tot_payable= findViewById(R.id.homepage_profile_total_payable_txt);

                Log.d("6666666666 :","66666666666");
                // A static that was never set is null, and TextView shows a null text as empty.
                branch_code_.setText(Constant_All_Details.Branch_Code_Str_nnn);
                branch_name_.setText(Constant_All_Details.Branch_Name_Str_nnn);

                payment_member_type.setText(Constant_All_Details.membertype_Str);
                payment_application_charge.setText(Constant_All_Details.application_Str);
                payment_no_of_share.setText(Constant_All_Details.No_of_share_Str);
                payment_tot_payable.setText(Constant_All_Details.Tot_payable_Str);
                Log.d("777777 :","77777777");
                personal_fname.setText(Constant_All_Details.Fname_str);
                personal_father.setText(Constant_All_Details.Father_str);
                personal_gender.setText(Constant_All_Details.Gender_str);
                personal_address.setText(Constant_All_Details.Address_str);
                personal_state.setText(Constant_All_Details.State_str);
                personal_district.setText(Constant_All_Details.District_str);
                personal_city.setText(Constant_All_Details.City_str);
                Log.d("8888888888 :","888888888");
                personal_mobile_num.setText(Constant_All_Details.Mobile_Num_str);
                personal_pin.setText(Constant_All_Details.Pin_Code_str);
                personal_id_proof.setText(Constant_All_Details.ID_Proof_str);
                personal_address_proof.setText(Constant_All_Details.Address_Proof_str);
                personal_dob.setText(Constant_All_Details.DOB_str);
                personal_age.setText(Constant_All_Details.Age_str);

                adviser_adviser_id.setText(Constant_All_Details.Advisor_name_Str);
                adviser_mem_id.setText(Constant_All_Details.Member_Id_str);
                adviser_reg_date.setText(Constant_All_Details.Regdate_str);
                Log.d("999999 :","99999999999");
                nominee_name.setText(Constant_All_Details.Nom_Name_Str);
                nominee_father_name.setText(Constant_All_Details.Nom_Father_name_Str);
                nominee_gender.setText(Constant_All_Details.Nom_Gender_Str);
                nominee_address.setText(Constant_All_Details.Nom_Address_Str);
                nominee_state.setText(Constant_All_Details.Nom_State_Str);
                nominee_distric.setText(Constant_All_Details.Nom_District_Str);
                nominee_dob.setText(Constant_All_Details.Nom_DOB_Str);
                nominee_age.setText(Constant_All_Details.Nom_age_Str);
                nominee_relationship.setText(Constant_All_Details.Nom_relationship_Str);
                Log.d("10101010 :","10101010");
                bank_ifsc_code.setText(Constant_All_Details.IFSC_Code_Str);
                bank_ac_number.setText(Constant_All_Details.AC_No_Str);
                bank_name.setText(Constant_All_Details.Bank_Name_Str);
                bank_branch_name.setText(Constant_All_Details.Bank_Brach_Name_Str);
                bank_pancard.setText(Constant_All_Details.Pan_card_Str);
                Log.d("11 11 11  11 :","11  11 11 11");

            } catch (Exception ex) {

            }

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back with the drawer closed opens the homepage instead of the previous screen; with the
        // drawer open, the key goes to the default handling, which leads to onBackPressed closing
        // the drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK && !((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
            Intent i = new Intent(Profile_MainActivity.this,MainActivity_Homepage.class);
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, so the homepage
            // becomes its only screen.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);

            finish();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    // A request still running when the screen goes, as on rotation, must not leave its wait
    // dialog on a window that is gone.
    @Override
    protected void onDestroy() {
        // progressBar is null when onCreate found no network, since exceute never ran.
        if (progressBar != null) {
            progressBar.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed instead of leaving the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every item except logout starts its target screen with the task cleared and finishes
        // this one; the profile item does this for this same class, which reruns onCreate and
        // fetches the profile again.
        int id = item.getItemId();
        if (id == R.id.dashboard) {
            Intent i = new Intent(Profile_MainActivity.this, MainActivity_Homepage.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.profile) {
            Intent i = new Intent(Profile_MainActivity.this, Profile_MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.team) {
            Intent i = new Intent(Profile_MainActivity.this, MainActivity_Team.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.summary) {
            Intent i = new Intent(Profile_MainActivity.this, Due_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.commision) {
            Intent i = new Intent(Profile_MainActivity.this, Commision_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.bussiness) {
            Intent i = new Intent(Profile_MainActivity.this, Bussiness_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.plan) {
            Intent i = new Intent(Profile_MainActivity.this, Plan_Summary_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.renewal) {
            Intent i = new Intent(Profile_MainActivity.this, Saving_Accout_Report.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.Promotion) {

            Intent i = new Intent(Profile_MainActivity.this, Promotion_Target.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();

        } else if (id == R.id.password) {

            Intent i = new Intent(Profile_MainActivity.this, Homepage_Password.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        } else if (id == R.id.logout) {
            // A new Dialog is built on each logout selection, without a title bar.
            logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            logout_dialog.setContentView(R.layout.logout);

            logout_dialog.show();

            // The window is styled after show(): a transparent background so only the layout's own
            // drawing shows, full width (FILL_PARENT is the older name of MATCH_PARENT), and the
            // height of its content.
            Window window = logout_dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextView maintext=logout_dialog.findViewById(R.id.logout_text);
            maintext.setText("Would you like to logout?");
            TextView restart=logout_dialog.findViewById(R.id.done_logout);
            TextView cancel=logout_dialog.findViewById(R.id.cancel);

            restart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once "Id" is removed, a later profile fetch reads null for the member id;
                    // apply saves in the background without blocking the click.
                    prfs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    edit = prfs.edit();

                    edit.remove("Id");
                    edit.apply();
                    // The login screen starts in a cleared task, so back cannot return to any
                    // screen opened before logout.
                    Intent i = new Intent(Profile_MainActivity.this, Dashboard_MyAccount_Login_Associate_Activity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    logout_dialog.dismiss();

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; the preference and the screen are left as
                    // they were.
                    logout_dialog.dismiss();
                }
            });

        }
        // The drawer closes for every item, including logout, so the dialog is left over a closed
        // drawer; returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Result type of AsyncCallWS; it is a non-static inner class, so each instance holds a
     * reference to this activity.
     */
    public class Wrapper {

        public String name;
        public String membership_num;
        public String joining_date;
        public String adviser_id;
        public String current_self;
        public String current_team;
        public String current_self_bv;
        public String current_team_bv;
        public String fresh_self;
        public String fresh_team;
        public String saving_ac_no;
    }


}
