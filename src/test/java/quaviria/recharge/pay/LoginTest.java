/*
 * Covers start-up routing, sign-in, OTP verification, sign-up and forgotten passwords against the
 * server. It checks what sign-in stores: shared preferences entries, the remembered fields, and
 * the services written once to DatabaseHelper. It also checks how failures appear: field errors
 * with no request, the server's message in a dialog, the connection snackbar, and the
 * blocked-account dialog whose OK signs out.
 */
package quaviria.recharge.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Opens the app's private preferences file with the given name.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Uses a fresh LoginActivity on each call, so earlier field errors or dialogs do not carry
     * over.
     */
    private static LoginActivity submit(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.phone, mobile);
        type(login, R.id.password, password);
        click(login.findViewById(R.id.login));
        return login;
    }

    @Test
    public void startWithNobodySignedInOpensLogin() {
        // With no stored login, MainActivity goes to LoginActivity, which must have every control
        // sign-in needs.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent next = awaitStarted(main, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        for (int id : new int[]{R.id.phone, R.id.password, R.id.login, R.id.signup, R.id.forgot}) {
            assertNotNull(login.findViewById(id));
        }
        assertEquals("Remember me", ((CheckBox) login.findViewById(R.id.checkbox)).getText().toString());
    }

    @Test
    public void startAfterSignInOpensDashboard() {
        // "login_success" under "value" in login_store is what sends MainActivity straight to the
        // Dashboard.
        prefs("login_store").edit().putString("value", "login_success").commit();
        awaitStarted(Robolectric.setupActivity(MainActivity.class), Dashboard.class);
    }

    @Test
    public void emptyFieldsSendNothingAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = submit("9000000001", "");
        // A field error and no dialog show that nothing was sent.
        assertEquals("please fill the details...", ((EditText) login.findViewById(R.id.password)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        submit("9000000001", "wrong");
        awaitDialog("Invalid mobile number or password");
    }

    @Test
    public void signInStoresTheUserAndActiveServicesOnceAndIsRemembered() {
        // Denies phone-state permission, so sign-in must succeed without it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // Signs in twice with "Remember me" on; the services must still be stored once, two rows
        // in all.
        for (int i = 0; i < 2; i++) {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            type(login, R.id.phone, "9000000001");
            type(login, R.id.password, "shop1234");
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
            click(login.findViewById(R.id.login));
            awaitStarted(login, Dashboard.class);
        }
        assertEquals("Sharma Mobile Shop", prefs("User_Detail").getString("SHOPNAME", null));
        assertEquals("Retailer", prefs("usertype").getString("user", null));
        assertNotNull(prefs("tokenvalue").getString("token", null));
        // The password must not be kept with the token.
        assertFalse(prefs("tokenvalue").contains("password"));
        assertEquals("login_success", prefs("login_store").getString("value", null));
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(2, db.getallunknwuncustomerhistory().size());
        assertEquals("Electricity", db.getallbillhistory().get(1).getName());

        // A new login screen is filled from the remembered mobile and password.
        LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("9000000001", ((EditText) next.findViewById(R.id.phone)).getText().toString());
        assertEquals("shop1234", ((EditText) next.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void anUnverifiedUserSignsInWithTheOtp() {
        LoginActivity login = submit("9000000002", "gupta123");
        // This user is not yet verified, so sign-in opens the OTP dialog instead of the Dashboard.
        await(() -> login.open_dialog.isShowing());
        // An empty OTP gives a snackbar inside the dialog, not a request.
        click(login.register);
        await(() -> login.open_dialog.findViewById(R.id.snackbar_text) != null);
        assertEquals("Please Enter Vaild OTP Number!",
                ((TextView) login.open_dialog.findViewById(R.id.snackbar_text)).getText().toString());

        // Picks a six-digit code that differs from the server's: "111111" when the OTP is
        // "000000", otherwise "000000".
        login.name.setText("000000".equals(server.otp("9000000002")) ? "111111" : "000000");
        click(login.register);
        awaitDialog("Invalid OTP");

        login.name.setText(server.otp("9000000002"));
        click(login.register);
        awaitStarted(login, Dashboard.class);
        DatabaseHelper db = new DatabaseHelper(login);
        // The services are stored after the Dashboard starts, so the test waits for both rows.
        await(() -> db.getallunknwuncustomerhistory().size() == 2);
        // Every other intent started by the login must have no component.
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
        assertEquals("Retailer", prefs("usertype").getString("user", null));
        assertFalse(prefs("tokenvalue").contains("password"));

        // Once verified, the same user signs in straight to the Dashboard.
        signIn("9000000002", "gupta123");
    }

    @Test
    public void anHttpErrorOrAFailedPinCheckShowsTheConnectionMessage() {
        // Points the API at a path that answers with an HTTP error; this must show the same
        // snackbar as a failed connection and close the progress dialog.
        System.setProperty("api.url", server.url() + "down/");
        LoginActivity login = submit("9000000001", "shop1234");
        await(() -> login.findViewById(R.id.snackbar_text) != null);
        assertEquals("Connection Time OUT!", text(login.getWindow().getDecorView(), R.id.snackbar_text));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        System.setProperty("api.url", server.url());
        // Without pin-check data the pin check fails, and the login must stay open.
        server.data().remove("pincheck");
        LoginActivity again = submit("9000000001", "shop1234");
        await(() -> again.findViewById(R.id.snackbar_text) != null);
        assertEquals("Connection Time OUT!", text(again.getWindow().getDecorView(), R.id.snackbar_text));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aBlockedAccountGetsTheAuthDialogWhoseOkSignsOut() {
        // Status "3" in the pin check makes sign-in show the blocked-account dialog.
        server.data().getAsJsonObject("pincheck").addProperty("Status", "3");
        LoginActivity login = submit("9000000001", "shop1234");
        AlertDialog dialog = awaitDialog("Your account is blocked, please login again");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // OK clears the stored login and restarts LoginActivity.
        assertFalse(prefs("login_store").contains("value"));
        awaitStarted(login, LoginActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void signUpRegistersAUserWhoCanSignIn() {
        SignUp signUp = Robolectric.setupActivity(SignUp.class);
        type(signUp, R.id.name, "Verma Store");
        type(signUp, R.id.mobile, "9000000009");
        type(signUp, R.id.password, "verma123");
        click(signUp.findViewById(R.id.register));
        // A missing email stops the form before any request.
        assertEquals("please fill the details...", signUp.email.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(signUp, R.id.email, "verma@example.com");
        click(signUp.findViewById(R.id.register));
        await(signUp::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());

        // Uses one number in every field, so the mobile is already registered and the screen stays
        // open.
        SignUp again = Robolectric.setupActivity(SignUp.class);
        for (int id : new int[]{R.id.name, R.id.mobile, R.id.email, R.id.password}) {
            type(again, id, "9000000009");
        }
        click(again.findViewById(R.id.register));
        await(() -> "Mobile number already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // A newly registered user gets the OTP dialog at sign-in.
        LoginActivity login = submit("9000000009", "verma123");
        await(() -> login.open_dialog.isShowing());
    }

    @Test
    public void forgotPasswordAnswersARegisteredMobileOnly() {
        ForgotActivity forgot = Robolectric.setupActivity(ForgotActivity.class);
        type(forgot, R.id.mobile, "9000000001");
        click(forgot.findViewById(R.id.submit));
        await(() -> "Your password has been sent to 9000000001".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown mobile gets the server's refusal instead of a password.
        type(forgot, R.id.mobile, "9111111111");
        click(forgot.findViewById(R.id.submit));
        await(() -> "Mobile number not registered".equals(ShadowToast.getTextOfLatestToast()));
    }
}
