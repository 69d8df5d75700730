/*
 * Robolectric tests of the associate's report screens. Each test signs in an associate id through
 * Host's signedIn and opens one screen. It then drives the screen's date pickers, spinners and
 * Show button, and compares the views or table rows it fills with the figures the service returns
 * for that id. Tables are read through rows as lists of cell texts, with the header row first, so
 * a data row's index equals its S.No. An empty reply is checked as a toast on the Team screen and
 * as the dialog that notice finds elsewhere; tests that call service.stop check a failed request.
 */
package com.renretix.skpclassociate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Host supplies the helpers and the service field used below. Each test signs in before opening a
 * screen, since the screens show the signed-in associate's data.
 */
public class ReportsTest extends Host {

    /** The "Sorry - Records not available!" notice that a reply with no rows shows. */
    static Dialog notice() {
        // The OK button lookup tells the notice apart from other dialogs, such as a wait dialog; a
        // null latest dialog fails here with a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.dialogButtonOK));
        return dialog;
    }

    /**
     * A Spinner reports a new selection to its listener through a posted message. idle lets that
     * run before the caller's next click, which would otherwise still see the old position.
     */
    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle();
    }

    @Test
    public void dashboardShowsTheSignedInAssociatesFigures() {
        signedIn("A1001");
        Activity dashboard = open(MainActivity_Homepage.class);
        assertEquals("Ramesh Gupta", text(dashboard, R.id.dashboard_name_txt));
        assertEquals("M5001", text(dashboard, R.id.dashboard_membership_no_txt));
        assertEquals("01/15/2020", text(dashboard, R.id.dashboard_joining_date_txt));
        assertEquals("A1001", text(dashboard, R.id.dashboard_adviser_id_txt));
        // Business figures appear as plain integer text, with no grouping separators or decimals.
        assertEquals("18000", text(dashboard, R.id.dashboard_current_self_txt));
        assertEquals("32500", text(dashboard, R.id.dashboard_current_team_txt));
        assertEquals("8000", text(dashboard, R.id.dashboard_fresh_self_txt));
        assertEquals("14500", text(dashboard, R.id.dashboard_fresh_team_txt));
        assertEquals("SB5001", text(dashboard, R.id.dashboard_saving_ac_no_txt));
    }

    @Test
    public void profileTagsLandInTheirViews() {
        signedIn("A1002");
        Activity profile = open(Profile_MainActivity.class);
        // The first-name view holds the whole name, both words.
        assertEquals("Sunita Verma", text(profile, R.id.homepage_profile_first_name_txt));
        assertEquals("9415000002", text(profile, R.id.homepage_profile_mobile_num));
        assertEquals("AG1002", text(profile, R.id.homepage_profile_nominee_advisor_id_txt));
        assertEquals("Father", text(profile, R.id.homepage_profile_nominee_relationship_txt));
        assertEquals("PUNB0012300", text(profile, R.id.homepage_profile_ifsc_code_txt));
        assertEquals("Kanpur", text(profile, R.id.homepage_profile_branch_name_txt));
        assertEquals("500", text(profile, R.id.homepage_profile_total_payable_txt));
    }

    @Test
    public void eachSectionButtonOpensItsSectionFromAnyEarlierState() {
        signedIn("A1002");
        Activity profile = open(Profile_MainActivity.class);
        View personal = profile.findViewById(R.id.homepage_profile_personal_linear_layout);
        View advisor = profile.findViewById(R.id.homepage_profile_advisor_linear_layout);
        click(profile.findViewById(R.id.homepage_profile_personal_btn));
        assertEquals(View.VISIBLE, personal.getVisibility());
        // Opening one section hides the one open before it, so at most one section is visible
        // after each tap.
        click(profile.findViewById(R.id.homepage_profile_advisor_btn));
        assertEquals(View.VISIBLE, advisor.getVisibility());
        assertEquals(View.GONE, personal.getVisibility());
        click(profile.findViewById(R.id.homepage_profile_personal_btn));
        assertEquals(View.VISIBLE, personal.getVisibility());
        assertEquals(View.GONE, advisor.getVisibility());
        // Tapping the button of the section already open closes it, so each button toggles its own
        // section.
        click(profile.findViewById(R.id.homepage_profile_personal_btn));
        assertEquals(View.GONE, personal.getVisibility());
        // The bank section is left open when this activity is abandoned; the open below checks
        // that a new instance does not start from that state.
        click(profile.findViewById(R.id.homepage_profile_bank_btn));

        // A section left open doesn't block the next visit's first tap.
        Activity again = open(Profile_MainActivity.class);
        click(again.findViewById(R.id.homepage_profile_bank_btn));
        assertEquals(View.VISIBLE, again.findViewById(R.id.homepage_profile_bank_linear_layout).getVisibility());
    }

    @Test
    public void teamListsTheWholeDownlineUnderAHeader() {
        signedIn("A1001");
        List<List<String>> rows = rows(open(MainActivity_Team.class), R.id.table_main_tm);
        assertEquals(Arrays.asList("S.No", "Associate Id", "Associate Name", "Rank", "Intro. Id", "Intro. Name", "Intro. Rank"), rows.get(0));
        // Five rows are the header plus four associates, A1002 to A1005. A1003's introducer is
        // A1002, not A1001, so the list goes past direct introductions.
        assertEquals(5, rows.size());
        assertEquals(Arrays.asList("1", "A1002", "Sunita Verma", "Senior Associate", "A1001", "Ramesh Gupta", "Manager"), rows.get(1));
        assertEquals(Arrays.asList("2", "A1003", "Anil Yadav", "Associate", "A1002", "Sunita Verma", "Senior Associate"), rows.get(2));
        assertEquals("A1005", rows.get(4).get(1));
    }

    @Test
    public void anAssociateWithNoTeamGetsTheToast() {
        signedIn("A1003");
        Activity team = open(MainActivity_Team.class);
        assertEquals("Sorry - Records not available!", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the scroll view that holds the table is GONE.
        assertEquals(View.GONE, team.findViewById(R.id.hscrll_tm).getVisibility());
    }

    @Test
    public void dueReportListsUnpaidInstallmentsUpToTheDateOrShowsTheNotice() {
        signedIn("A1001");
        Activity due = open(Due_Report.class);
        // pick takes a 1-based month, so 12 shows as 12 in the field, written MM/dd/yyyy.
        pick(due.findViewById(R.id.commission_todate_etxt), 2026, 12, 17);
        assertEquals("12/17/2026", text(due, R.id.commission_todate_etxt));
        click(due.findViewById(R.id.commission_showledger_btn));
        List<List<String>> rows = rows(due, R.id.table_commision_report);
        assertEquals(Arrays.asList("S.No", "Account No", "Name", "Plan No", "Inst. Amt", "Due Date", "Due Inst.", "Due Amount"), rows.get(0));
        // Due Amount is Inst. Amt times Due Inst.: 1000 × 6 = 6000, 5000 × 2 = 10000 and 2000 × 5
        // = 10000.
        assertEquals(Arrays.asList("1", "RD10001", "Kavita Sharma", "101", "1000", "07/05/2026", "6", "6000"), rows.get(1));
        assertEquals(Arrays.asList("2", "RD10002", "Deepak Jain", "102", "5000", "09/15/2026", "2", "10000"), rows.get(2));
        assertEquals(Arrays.asList("3", "RD10003", "Meena Patel", "101", "2000", "08/01/2026", "5", "10000"), rows.get(3));

        // June 30 is before every due date listed above, the earliest being 07/05/2026, so nothing
        // is due and the notice shows.
        pick(due.findViewById(R.id.commission_todate_etxt), 2026, 6, 30);
        click(due.findViewById(R.id.commission_showledger_btn));
        notice();
        // After the empty reply the table holds no rows at all, so the first query's rows, header
        // included, are removed rather than left in place.
        assertEquals(0, rows(due, R.id.table_commision_report).size());
    }

    @Test
    public void commissionReportFillsClosingDatesAndShowsTheChosenOnesRow() {
        signedIn("A1001");
        Activity commission = open(Commision_Report.class);
        Spinner closing = commission.findViewById(R.id.closing_date);
        // Four items: the placeholder at position 0 and three closing dates from the service.
        assertEquals(4, closing.getCount());
        assertEquals("--Select ClosingDate--", closing.getItemAtPosition(0));
        assertEquals("06/30/2026", closing.getItemAtPosition(2));
        // Position 2 is 06/30/2026, and the row for that closing carries 07/05/2026 in its date
        // column.
        select(commission, R.id.closing_date, 2);
        click(commission.findViewById(R.id.commission_showledger_btn));
        // The last figure is the first less the next two: 4500 − 100 − 225 = 4175.
        assertEquals(Arrays.asList("1", "A1001", "Ramesh Gupta", "ABCPG1234F", "07/05/2026", "4500", "100", "225", "4175"),
                rows(commission, R.id.table_commision_report).get(1));
    }

    @Test
    public void commissionPlaceholderToastsAndAClosingWithoutCommissionShowsTheNotice() {
        signedIn("A1001");
        Activity commission = open(Commision_Report.class);
        // reset clears the dialogs recorded so far, including any shown while the screen loaded.
        // assertNull then sees only what the Show click opens.
        ShadowDialog.reset();
        click(commission.findViewById(R.id.commission_showledger_btn));
        // With the placeholder selected, Show only toasts and opens no wait or notice dialog.
        assertEquals("Please Select Closing Date", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Position 1 is a closing date whose reply has no commission row.
        select(commission, R.id.closing_date, 1);
        click(commission.findViewById(R.id.commission_showledger_btn));
        notice();
    }

    @Test
    public void commissionWithoutClosingDatesToastsOnShowInsteadOfCrashing() {
        signedIn("A1001");
        // Stopping the service before open makes the closing-date load fail; Show must then still
        // answer with the placeholder toast rather than throw.
        service.stop();
        Activity commission = open(Commision_Report.class);
        click(commission.findViewById(R.id.commission_showledger_btn));
        assertEquals("Please Select Closing Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessReportGivesSelfAndTeamPaymentsBetweenTheDates() {
        signedIn("A1001");
        Activity business = open(Bussiness_Report.class);
        pick(business.findViewById(R.id.commission_fromdate_etxt), 2026, 1, 1);
        pick(business.findViewById(R.id.commission_todate_etxt), 2026, 6, 30);
        // Report type 1 gives the associate's own payments, marked S in the last column; type 2
        // gives the team's, marked T.
        select(business, R.id.commission_spinner1, 1);
        click(business.findViewById(R.id.commission_showledger_btn));
        List<List<String>> rows = rows(business, R.id.table_commision_report);
        // Nine rows are the header plus eight self payments in the range; the team report below
        // has six.
        assertEquals(9, rows.size());
        // In this row the 1020 paid is the 1000 installment plus the 20 in the seventh column. The
        // team row below pays 10000 on 10000 with 0 there.
        assertEquals(Arrays.asList("4", "RD10001", "Kavita Sharma", "1000", "4", "1020", "20", "04/06/2026", "Monthly",
                "A1001", "Ramesh Gupta", "101", "Recurring Deposit", "S"), rows.get(4));

        select(business, R.id.commission_spinner1, 2);
        click(business.findViewById(R.id.commission_showledger_btn));
        rows = rows(business, R.id.table_commision_report);
        assertEquals(7, rows.size());
        assertEquals(Arrays.asList("4", "RD20002", "Asha Rani", "10000", "2", "10000", "0", "05/22/2026", "Yearly",
                "A1002", "Sunita Verma", "103", "Yearly Plan", "T"), rows.get(4));
    }

    @Test
    public void businessPlaceholderToastsAndDatesWithoutPaymentsShowTheNotice() {
        signedIn("A1001");
        Activity business = open(Bussiness_Report.class);
        ShadowDialog.reset();
        click(business.findViewById(R.id.commission_showledger_btn));
        // Without a report type, Show toasts even though the dates are still empty at this click.
        assertEquals("Please Select Report Type", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // A1001 has no self payments in November, so the same report type gives the notice.
        pick(business.findViewById(R.id.commission_fromdate_etxt), 2026, 11, 1);
        pick(business.findViewById(R.id.commission_todate_etxt), 2026, 11, 30);
        select(business, R.id.commission_spinner1, 1);
        click(business.findViewById(R.id.commission_showledger_btn));
        notice();
    }

    @Test
    public void planSummaryListsPlansPerNumberWithTotals() {
        signedIn("A1001");
        Activity plans = open(Plan_Summary_Report.class);
        List<List<String>> rows = rows(plans, R.id.table_main_tm);
        // Six rows are the header plus five lines, one per associate, type (S or T) and plan
        // number.
        assertEquals(6, rows.size());
        assertEquals(Arrays.asList("1", "A1001", "Ramesh Gupta", "S", "101", "2", "36000"), rows.get(1));
        assertEquals(Arrays.asList("5", "A1001", "Ramesh Gupta", "T", "103", "1", "50000"), rows.get(5));
        // Totals cover all lines, 7 plans and 157000. Total Amount has no space after its colon,
        // unlike Total Plans.
        assertEquals("Total Plans : 7", text(plans, R.id.tvTotalPlans));
        assertEquals("Total Amount :157000", text(plans, R.id.tvTotalAmount));
    }

    @Test
    public void planSummaryWithoutPlansShowsTheNoticeWhoseOkOpensTheDashboard() {
        // A1005 has no plans, so the notice shows on open, and its OK starts the dashboard.
        signedIn("A1005");
        Activity plans = open(Plan_Summary_Report.class);
        click(notice().findViewById(R.id.dialogButtonOK));
        assertEquals(MainActivity_Homepage.class.getName(), started(plans));
    }

    @Test
    public void planSummaryRotatedWhileLoadingClosesTheOldWaitDialog() {
        signedIn("A1001");
        // An executor that drops every task keeps the AsyncTask from running, so the wait dialog
        // shown on start stays up.
        ShadowPausedAsyncTask.overrideExecutor(request -> { });
        ActivityController<Plan_Summary_Report> plans = Robolectric.buildActivity(Plan_Summary_Report.class).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // recreate destroys the activity, and its wait dialog must be dismissed then rather than
        // stay showing after its activity is gone.
        plans.recreate();
        assertFalse(wait.isShowing());
    }

    @Test
    public void savingAccountReportListsAccountsOpenedBetweenTheDates() {
        signedIn("A1001");
        Activity saving = open(Saving_Accout_Report.class);
        // The adviser id field is filled from the signed-in id before any query.
        assertEquals("A1001", text(saving, R.id.commision_ledger_adviserid_txt));
        pick(saving.findViewById(R.id.commission_fromdate_etxt), 2026, 1, 1);
        pick(saving.findViewById(R.id.commission_todate_etxt), 2026, 6, 30);
        click(saving.findViewById(R.id.commission_showledger_btn));
        List<List<String>> rows = rows(saving, R.id.table_main);
        // Two rows are the header plus the one account opened in the range.
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList("1", "Kavita Sharma", "M7001", "SB80001", "1000", "02/01/2026", "Active", "Lucknow Main"), rows.get(1));

        click(saving.findViewById(R.id.commission_close_btn));
        assertEquals(MainActivity_Homepage.class.getName(), startedAlone(saving));
    }

    @Test
    public void promotionTargetShowsTheNextRanksTargetAndTheBusinessBetweenTheDates() {
        signedIn("A1001");
        Activity promotion = open(Promotion_Target.class);
        pick(promotion.findViewById(R.id.commission_fromdate_etxt), 2026, 1, 1);
        pick(promotion.findViewById(R.id.commission_todate_etxt), 2026, 6, 30);
        click(promotion.findViewById(R.id.commission_showledger_btn));
        List<List<String>> rows = rows(promotion, R.id.table_commision_report);
        assertEquals(Arrays.asList("Rank", "Next Rank", "Target", "Self Business", "Team Business", "Achieved", "Balance"), rows.get(0));
        // Achieved is self plus team business, 16000 + 19500 = 35500, and Balance is the target
        // less that, 400000 − 35500 = 364500.
        assertEquals(Arrays.asList("Manager", "Senior Manager", "400000", "16000", "19500", "35500", "364500"), rows.get(1));
    }
}
