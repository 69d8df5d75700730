/*
 * Robolectric tests on the Host base drive the password-change screen through its three fields and
 * submit button, and the drawer shared by ten screens, against the local service that Host starts
 * for each test. They check the saved password hash and later sign-ins, and the field errors that
 * stop a change. They also check that each drawer item reaches its screen in a fresh task, that
 * logout asks first, and how screens behave on Wi-Fi only and with no network.
 */
package com.renretix.skpclassociate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends Host {

    /**
     * Paired by index with SCREENS: tapping ITEMS[i] must start SCREENS[i], and SCREENS also lists
     * every screen the loops start from.
     */
    static final int[] ITEMS = {R.id.dashboard, R.id.profile, R.id.team, R.id.summary, R.id.commision,
            R.id.bussiness, R.id.plan, R.id.renewal, R.id.Promotion, R.id.password};
    static final Class<?>[] SCREENS = {MainActivity_Homepage.class, Profile_MainActivity.class, MainActivity_Team.class,
            Due_Report.class, Commision_Report.class, Bussiness_Report.class, Plan_Summary_Report.class,
            Saving_Accout_Report.class, Promotion_Target.class, Homepage_Password.class};

    /**
     * Fills the three fields on a newly opened password screen and taps submit; click idles the
     * main looper and Host runs AsyncTasks inline, so the request and its result handling are done
     * on return.
     */
    static Activity change(String current, String fresh, String confirm) {
        Activity screen = open(Homepage_Password.class);
        ((EditText) screen.findViewById(R.id.current_password)).setText(current);
        ((EditText) screen.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.confirm_password)).setText(confirm);
        click(screen.findViewById(R.id.btn_submit));
        return screen;
    }

    static Menu drawer(Activity screen) {
        return ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void rightCurrentPasswordChangesItForTheNextSignIn() {
        signedIn("A1002");
        Activity screen = change("sun@123", "new@456", "new@456");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals(Login_HttppPost.passwordHash("A1002", "new@456"), prefs().getString("pw", null));
        assertEquals(MainActivity_Homepage.class.getName(), startedAlone(screen));

        // Signing in with the old password must now fail, which checks that the service took the
        // change and not only the stored hash.
        Activity login = SignInTest.signIn("A1002", "sun@123");
        assertEquals("enter valid password", SignInTest.error(login, R.id.input_layout_password));
        login = SignInTest.signIn("A1002", "new@456");
        assertEquals(MainActivity_Homepage.class.getName(), started(login));
    }

    @Test
    public void wrongCurrentPasswordShowsItsErrorAndChangesNothing() {
        signedIn("A1002");
        Activity screen = change("nope", "new@456", "new@456");
        assertEquals("enter valid password", SignInTest.error(screen, R.id.input_layout_current));
        assertEquals("", text(screen, R.id.current_password));
        assertNull(started(screen));
        // The old password still signs in at the service.
        assertEquals("1", Login_HttppPost.Loggin("A1002", "sun@123"));
    }

    @Test
    public void anEmptyOrUnmatchedFieldSendsNothing() {
        signedIn("A1002");
        Activity screen = change("", "new@456", "new@456");
        assertEquals("Specify your current Password", SignInTest.error(screen, R.id.input_layout_current));
        screen = change("sun@123", "new@456", "");
        assertEquals("Specify your new Password again", SignInTest.error(screen, R.id.input_layout_confirm));
        screen = change("sun@123", "new@456", "new@789");
        assertEquals("Passwords do not match", SignInTest.error(screen, R.id.input_layout_confirm));
        // No dialog opened across the three attempts, and the old password still works.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1", Login_HttppPost.Loggin("A1002", "sun@123"));
    }

    @Test
    public void eachDrawerItemOpensItsScreenOnEveryScreen() {
        signedIn("A1001");
        for (Class<?> from : SCREENS) {
            Activity screen = open(from.asSubclass(Activity.class));
            for (int i = 0; i < ITEMS.length; i++) {
                drawer(screen).performIdentifierAction(ITEMS[i], 0);
                // The starting screen's name is the failure message, so a failure shows which
                // screen's drawer is wrong.
                assertEquals(from.getSimpleName(), SCREENS[i].getName(), startedAlone(screen));
            }
        }
    }

    @Test
    public void logoutAsksThenRemovesTheIdAndOpensSignInOnEveryScreen() {
        for (Class<?> from : SCREENS) {
            // Signed in again on each pass, because the previous pass's logout removed the Id.
            signedIn("A1001");
            Activity screen = open(from.asSubclass(Activity.class));
            drawer(screen).performIdentifierAction(R.id.logout, 0);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals("Would you like to logout?", ((android.widget.TextView) confirm.findViewById(R.id.logout_text)).getText().toString());
            // Cancel must leave the Id in place.
            click(confirm.findViewById(R.id.cancel));
            assertEquals("A1001", prefs().getString("Id", null));

            drawer(screen).performIdentifierAction(R.id.logout, 0);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.done_logout));
            assertNull(prefs().getString("Id", null));
            assertEquals(from.getSimpleName(), Dashboard_MyAccount_Login_Associate_Activity.class.getName(), startedAlone(screen));
        }
    }

    @Test
    public void onAWifiOnlyDeviceEveryScreenLoads() {
        signedIn("A1001");
        // wifiOnly makes the mobile NetworkInfo null, yet every screen must still see Wi-Fi as
        // connected and show no toast.
        wifiOnly();
        for (Class<?> from : SCREENS) {
            ShadowToast.reset();
            open(from.asSubclass(Activity.class));
            assertNull(from.getSimpleName(), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aFailedPasswordChangeSaysSoInsteadOfCallingThePasswordWrong() {
        signedIn("A1002");
        // With the service stopped, the request fails outright instead of being refused, and the
        // screen must report that rather than flag the current password.
        service.stop();
        Activity screen = change("sun@123", "new@456", "new@456");
        assertEquals("Server not responding, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(SignInTest.error(screen, R.id.input_layout_current));
    }

    @Test
    public void withBothNetworksDownAScreenToastsAndSendsNothing() {
        signedIn("A1001");
        network(false);
        for (Class<?> from : SCREENS) {
            // Reset for each screen so that a dialog or toast from an earlier screen is not
            // counted.
            ShadowDialog.reset();
            ShadowToast.reset();
            Activity screen = open(from.asSubclass(Activity.class));
            assertEquals(from.getSimpleName(), "Internet Unavailable...", ShadowToast.getTextOfLatestToast());
            View button = screen.findViewById(R.id.commission_showledger_btn);
            // Clicked only where the screen has the show button; with both networks down, no
            // dialog may follow.
            if (button != null) {
                click(button);
            }
            assertNull(from.getSimpleName(), ShadowDialog.getLatestDialog());
        }
    }
}
