/*
 * Drives the app's login and account screens under Robolectric and checks each result against the
 * server store inherited from StandInServerTest. Most tests start the providers or sign in first,
 * walk the screens by tapping views and filling fields, then wait for the outcome. The results
 * checked are the kept "uid" preference, a toast or dialog, or records in server.store().data such
 * as accounts, tokens, smsSent and appeals. Accounts are looked up by keys of the form "3:" plus
 * an e-mail address or "4:" plus a full phone number. Shared helpers chain screens through the
 * launcher and read started intents off the shadow application's queue.
 */
package in.lanrelin.liveher.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.google.firebase.auth.FirebaseAuth;
import in.lanrelin.liveher.AccountJobsKit;
import in.lanrelin.liveher.LauncherKit;
import in.lanrelin.liveher.BottomBar;
import in.lanrelin.liveher.MainActivity;
import in.lanrelin.liveher.R;
import in.lanrelin.liveher.StandInServerTest;
import in.lanrelin.liveher.SplashActivity;
import in.lanrelin.liveher.loginv2.LoginManager;
import in.lanrelin.liveher.utils.PreferenceUtils;
import in.lanrelin.liveher.widget.LoginCodeEditText;
import in.lanrelin.liveher.widget.MainBottomBar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.server.Store;

/**
 * Login and account (B1, B4, B5, B7, B8, B9) and the session checks of JOBS section 3, against the
 * stand-in server: e-mail sign-up, sign-in and reset, phone sign-up with its code limit, a banned
 * account and its appeal, visitor gating (main tabs, push token), logout, account deletion and a
 * session the long link no longer knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest extends StandInServerTest {

    /**
     * JUnit runs this before every test in the class, so each test begins from whatever state
     * AccountJobsKit.online sets up.
     */
    @Before
    public void online() {
        AccountJobsKit.online();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * getNextStartedActivity pops one intent off the shadow application's queue, so this waits
     * until a start is recorded and consumes it.
     */
    private static Intent nextStarted() throws InterruptedException {
        return waitFor(() -> shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Each call pops one recorded start, so the empty loop drains the whole queue and later reads
     * see only starts made after it.
     */
    private static void forgetStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) { }
    }

    /** The settings, opened from the me tab of the main screen that the launcher starts. */
    private static SettingActivity settings() throws Exception {
        // Reaches the settings screen the way a user would: the launcher opens the main screen,
        // then the settings row of the me tab is tapped.
        return LauncherKit.meRow(LauncherKit.startMain(), R.id.view_me_settings_bg, SettingActivity.class);
    }

    /**
     * Reads the kept "uid" preference with "" as the default, and the tests read that default as
     * no session kept.
     */
    private static String uidKept() {
        return PreferenceUtils.INSTANCE.getPrefString("uid", "");
    }

    /** Types the address (unless null) and the password into the e-mail sign-in and taps sign in. */
    private static EmailLoginActivity emailLogin(EmailLoginActivity login, String email, String password) {
        // A null address leaves the field as the screen filled it, which the sign-up test uses to
        // check that the address is carried back from the verify screen.
        if (email != null) ((EditText) login.findViewById(R.id.emailAddressEdt)).setText(email);
        ((EditText) login.findViewById(R.id.pwdEdt)).setText(password);
        tap(login.findViewById(R.id.loginTxt));
        return login;
    }

    @Test
    public void emailSignUpVerifiesTheMailThenSignsInAsANewAccount() throws Exception {
        startProviders();
        tap(LauncherKit.emailSignIn().findViewById(R.id.registerTxt));
        EmailAccountSignUpActivity signUp = LauncherKit.next(EmailAccountSignUpActivity.class);
        signUp.addressEdt.setText("bob@example.com");
        signUp.pwdEdt.setText("secret12");
        tap(signUp.nextTxt);
        // Tapping next on sign-up must start the mail-verify screen; that intent is then used to
        // build the screen for real.
        Intent verify = started(EmailVerifyActivity.class);

        EmailVerifyActivity verifyScreen = Robolectric.buildActivity(EmailVerifyActivity.class, verify).setup().get();
        tap(verifyScreen.findViewById(R.id.tv_back_login));
        Intent back = started(EmailLoginActivity.class);
        // The password alone is typed here, since the login screen opened from the verify screen
        // already holds the address.
        EmailLoginActivity login = emailLogin(Robolectric.buildActivity(EmailLoginActivity.class, back).setup().get(), null, "secret12");
        assertEquals("bob@example.com", login.emailAddressEdt.getText().toString());

        // The lambda yields null while the kept uid is empty, so the wait ends only once sign-in
        // has stored a uid.
        String uid = waitFor(() -> uidKept().isEmpty() ? null : uidKept());
        assertNotNull("the session is kept", uid);
        // E-mail accounts sit under "3:" plus the address, so this key must map to the same uid
        // the app kept.
        assertEquals(uid, server.store().data.accounts.get("3:bob@example.com"));
        assertTrue(LoginManager.getInstance().isLogin());
    }

    @Test
    public void emailSignInNeedsAVerifiedAddressAndTheRightPassword() throws Exception {
        startProviders();
        // The account is created unverified and then signed out, so the app must sign in by itself
        // and meet the unverified address.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("carol@example.com", "secret12");
        FirebaseAuth.getInstance().signOut();
        EmailLoginActivity login = emailLogin(LauncherKit.emailSignIn(), "carol@example.com", "secret12");
        assertEquals(app().getString(R.string.tip_verify_email), waitFor(ShadowToast::getTextOfLatestToast));

        // Signs in outside the app to send the verification, and the test then expects the
        // wrong-password tip rather than the verify tip.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("carol@example.com", "secret12").getResult().getUser().sendEmailVerification(null);
        // Clears the earlier toast so the next wait cannot return the verify tip left over from
        // the first attempt.
        ShadowToast.reset();
        pauseBeforeTappingAgain();
        emailLogin(login, "carol@example.com", "wrong-pw");
        assertEquals(app().getString(R.string.tip_wrong_password), waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals("", uidKept());
        tap(login.findViewById(R.id.view_fail_feed_back)); // the failure's tip offers the feedback page, which the server serves
        assertEquals(200, ProfilePageJobsTest.pageStatus(started(WebActivity.class)));
        // The address never reached a successful sign-in, so the server holds no account under its
        // "3:" key.
        assertNull("no account without a verified sign-in", server.store().data.accounts.get("3:carol@example.com"));
    }

    /** The password may be typed before the address: signing in is offered once both are there. */
    @Test
    public void emailSignInTakesThePasswordTypedBeforeTheAddress() throws Exception {
        startProviders();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pwfirst@example.com", "secret12").getResult().getUser().sendEmailVerification(null);
        FirebaseAuth.getInstance().signOut();
        // The password field is filled before the address, and the login tap after both must still
        // go through.
        EmailLoginActivity login = LauncherKit.emailSignIn();
        ((EditText) login.findViewById(R.id.pwdEdt)).setText("secret12");
        ((EditText) login.findViewById(R.id.emailAddressEdt)).setText("pwfirst@example.com");
        tap(login.findViewById(R.id.loginTxt));
        String uid = waitFor(() -> uidKept().isEmpty() ? null : uidKept());
        assertNotNull("the session is kept", uid);
        assertEquals(uid, server.store().data.accounts.get("3:pwfirst@example.com"));
    }

    @Test
    public void passwordResetMailGoesOnlyToAKnownAddress() throws Exception {
        startProviders();
        tap(LauncherKit.emailSignIn().findViewById(R.id.forgetPwdTxt));
        ResetEmailPwdActivity reset = LauncherKit.next(ResetEmailPwdActivity.class);
        reset.addressEdt.setText("nobody@example.com");
        tap(reset.nextTxt);
        // An unknown address is refused with a toast, and the loop after it drains every recorded
        // start to prove none opened the verify screen.
        assertEquals(app().getString(R.string.err_user_not_exist), waitFor(ShadowToast::getTextOfLatestToast));
        for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
            org.junit.Assert.assertNotEquals("nothing is mailed", EmailVerifyActivity.class.getName(), i.getComponent().getClassName());
        }

        // Once the address exists, the same screen must open the verify screen with the address in
        // its "email" extra.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("dan@example.com", "secret12");
        reset.addressEdt.setText("dan@example.com");
        pauseBeforeTappingAgain();
        tap(reset.nextTxt);
        Intent verify = started(EmailVerifyActivity.class);
        assertEquals("dan@example.com", verify.getStringExtra("email"));
    }

    /** The SMS step that the sign-in screen's phone entry opens for the number typed (the dialling code stays +971). */
    private static PhoneSignInOrForgotAct phoneScreen() throws Exception {
        // The phone entry starts from the visitor sign-in screen; the number typed lacks a
        // dialling code, so the account key gets "+971" prepended.
        tap(LauncherKit.visitorSignIn().findViewById(R.id.imgLoginPhoneLayout));
        PhoneLoginVerifyActivity number = LauncherKit.next(PhoneLoginVerifyActivity.class);
        ((EditText) number.findViewById(R.id.edtPhone)).setText("9876543210");
        tap(number.findViewById(R.id.txtCodeLogin));
        return LauncherKit.next(PhoneSignInOrForgotAct.class);
    }

    @Test
    public void phoneSignUpTakesTheCodeAndAPasswordThenTheAccountSignsInWithIt() throws Exception {
        startProviders();
        // Zeroing the counter means the check that it equals 1 counts only the code this test
        // causes to be sent.
        server.store().data.smsSent = 0;
        PhoneSignInOrForgotAct phone = phoneScreen();
        assertNotNull("the code is sent", waitFor(() -> server.store().data.smsSent == 1));
        ((LoginCodeEditText) phone.findViewById(R.id.edtCode)).getEditText().setText("123456");
        // The code "123456" typed above is accepted as the test expects, so next must reveal the
        // password step in layout2.
        tap(phone.findViewById(R.id.viewNext));
        assertNotNull("the password step opens", waitFor(() -> phone.findViewById(R.id.layout2).isShown()));

        ((EditText) phone.findViewById(R.id.edtPassword)).setText("secret12");
        tap(phone.findViewById(R.id.viewConfirm));
        String uid = waitFor(() -> uidKept().isEmpty() ? null : uidKept());
        // The phone key joins "4:" and "+971" with the typed number, giving "4:+9719876543210".
        assertEquals(uid, server.store().data.accounts.get("4:+9719876543210"));
        // A non-empty passwordHash shows the password typed in the second step reached the user
        // record.
        assertFalse("the password is kept", server.store().user(uid).passwordHash.isEmpty());
    }

    /** Back from the SMS step and in again within the minute: no second code is sent, and the first one still counts. */
    @Test
    public void theSmsStepOpenedAgainWithinTheMinuteTakesTheCodeAlreadySent() throws Exception {
        startProviders();
        server.store().data.smsSent = 0;
        tap(LauncherKit.visitorSignIn().findViewById(R.id.imgLoginPhoneLayout));
        PhoneLoginVerifyActivity number = LauncherKit.next(PhoneLoginVerifyActivity.class);
        ((EditText) number.findViewById(R.id.edtPhone)).setText("9876543211");
        tap(number.findViewById(R.id.txtCodeLogin));
        PhoneSignInOrForgotAct first = LauncherKit.next(PhoneSignInOrForgotAct.class);
        android.widget.TextView resend = first.findViewById(R.id.txtResend);
        // The resend text as it reads with the full 60 seconds left; a shown, disabled button
        // whose text differs from it means the countdown has started ticking.
        String full = String.format(java.util.Locale.US, first.getString(R.string.resend_s), 60L);
        assertNotNull("the code is sent and its countdown runs", waitFor(() ->
                resend.isShown() && !resend.isEnabled() && !full.contentEquals(resend.getText()) ? Boolean.TRUE : null));
        first.onBackPressed(); // the back key
        pauseBeforeTappingAgain();
        tap(number.findViewById(R.id.txtCodeLogin));
        // Reopening the step within the minute must not send again, so smsSent still being 1 after
        // the code is accepted shows the first code counted.
        PhoneSignInOrForgotAct again = LauncherKit.next(PhoneSignInOrForgotAct.class);
        ((LoginCodeEditText) again.findViewById(R.id.edtCode)).getEditText().setText("123456");
        tap(again.findViewById(R.id.viewNext));
        assertNotNull("the password step opens", waitFor(() -> again.findViewById(R.id.layout2).isShown()));
        assertEquals("no second code is sent", 1, server.store().data.smsSent);
    }

    @Test
    public void noCodeIsSentOnceTheDaysCodesAreUsedUp() throws Exception {
        startProviders();
        // Whole days since the epoch, so the store treats the five codes set below as sent today,
        // which the test expects to block any further code.
        server.store().data.smsDay = System.currentTimeMillis() / (24L * 3600 * 1000);
        server.store().data.smsSent = 5;
        PhoneSignInOrForgotAct phone = phoneScreen();
        assertEquals("Too many codes today, please try again tomorrow", waitFor(ShadowToast::getTextOfLatestToast));
        // The refusal leaves resend enabled, and the counter staying at 5 shows no code went out.
        assertTrue("resend stays offered", phone.findViewById(R.id.txtResend).isEnabled());
        assertEquals(5, server.store().data.smsSent);
    }

    /** Logs out from the settings' account screen, as the user does, and waits for the sign-in screen. */
    private static void logOut() throws Exception {
        // Logout goes through the settings' logout row and then the account screen's button, and
        // the sign-in screen must start.
        tap(settings().findViewById(R.id.cl_logout));
        tap(LauncherKit.next(AccountActivity.class).findViewById(R.id.tvLogout));
        started(LoginActivity.class);
    }

    /** Signs in as one user, then by email as another, whom the server has banned for spam: the ban's notice shows. */
    private static Store.User bannedSignsIn(String before, String banned) throws Exception {
        signIn(before + "@example.com"); // a logout before leaves no session that the appeal takes for its own
        logOut();
        // Signs out of Firebase so the banned address is created and later signed in without the
        // earlier user's session.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(banned + "@example.com", "secret12").getResult().getUser().sendEmailVerification(null);
        // A fresh store user gets a ban reason and is mapped under the banned address's "3:" key,
        // so the app's e-mail sign-in resolves to that banned user.
        Store.User user = server.store().newUser(System.currentTimeMillis());
        user.banReason = "Banned for spam";
        server.store().data.accounts.put("3:" + banned + "@example.com", user.uid);
        emailLogin(LauncherKit.emailSignIn(), banned + "@example.com", "secret12");
        return user;
    }

    @Test
    public void aBannedAccountIsNotSignedInAndMayAppeal() throws Exception {
        Store.User eve = bannedSignsIn("dan", "eve");
        assertNotNull("the ban's reason is told in its notice", dialogShowing("Banned for spam"));
        // The reason must appear only in the notice dialog, not also as the latest toast.
        assertFalse("and once, not in a toast too", "Banned for spam".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", uidKept());
        // No uid is kept and the banned user holds no tokens, so no session was granted.
        assertTrue(eve.tokens.isEmpty());

        android.app.Dialog notice = dialogShowing(app().getString(R.string.appeal));
        assertNotNull("the ban is told with an appeal button", notice);
        tap(findText(notice.getWindow().getDecorView(), app().getString(R.string.appeal)));
        android.app.Dialog appeal = dialog(in.lanrelin.liveher.widget.dialog.AppealDialog.class);
        assertNotNull("the appeal form opens", appeal);
        ((EditText) appeal.findViewById(R.id.edtAppealDesc)).setText("It was not spam");
        tap(appeal.findViewById(R.id.txtAppealSubmit));
        assertNotNull("the appeal reaches the server", waitFor(() -> server.store().data.appeals.size() == 1));
        // Each appeal entry is an array holding the uid first and the text second.
        assertEquals(eve.uid, server.store().data.appeals.get(0)[0]);
        assertEquals("It was not spam", server.store().data.appeals.get(0)[1]);
    }

    /** An appeal of only blanks is refused by the server, and the user is told that, not that it was sent. */
    @Test
    public void aBlankAppealIsRefusedAndNotToldAsSent() throws Exception {
        bannedSignsIn("kim", "lou");
        tap(findText(dialogShowing(app().getString(R.string.appeal)).getWindow().getDecorView(), app().getString(R.string.appeal)));
        android.app.Dialog appeal = dialog(in.lanrelin.liveher.widget.dialog.AppealDialog.class);
        ((EditText) appeal.findViewById(R.id.edtAppealDesc)).setText("   ");
        tap(appeal.findViewById(R.id.txtAppealSubmit));
        // The lambda returns true only once the server's refusal text is the latest toast, and
        // null before that.
        assertNotNull("the refusal is told", waitFor(() -> "Please describe your appeal".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertFalse("nor told as sent", ShadowToast.showedToast(app().getString(R.string.appeal_success)));
        assertTrue(server.store().data.appeals.isEmpty());
    }

    @Test
    public void aVisitorIsAskedToSignInForTheMeTab() throws Exception {
        startProviders();
        MainActivity main = LauncherKit.startMain();
        // Drains the starts made while launching, so the next start read must come from the me-tab
        // tap.
        forgetStarted();
        assertTrue(LoginManager.getInstance().isVsitor());

        tapTab(main, BottomBar.ME);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutForgetsThePushTokenAndEndsTheSession() throws Exception {
        String uid = signIn("frank@example.com");
        server.store().user(uid).pushToken = "push-1";
        // The signed-in user's session token, taken before logout so its removal from the server's
        // token map can be checked.
        String token = server.store().user(uid).tokens.iterator().next();
        logOut();

        // Logout must clear the push token on the server, drop the session token and the kept uid,
        // and leave a visitor.
        assertEquals("", server.store().user(uid).pushToken);
        assertFalse("the server forgets the session's token", server.store().data.tokens.containsKey(token));
        assertEquals("", uidKept());
        assertTrue(LoginManager.getInstance().isVsitor());
    }

    @Test
    public void deletingTheAccountWaitsForAnEmptyWalletThenEndsIt() throws Exception {
        String uid = signIn("gina@example.com");
        tap(settings().findViewById(R.id.tvDeleteAccount));
        DeleteAccountActivity delete = LauncherKit.next(DeleteAccountActivity.class);
        // The delete button stays disabled until the notify row is tapped as agreement.
        assertFalse("delete waits for \"I agree\"", delete.findViewById(R.id.txtDelete).isEnabled());
        tap(delete.findViewById(R.id.layout_notify));
        tap(delete.findViewById(R.id.txtDelete));
        // The user still holds a balance, so deletion is refused and the account key stays mapped.
        assertEquals(app().getString(R.string.delete_account_has_balance), waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(uid, server.store().data.accounts.get("3:gina@example.com"));

        // Emptying diamonds removes the balance that blocked deletion, so the second tap must
        // remove the account and its tokens.
        server.store().user(uid).diamonds = 0;
        pauseBeforeTappingAgain();
        tap(delete.findViewById(R.id.txtDelete));
        assertNotNull(waitFor(() -> server.store().data.accounts.get("3:gina@example.com") == null));
        assertTrue(server.store().user(uid).tokens.isEmpty());
    }

    @Test
    public void aSessionTheLongLinkNoLongerKnowsEndsInTheLoginScreen() throws Exception {
        String uid = signIn("hal@example.com");
        Store.User hal = server.store().user(uid);
        // Removing the user's tokens from both the server map and the user record leaves the app
        // holding a session the server no longer knows.
        for (String token : hal.tokens) server.store().data.tokens.remove(token);
        hal.tokens.clear();

        // Relaunching through the splash into the main screen makes the app use its now-unknown
        // session.
        LauncherKit.next(SplashActivity.class);
        LauncherKit.next(MainActivity.class);
        // Each poll pops one start, so starts of other screens are dropped and the wait ends on
        // the first LoginActivity intent.
        Intent next = waitFor(() -> {
            Intent started = shadowOf(app()).getNextStartedActivity();
            return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        assertNotNull("the app logs out", next);
        assertEquals("", uidKept());
        // visible() attaches the window, so the visibility and on-screen bound checks below see
        // laid-out views.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        android.view.View last = again.findViewById(R.id.viewLastEmail), email = again.findViewById(R.id.imgLoginEmailLayout);
        // The last-used marker must be shown on screen and lie vertically within the e-mail
        // button's top and bottom.
        assertTrue("the sign-in screen marks the e-mail button as used last", last.isShown() && ProfilePageJobsTest.fingerSizedOnScreen(email)
                && last.getGlobalVisibleRect(new android.graphics.Rect()) && last.getTop() >= email.getTop() && last.getBottom() <= email.getBottom());
        // The two arrays pair by index: each button id must be the exact view that findText finds
        // for the word at the same index.
        int[] buttons = {R.id.imgLoginPhoneLayout, R.id.imgLoginEmailLayout, R.id.frameLoginGp, R.id.fremeLoginFb};
        String[] words = {"Phone", "E-mail", "Google", "Facebook"};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue("its sign-in button says " + words[i], findText(again.getWindow().getDecorView(), words[i]) == again.findViewById(buttons[i])
                    && ProfilePageJobsTest.fingerSizedOnScreen(again.findViewById(buttons[i])));
        }
    }

    @Test
    public void thePushTokenReachesTheServerForASignedInUserOnly() throws Exception {
        startProviders();
        // Builds the push service through onCreate so onNewToken runs as it would on a live
        // device.
        in.lanrelin.liveher.msg.service.FcmService fid = Robolectric.buildService(in.lanrelin.liveher.msg.service.FcmService.class).create().get();
        fid.onNewToken("visitor-token"); // a visitor's token is kept or sent there and then
        // A visitor's token leaves the fcm_token2 preference empty.
        assertEquals("a visitor's token stays on the device", "", PreferenceUtils.INSTANCE.getPrefString("fcm_token2", ""));

        String uid = signIn("ida@example.com");
        fid.onNewToken("member-token");
        // After sign-in a new token must reach the signed-in user's record on the server and also
        // be kept in fcm_token2.
        assertNotNull(waitFor(() -> "member-token".equals(server.store().user(uid).pushToken)));
        assertEquals("member-token", waitFor(() -> PreferenceUtils.INSTANCE.getPrefString("fcm_token2", "").isEmpty() ? null : PreferenceUtils.INSTANCE.getPrefString("fcm_token2", "")));
    }
}
