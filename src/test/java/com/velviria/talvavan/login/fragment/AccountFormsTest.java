/*
 * Drives the account screens under Robolectric against a local HTTP server. Each test teaches the
 * server its answers for the auth paths and opens a screen the way the app does: from the login
 * page, the forgot-password dialog, a profile row or goDisplay. It then types into the form,
 * clicks, and waits on the main looper until a toast, a recorded request or the page finishing
 * shows the outcome. Each request answered through answer is logged with its path, form and
 * access_token header, and request finds the first one for a path. The session is logged out after
 * every test.
 */
package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;

/**
 * The account screens reached from the login page (注册, 忘记密码 by phone or by email) and from the profile
 * (修改密码, 绑定手机号): what each posts, and what the user sees on the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFormsTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /** Each request that came: its path and its form. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Logs the session out after every test and runs the main-looper work that follows, so a
     * sign-in from one test does not carry into the next.
     */
    @After
    public void signOut() {
        UserSession.getInstance().logout(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Registers a handler for the path that records the path, the form and the access_token
     * header, then replies with the given status and body; a missing header is recorded as
     * token=null.
     */
    private void answer(String path, int status, String body) {
        server.answer(path, ex -> {
            requests.add(path + " " + LocalApiServer.form(ex) + " token=" + ex.getRequestHeaders().getFirst("access_token"));
            LocalApiServer.send(ex, status, body);
            return null;
        });
    }

    /**
     * First recorded request for the path, or null; the space after the path keeps /auth/user from
     * matching an entry for /auth/user/phone.
     */
    private String request(String path) {
        for (String r : requests) {
            if (r.startsWith(path + " ")) return r;
        }
        return null;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("not in time", MainThread.idleUntil(done));
    }

    /**
     * Builds the FragmentDisplayActivity that from last started, using that same intent, and runs
     * the main looper so its fragment is in place; getNextStartedActivity consumes the intent, so
     * each started screen is built once.
     */
    private static FragmentDisplayActivity start(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        FragmentDisplayActivity activity = Robolectric.buildActivity(FragmentDisplayActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The shown fragment's view; requireView throws if the fragment has no view yet.
     */
    private static View page(FragmentDisplayActivity activity) {
        return activity.getMainFragment().requireView();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** 我的's 登录/注册 opens the login page. */
    private static FragmentDisplayActivity openLogin() {
        // A plain FragmentActivity is the caller the login API starts the page from.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().getLoginApi().openLogin(mine);
        return start(mine);
    }

    /** 忘记密码 on the login page, then the dialog's item: 0 by phone, 1 by email. */
    private static FragmentDisplayActivity openForget(int item) {
        FragmentDisplayActivity login = openLogin();
        page(login).findViewById(R.id.talvavan_login_forgot_btn).performClick();
        // Picks the dialog's list item by position, passing the same number as its id.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
        return start(login);
    }

    @Test
    public void registeringByEmailSendsTheCodeThenRegistersAndReturnsToTheLogin() throws Exception {
        // A 404 on the account state makes the email an unknown account, which registration
        // requires before it sends a code.
        answer("/auth/user/account/state", 404, "");
        answer("/auth/email", 200, "{\"data\":{}}");
        answer("/auth/user", 200, "{\"data\":{}}");
        FragmentDisplayActivity login = openLogin();
        ((TextView) login.findViewById(R.id.talvavan_login_left_text_btn)).performClick();
        FragmentDisplayActivity register = start(login);
        assertTrue(register.getMainFragment() instanceof RegisterFragment);
        View page = page(register);

        type(page, R.id.talvavan_login_phone_number_et, "ming@example.com");
        page.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        // A code request shows as a recorded /auth/email post and as the send button turning
        // disabled.
        await(() -> request("/auth/email") != null && !page.findViewById(R.id.talvavan_login_virfy_number_btn).isEnabled());
        assertEquals(text(R.string.talvavan_login_hint_password_7), ShadowToast.getTextOfLatestToast());

        type(page, R.id.talvavan_login_virfy_number_et, "4321");
        type(page, R.id.talvavan_login_password_et, "abc123");
        ((CheckBox) page.findViewById(R.id.talvavan_login_accept_ck)).setChecked(true);
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();

        // Registering finishes the page; the posted form must carry the typed code, and the next
        // screen started is another FragmentDisplayActivity, the way back to the login.
        await(register::isFinishing);
        assertTrue(request("/auth/user").contains("code=4321"));
        assertEquals(text(R.string.talvavan_login_hint_regist_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(FragmentDisplayActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /** Registering needs an account the server does not know, a reset one it knows: otherwise no code is sent. */
    @Test
    public void noCodeIsSentToAKnownAccountOnRegisterNorToAnUnknownOneOnReset() throws Exception {
        // A one-element array lets the handler read a state the test changes partway: 200 while
        // registering, 404 for the reset.
        int[] state = {200};
        // This path is answered without answer(), so state checks are not recorded, and an empty
        // requests list means no code was posted to /auth/email or /auth/sms.
        server.answer("/auth/user/account/state", ex -> {
            LocalApiServer.send(ex, state[0], state[0] == 200 ? "{\"data\":{}}" : "");
            return null;
        });
        answer("/auth/email", 200, "{\"data\":{}}");
        answer("/auth/sms", 200, "{\"data\":{}}");
        FragmentDisplayActivity login = openLogin();
        ((TextView) login.findViewById(R.id.talvavan_login_left_text_btn)).performClick();
        View page = page(start(login));
        type(page, R.id.talvavan_login_phone_number_et, "ming@example.com");
        page.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        await(() -> text(R.string.talvavan_login_hint_register_fail).equals(ShadowToast.getTextOfLatestToast()));

        state[0] = 404;
        View reset = page(openForget(0));
        type(reset, R.id.talvavan_login_phone_number_et, "13800000000");
        reset.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        await(() -> text(R.string.talvavan_login_hint_register_fail2).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(requests.toString(), requests.isEmpty());
    }

    @Test
    public void resettingByPhonePostsTheCodeAndClosesSignedOut() throws Exception {
        answer("/auth/user/account/state", 200, "{\"data\":{}}");
        answer("/auth/sms", 200, "{\"data\":{}}");
        answer("/auth/user/password/forget", 200, "{\"data\":{}}");
        FragmentDisplayActivity forget = openForget(0);
        assertTrue(forget.getMainFragment() instanceof ForgetFragment);
        View page = page(forget);

        type(page, R.id.talvavan_login_phone_number_et, "13800000000");
        page.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        await(() -> request("/auth/sms") != null);
        // The SMS request for this 11-digit number must carry phone_type=mainland.
        assertTrue(request("/auth/sms"), request("/auth/sms").contains("phone_type=mainland"));

        submitTheNewPassword(page);

        await(forget::isFinishing);
        String posted = request("/auth/user/password/forget");
        assertTrue(posted, posted.contains("type=phone") && posted.contains("code=4321"));
        assertEquals(text(R.string.talvavan_login_hint_forgot_succ), ShadowToast.getTextOfLatestToast());
        // A successful reset leaves no one signed in.
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void aRefusedResetShowsTheServersAnswerAndKeepsThePage() throws Exception {
        // Only the reset path is answered, with 503 and an empty body, and no code is asked for
        // first; the toast must carry the status and the page must stay open.
        answer("/auth/user/password/forget", 503, "");
        FragmentDisplayActivity forget = openForget(0);
        View page = page(forget);
        type(page, R.id.talvavan_login_phone_number_et, "13800000000");
        submitTheNewPassword(page);

        // String.valueOf turns a missing toast into the text null, so the wait keeps polling
        // instead of throwing.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("503"));
        assertFalse(forget.isFinishing());
    }

    /** A pasted password with a symbol, longer than 18: the symbol is dropped and the rest cut to 18. */
    @Test
    public void aLongPastedPasswordWithASymbolKeepsItsFirst18LettersAndDigitsOnTheReset() {
        View page = page(openForget(0));
        EditText first = page.findViewById(R.id.talvavan_login_password_layout1).findViewById(R.id.talvavan_login_password_et);
        EditText second = page.findViewById(R.id.talvavan_login_password_layout2).findViewById(R.id.talvavan_login_password_et);
        // The first text has 19 characters, and dropping the dash leaves the 18 letters
        // abcdefghijklmnopqr; the second has 20, dropping the dash leaves 19, and the cut to 18
        // removes the s.
        first.setText("abcdefghij-klmnopqr");
        second.setText("abcdefghij-klmnopqrs");
        assertEquals("abcdefghijklmnopqr", first.getText().toString());
        assertEquals("abcdefghijklmnopqr", second.getText().toString());
    }

    /**
     * The three paths an email reset uses: sending the code, checking the account, and posting the
     * new password.
     */
    private void answerEmailReset() {
        answer("/auth/email", 200, "{\"data\":{}}");
        answer("/auth/user/account/state", 200, "{\"data\":{}}");
        answer("/auth/user/password/forget", 200, "{\"data\":{}}");
    }

    /** Asks for an email code, then sends it with a new password, until the reset is told done. */
    private static void resetByEmail(View page) throws InterruptedException {
        type(page, R.id.talvavan_login_phone_number_et, "ming@example.com");
        page.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        // Waits on the literal toasts for a sent code and for a finished reset, so the helper
        // returns only once the whole reset is done.
        await(() -> "已发送验证码到邮件".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.talvavan_login_virfy_number_et, "4321");
        type(page, R.id.talvavan_login_password_et, "abc123");
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();
        await(() -> "密码找回成功，请用新密码登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resettingByEmailChecksTheAccountThenPostsTheNewPassword() throws Exception {
        answerEmailReset();
        FragmentDisplayActivity forget = openForget(1);
        assertTrue(forget.getMainFragment() instanceof EmailForgetFragment);
        View page = page(forget);

        resetByEmail(page);
        String posted = request("/auth/user/password/forget");
        assertTrue(posted, posted.contains("type=email") && posted.contains("code=4321"));
        // The page closes after a delay, so two seconds of main-looper time pass before finishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void leavingRightAfterAnEmailResetDoesNotCrash() throws Exception {
        answerEmailReset();
        FragmentDisplayActivity login = openLogin();
        page(login).findViewById(R.id.talvavan_login_forgot_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ActivityController<FragmentDisplayActivity> controller =
                Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        View page = page(controller.get());

        resetByEmail(page);

        // The user leaves the page before its delayed close runs.
        controller.pause().stop().destroy();
        // The delayed close then runs against a destroyed page; the test passes if nothing throws
        // and the activity reports itself destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.get().isDestroyed());
    }

    /** The profile of a user with no phone; its 修改密码 and 手机号 rows lead on. */
    private static FragmentDisplayActivity openProfile() {
        // Signs in a user whose phone is empty, so the profile's phone row leads to binding a
        // phone.
        ProfileFragmentTest.signIn("{\"user_id\":\"u7\",\"nickname\":\"阿明\",\"phone\":\"\",\"gender\":1,\"birthday\":631245600}");
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().getLoginApi().openProfile(mine, false);
        return start(mine);
    }

    @Test
    public void changingThePasswordPostsItWithTheSessionToken() throws Exception {
        // The user-info path answers with the same user as the sign-in.
        answer("/auth/user/info", 200, "{\"data\":{\"user_id\":\"u7\",\"nickname\":\"阿明\",\"phone\":\"\",\"gender\":1,\"birthday\":631245600}}");
        answer("/auth/user/password/reset", 200, "{\"data\":{}}");
        FragmentDisplayActivity profile = openProfile();
        page(profile).findViewById(R.id.talvavan_profile_password_layout).performClick();
        FragmentDisplayActivity modify = start(profile);
        assertTrue(modify.getMainFragment() instanceof ModifiedFragment);
        View page = page(modify);

        // This form takes a code, then the new password twice in layouts 2 and 3; the password
        // fields share one id, so each is found inside its own layout.
        type(page, R.id.talvavan_login_virfy_number_et, "4321");
        ((EditText) page.findViewById(R.id.talvavan_login_password_layout2).findViewById(R.id.talvavan_login_password_et)).setText("abc123");
        ((EditText) page.findViewById(R.id.talvavan_login_password_layout3).findViewById(R.id.talvavan_login_password_et)).setText("abc123");
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();

        await(modify::isFinishing);
        String posted = request("/auth/user/password/reset");
        // token=a1 means the access_token header carried the signed-in session's token.
        assertTrue(posted, posted.contains("code=4321") && posted.contains("token=a1"));
        assertEquals(text(R.string.talvavan_login_hint_forgot_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPastedNewPasswordWithASymbolKeepsItsFirst18LettersAndDigits() throws Exception {
        answer("/auth/user/info", 200, "{\"data\":{\"user_id\":\"u7\",\"nickname\":\"阿明\",\"phone\":\"\",\"gender\":1,\"birthday\":631245600}}");
        FragmentDisplayActivity profile = openProfile();
        page(profile).findViewById(R.id.talvavan_profile_password_layout).performClick();
        View page = page(start(profile));
        EditText first = page.findViewById(R.id.talvavan_login_password_layout2).findViewById(R.id.talvavan_login_password_et);
        // Twenty characters with a dash: dropping the dash leaves 19, and the first 18 are kept.
        first.setText("abcdefghij-klmnopqrs");
        assertEquals("abcdefghijklmnopqr", first.getText().toString());
    }

    @Test
    public void bindingAPhoneSendsTheCodeBindsAndTheProfileShowsIt() throws Exception {
        answer("/auth/user/info", 200, "{\"data\":{\"user_id\":\"u7\",\"nickname\":\"阿明\",\"phone\":\"\",\"gender\":1,\"birthday\":631245600}}");
        answer("/auth/user/account/state", 404, "");
        answer("/auth/sms", 200, "{\"data\":{}}");
        answer("/auth/user/phone", 200, "{\"data\":{}}");
        FragmentDisplayActivity profile = openProfile();
        page(profile).findViewById(R.id.talvavan_profile_phone_layout).performClick();
        // Peeks the intent started for a result before start() consumes it, so the bind page's
        // result can be delivered back to the profile later.
        Intent bindIntent = shadowOf(profile).peekNextStartedActivityForResult().intent;
        FragmentDisplayActivity bind = start(profile);
        assertTrue(bind.getMainFragment() instanceof PhoneFragment);
        assertTrue(ViewTexts.of(page(bind)).contains(text(R.string.talvavan_login_hint_phone_10)));
        // The form's fields are looked up inside the binding container.
        View page = page(bind).findViewById(R.id.talvavan_login_binding_container);

        type(page, R.id.talvavan_login_phone_number_et, "13900000000");
        page.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        await(() -> request("/auth/sms") != null);
        type(page, R.id.talvavan_login_virfy_number_et, "4321");
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();

        await(bind::isFinishing);
        assertTrue(request("/auth/user/phone"), request("/auth/user/phone").contains("code=4321") && request("/auth/user/phone").contains("token=a1"));
        assertEquals(text(R.string.talvavan_login_hint_binding_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000000", UserSession.getInstance().getPhone2());
        // Hands the bind page's result code and intent back to the profile as its for-result
        // answer; the profile must then show the new number.
        shadowOf(profile).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(ViewTexts.of(page(profile)).contains("13900000000"));
    }

    /** 绑定邮箱 opens with its code row: the code field and the button that sends the code. */
    @Test
    public void bindingAnEmailOpensWithItsCodeRow() {
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opens the given fragment class in a FragmentDisplayActivity, with null arguments.
        FragmentDisplayActivity.goDisplay(mine, BindEmailFragment.class, null);
        View row = page(start(mine)).findViewById(R.id.talvavan_login_virfy_number_layout);

        assertTrue(row.findViewById(R.id.talvavan_login_virfy_number_et) instanceof EditText);
        assertEquals(text(R.string.talvavan_login_quick_number_text),
                ((TextView) row.findViewById(R.id.talvavan_login_virfy_number_btn)).getText().toString());
    }

    /** 绑定邮箱 for a signed-in user: the code sent to the email binds the email to the account. */
    @Test
    public void bindingAnEmailPostsTheCodeWithTheSessionTokenAndCloses() throws Exception {
        ProfileFragmentTest.signIn("{\"user_id\":\"u7\",\"nickname\":\"阿明\",\"phone\":\"\",\"gender\":1,\"birthday\":631245600}");
        answer("/auth/email", 200, "{\"data\":{}}");
        answer("/auth/user/email", 200, "{\"data\":{}}");
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentDisplayActivity.goDisplay(mine, BindEmailFragment.class, null);
        FragmentDisplayActivity bind = start(mine);
        View page = page(bind);

        type(page, R.id.talvavan_login_phone_number_et, "ming@example.com");
        page.findViewById(R.id.talvavan_login_virfy_number_btn).performClick();
        await(() -> "已发送验证码到邮件".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.talvavan_login_virfy_number_et, "4321");
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();

        // Waits until the code-sent toast has been replaced, then checks that the bind-success
        // toast replaced it.
        await(() -> !"已发送验证码到邮件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        String posted = request("/auth/user/email");
        assertTrue(requests.toString(), posted != null && posted.contains("code=4321") && posted.contains("token=a1"));
        // The page finishes only after a delay, so two seconds of main-looper time run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(bind.isFinishing());
    }

    /** Code 4321 and the new password abc123 twice, then 确定. */
    private static void submitTheNewPassword(View page) {
        type(page, R.id.talvavan_login_virfy_number_et, "4321");
        ((EditText) page.findViewById(R.id.talvavan_login_password_layout1).findViewById(R.id.talvavan_login_password_et)).setText("abc123");
        ((EditText) page.findViewById(R.id.talvavan_login_password_layout2).findViewById(R.id.talvavan_login_password_et)).setText("abc123");
        page.findViewById(R.id.talvavan_login_confirm_btn).performClick();
    }
}
