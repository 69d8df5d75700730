/*
 * Robolectric tests of signing in. The launcher MainActivity opens the login screen, which checks
 * the id and password fields and asks the service. On success it stores the id and a password hash
 * in preferences and opens the dashboard. Other tests stop the service or change the network
 * through Host, checking a toast for a failed request, field errors for wrong or empty input, and
 * a retry dialog with no network.
 */
package com.renretix.skpclassociate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends Host {

    /**
     * Each call opens a new login activity, so errors from an earlier call in the same test stay
     * on the old one.
     */
    static Activity signIn(String id, String password) {
        Activity login = open(Dashboard_MyAccount_Login_Associate_Activity.class);
        ((EditText) login.findViewById(R.id.collect_id)).setText(id);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // Null when the layout shows no error, which lets tests assert that none was set.
        return error == null ? null : error.toString();
    }

    @Test
    public void launcherStartsMainActivityWhoseButtonOpensSignInAndBackReturns() throws Exception {
        // The launcher is taken from the manifest's launch intent, so the test also checks which
        // activity the manifest launches.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("Associate Login", text(main, R.id.associate_login));
        click(main.findViewById(R.id.associate_login));
        assertEquals(Dashboard_MyAccount_Login_Associate_Activity.class.getName(), started(main));

        Activity login = open(Dashboard_MyAccount_Login_Associate_Activity.class);
        // Back from login starts MainActivity rather than only finishing.
        login.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(login));
    }

    @Test
    public void rightPasswordStoresIdAndPasswordHashAndOpensDashboardAlone() {
        Activity login = signIn("A1001", "ram@123");
        assertEquals("A1001", prefs().getString("Id", null));
        // The value under pw equals passwordHash of the id and password, not the password itself.
        assertEquals(Login_HttppPost.passwordHash("A1001", "ram@123"), prefs().getString("pw", null));
        assertEquals(MainActivity_Homepage.class.getName(), startedAlone(login));
    }

    @Test
    public void aFailedRequestSaysSoInsteadOfCallingTheIdInvalid() {
        service.stop();
        Activity login = signIn("A1001", "ram@123");
        // A failed request reads as a server problem, with no id error and no activity started.
        assertEquals("Server not responding, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(error(login, R.id.input_layout_id));
        assertNull(started(login));
    }

    @Test
    public void onAWifiOnlyDeviceSignInGoesThrough() {
        wifiOnly();
        assertEquals(MainActivity_Homepage.class.getName(), started(signIn("A1001", "ram@123")));
    }

    @Test
    public void wrongPasswordOrUnknownIdSetsItsError() {
        Activity login = signIn("A1001", "wrong");
        assertEquals("enter valid password", error(login, R.id.input_layout_password));
        // A wrong password also empties the password field, and no id is saved.
        assertEquals("", text(login, R.id.input_password));
        assertNull(prefs().getString("Id", null));

        login = signIn("A9999", "ram@123");
        assertEquals("Invalid Associate Id", error(login, R.id.input_layout_id));
        assertNull(started(login));
    }

    @Test
    public void emptyIdOrPasswordSetsItsErrorAndSendsNothing() {
        Activity login = signIn("", "ram@123");
        assertEquals("Specify your Id", error(login, R.id.input_layout_id));
        // A password of one space counts as empty.
        login = signIn("A1001", " ");
        assertEquals("Specify your Password", error(login, R.id.input_layout_password));
        // No dialog at all means neither a wait dialog nor the no-internet dialog appeared, so no
        // request began.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(login));
    }

    @Test
    public void withBothNetworksDownTheNoInternetDialogShowsAndRetryChecksAgain() {
        network(false);
        Activity login = signIn("A1001", "ram@123");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.retry));
        assertNull(started(login));
        network(true);
        // Retry checks the network again and, now that it is up, goes on to sign in without a
        // second tap on login.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.retry));
        assertEquals(MainActivity_Homepage.class.getName(), started(login));
    }
}
