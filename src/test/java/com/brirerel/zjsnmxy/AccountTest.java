/*
 * Drives the account screens end to end against the stub backend. A test types into fields, clicks
 * buttons and waits for toasts or started intents, then checks the screens and the stub's stored
 * state: accounts, passwords and saved preferences. Captcha and SMS codes are read back from
 * AccountApi only after the screen has fetched them, so the helpers must run in order: captcha,
 * SMS request, then SMS code.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.brirerel.stub.AccountApi;
import com.brirerel.stub.ShopServer;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Category;
import com.brirerel.zjsnmxy.ui.*;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.net.HttpService;
import com.mg.core.view.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, registration, password reset and change, sign-out. */
public class AccountTest extends AppTest {

    @Before
    public void noCountdown() {
        // UserData is static state, so the request time is reset before every test to keep the
        // previous test's value from carrying over.
        UserData.setGetYZMDateTime(null);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Requests handed to HttpService so far. */
    static long sent() {
        // Counts the broadcasts with HttpService's send action among all broadcasts recorded so
        // far. Comparing two readings shows whether a click issued a request.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> HttpService.action_send_http_service.equals(i.getAction())).count();
    }

    /** Waits for the captcha image of the screen's current session and types its code. */
    static void typeCaptcha(Activity a) throws Exception {
        // Reads the screen's private sessionId by reflection, so any screen passed here must
        // declare a String field of that name; the stub keys captchas by that session.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("sessionId");
        f.setAccessible(true);
        String sessionId = (String) f.get(a);
        // The captcha image loads asynchronously, so its code exists only after the stub has
        // served it for this session.
        waitFor(() -> AccountApi.captchaOf(sessionId) != null);
        type(a, R.id.edtVerificationCode, AccountApi.captchaOf(sessionId));
    }

    static void sms(Activity a, String tel) throws Exception {
        typeCaptcha(a);
        // The captcha must already be correct, or the stub sends no SMS code, as the registration
        // test shows.
        click(a, R.id.btnPhoneCode);
        waitFor(() -> ShadowToast.showedToast("短信验证码已发送!"));
        // The SMS code is typed only after the sent toast, since before that the stub has none for
        // this number.
        type(a, R.id.edtPhoneCode, AccountApi.smsCodeOf(tel));
    }

    @Test
    public void startShowsLoginWithoutCredentialsAndMainWithThem() {
        start(WelcomeActivity.class);
        // Lets the welcome screen's delay run out. With no stored credentials it then asks for the
        // login screen.
        idleFor(1000);
        nextIntent(HJ_LoginActivity.class);

        // With a stored username and password, the welcome screen goes to the main screen instead.
        ViewUtil.setShardPString(HJ_LoginActivity.USERNAME, "13800000000");
        ViewUtil.setShardPString(HJ_LoginActivity.PASSWORD, "123456");
        start(WelcomeActivity.class);
        idleFor(1000);
        nextIntent(MainActivity.class);
    }

    @Test
    public void signInRefusesEmptyAndWrongThenStoresCredentials() {
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        type(login, R.id.edtUserName, "13800000000");
        // With an empty password the screen refuses locally: a toast appears and no request
        // reaches HttpService.
        click(login, R.id.btnLogin);
        assertEquals("请输入密码!", lastToast());
        assertEquals(0, sent());

        type(login, R.id.edtPassWord, "000000");
        click(login, R.id.btnLogin);
        waitFor(() -> ShadowToast.showedToast("用户名或密码错误"));
        assertFalse(login.isFinishing());
        // A failed sign-in leaves the stored password empty.
        assertEquals("", ViewUtil.getShardPStringByKey(HJ_LoginActivity.PASSWORD));

        type(login, R.id.edtPassWord, "123456");
        click(login, R.id.btnLogin);
        // A successful sign-in finishes the login screen and stores the username and password.
        nextIntent(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13800000000", ViewUtil.getShardPStringByKey(HJ_LoginActivity.USERNAME));
        assertEquals("123456", ViewUtil.getShardPStringByKey(HJ_LoginActivity.PASSWORD));
    }

    @Test
    public void registerWithInviteCodeThenSignIn() throws Exception {
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        click(login, R.id.btnRegister);
        HJ_RegisterAgreementActivity agreement = next(HJ_RegisterAgreementActivity.class);
        click(agreement, R.id.btnAgree);
        HJ_RegisterActivity reg = next(HJ_RegisterActivity.class);

        String tel = "13912345678";
        type(reg, R.id.edtPhone, tel);
        // A wrong captcha is refused before the stub creates any SMS code for the number.
        type(reg, R.id.edtVerificationCode, "abcd");
        click(reg, R.id.btnPhoneCode);
        waitFor(() -> ShadowToast.showedToast("图片验证码错误"));
        assertNull(AccountApi.smsCodeOf(tel));
        sms(reg, tel);
        type(reg, R.id.edtName, "赵六");
        type(reg, R.id.edtInviteCode, "ZS2026");
        click(reg, R.id.tvStoreArea);
        Intent region = nextIntent(HJ_RegionActivity.class);
        // Returns the region picker's result as if the user had chosen a district. The screen
        // keeps both the id and the name for submission.
        shadowOf(reg).receiveResult(region, Activity.RESULT_OK,
                new Intent().putExtra("regionId", "110102").putExtra("regionName", "北京市北京市西城区"));
        click(reg, R.id.btnSubmit);
        waitFor(reg::isFinishing);

        // The stub's account record keeps the region name sent at registration. The password it
        // generated is read back to sign in.
        assertEquals("北京市北京市西城区", ShopServer.accounts.get(tel).get("regionName").getAsString());
        signIn(tel, AccountApi.passwordOf(tel));

        // The referrer renews its code: 赵六 stays its client.
        signIn();
        // After the referrer refreshes its invite code, the new account must still appear in its
        // client list.
        HJ_QRCodeActivity qr = start(HJ_QRCodeActivity.class);
        qr.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> ShadowToast.showedToast("邀请码已更新!"));
        ListView clients = start(HJ_ClientActivity.class).findViewById(R.id.lvClient);
        ProfileTest.rowView(clients, "赵六");
    }

    @Test
    public void resetPasswordWithCaptchaAndSmsThenSignIn() throws Exception {
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        ((TopBar) login.findViewById(R.id.tbTop)).getBtnRight().performClick();
        // The login screen's right top-bar button leads to this screen.
        HJ_ForgetPasswordActivity forget = next(HJ_ForgetPasswordActivity.class);
        click(forget, R.id.ivVerificationCode);  // a new captcha, a new session

        type(forget, R.id.edtPhone, "13800000000");
        sms(forget, "13800000000");
        type(forget, R.id.edtNewPassword, "654321");
        click(forget, R.id.btnReset);
        waitFor(forget::isFinishing);
        // The stub's stored password changes, and the new password then signs in.
        assertEquals("654321", AccountApi.passwordOf("13800000000"));

        signIn("13800000000", "654321");
    }

    @Test
    public void changePasswordChecksThenOnlyNewOneSignsIn() {
        signIn();
        HJ_SafeActivity safe = start(HJ_SafeActivity.class);
        // The two local validation failures below must leave this request count unchanged.
        long before = sent();
        type(safe, R.id.edtOldPassword, "123456");
        // Four characters fail the length rule, which is checked before the confirmation match.
        type(safe, R.id.edtNewPassword, "1234");
        type(safe, R.id.edtCNewPassword, "1234");
        click(safe, R.id.btnSubmit);
        assertEquals("密码为5至20位, 不能包含空白字符", lastToast());
        type(safe, R.id.edtNewPassword, "abcdef");
        type(safe, R.id.edtCNewPassword, "abcdeg");
        click(safe, R.id.btnSubmit);
        assertEquals("两次新密码输入不一致,请检查!", lastToast());
        assertEquals(before, sent());

        // A wrong old password passes the local checks, so the request is sent and the server's
        // refusal appears as a toast.
        type(safe, R.id.edtOldPassword, "111111");
        type(safe, R.id.edtCNewPassword, "abcdef");
        click(safe, R.id.btnSubmit);
        waitFor(() -> "原密码错误".equals(lastToast()));

        type(safe, R.id.edtOldPassword, "123456");
        click(safe, R.id.btnSubmit);
        waitFor(safe::isFinishing);
        // A successful change stores the new password in place of the old one.
        assertEquals("abcdef", ViewUtil.getShardPStringByKey(HJ_LoginActivity.PASSWORD));

        // Only the password is typed, so the username field must already be filled. The old
        // password is now refused.
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        type(login, R.id.edtPassWord, "123456");
        click(login, R.id.btnLogin);
        waitFor(() -> ShadowToast.showedToast("用户名或密码错误"));
        signIn("13800000000", "abcdef");
    }

    @Test
    public void signOutFromMemberCentreThenStartShowsLogin() {
        signIn();
        MainFiveActivity five = start(MainFiveActivity.class);
        // The member centre's icons come from an adapter that is filled after a reply, so the test
        // waits until the icon for category index 6 exists.
        waitFor(() -> icon(five.getWindow().getDecorView(), 6) != null);
        icon(five.getWindow().getDecorView(), 6).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the dialog signs out: the screen finishes and the process is killed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(five.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The password and cookie preferences are emptied, so the next start goes to login.
        assertEquals("", ViewUtil.getShardPStringByKey("PASSWORD"));
        assertEquals("", ViewUtil.getShardPStringByKey("Cookie"));

        start(WelcomeActivity.class);
        idleFor(1000);
        nextIntent(HJ_LoginActivity.class);
    }

    /** The member centre's icon for the category with this index. */
    static View icon(View v, int index) {
        // An adapter view is searched by item, not by its children. The first Category whose index
        // matches gets a fresh row built by getView, so the clicked view carries whatever listener
        // the adapter binds to a new row.
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // An AdapterView with no adapter yields nothing and is not searched further.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof Category && ((Category) item).getIndex() == index) {
                    return list.getAdapter().getView(i, null, list);
                }
            }
        } else if (v instanceof ViewGroup) {
            // Other view groups are walked depth first, and the first match is returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = icon(((ViewGroup) v).getChildAt(i), index);
                if (found != null) return found;
            }
        }
        return null;
    }
}
