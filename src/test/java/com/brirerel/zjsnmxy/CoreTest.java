/*
 * Drives the network layer into its failure branches: a 502 reply with a plain-text body, a server
 * that is down for both GET and POST, the welcome screen's retry-then-dialog path, and a 401
 * refusal carrying an error message. It also round-trips the two message types that travel between
 * screen and service through a Parcel. Tests that need a dead or odd backend stop the shared
 * server and null the field; the 502 test then binds a JDK HttpServer to loopback port 18080. The
 * last test pins the results of helper utilities.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.widget.EditText;

import com.brirerel.zjsnmxy.ui.HJ_LoginActivity;
import com.brirerel.zjsnmxy.ui.HJ_RegisterAgreementActivity;
import com.brirerel.zjsnmxy.ui.WelcomeActivity;
import com.mg.core.base.BaseSQLite;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.HttpService;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.utils.BaseViewUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The network path's error branches that BaseActivity and HttpService code.
 */
public class CoreTest extends AppTest {

    /** A server in the backend's place that answers every path with a plain-text 502. */
    private HttpServer gateway;

    /**
     * Runs after every test, but only the 502 test creates the gateway; stop(0) closes it without
     * waiting on open exchanges, so the port is free for the next test.
     */
    @After
    public void stopGateway() {
        if (gateway != null) {
            gateway.stop(0);
        }
    }

    @Test
    public void plainTextErrorBodyStillReachesTheScreen() throws Exception {
        server.stop();
        server = null;
        // Binding throws a BindException if the port is still held, so the shared server is
        // stopped first; a backlog of 0 leaves the queue length to the system default.
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        // Every path gets status 502 with the 11-byte body; the length is sent up front, so the
        // reply is not chunked, and close ends the exchange.
        gateway.createContext("/", ex -> {
            byte[] body = "Bad Gateway".getBytes();
            ex.sendResponseHeaders(502, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        gateway.start();
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtUserName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edtPassWord)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        // The progress dialog is up right after the click and must close once the non-JSON reply
        // has been handled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverDownShowsTheErrorStringForGetAndPost() {
        server.stop();
        server = null;
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        // The notice request goes out as a GET; with nothing listening the connection is refused,
        // and the network-error string is toasted.
        login.sendToBackgroud(OperateCode.i_getNotice);
        waitFor(() -> toastShown(login.getString(R.string.error_netwokerror)));

        // A POST (sign-in): httpclient's HttpHostConnectException is no exact ConnectException.
        ((EditText) login.findViewById(R.id.edtUserName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edtPassWord)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Because of that exception type, the POST ends on the unknown-error string rather than
        // the network-error one, and the dialog must still be dismissed.
        waitFor(() -> toastShown(login.getString(R.string.error_unknownerror)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void welcomeScreenRetriesThenAsks() {
        server.stop();
        server = null;
        WelcomeActivity welcome = start(WelcomeActivity.class);
        welcome.sendToBackgroud(OperateCode.i_getNotice);
        // reloadCount 2: the message goes out three more times, the fourth failure shows the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(welcome.getString(R.string.error_AlertDialog), shadowOf(dialog).getMessage().toString());
        // The positive button ends the welcome screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(welcome::isFinishing);
    }

    @Test
    public void refusedBodyShowsItsErrMsg() {
        // A POST that the backend refuses with 401 and an errMsg: HttpService shows that errMsg.
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        // No signIn happens in this test, so the favourites request is refused with the "please
        // log in first" message.
        login.sendToBackgroud(OperateCode.i_getFavorite, "1");
        waitFor(() -> toastShown("请先登录"));
        // The request went out to this package alone.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The request is found by HttpService's broadcast action; get throws
        // NoSuchElementException if none was sent.
        Intent request = sent.stream().filter(i -> HttpService.action_send_http_service.equals(i.getAction())).findFirst().get();
        assertEquals(login.getPackageName(), request.getPackage());
    }

    @Test
    public void threadMessageCrossesAParcelInTheOrderItIsRead() {
        // The first argument comes back from getHttpType, so here it carries the JSON text.
        ThreadMessage tm = ThreadMessage.createThreadMessage("{\"a\":1}", OperateCode.i_getOrder);
        tm.setListString(Arrays.asList("1", "待付款"));
        tm.setReloadCount(2);
        tm.setErrorCode(R.string.error_netwokerror);
        Parcel parcel = Parcel.obtain();
        // Values come back right only if the CREATOR reads fields in the order writeToParcel wrote
        // them.
        tm.writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins at the first written field.
        parcel.setDataPosition(0);
        ThreadMessage back = ThreadMessage.CREATOR.createFromParcel(parcel);
        assertEquals(OperateCode.i_getOrder, back.getOperateCode());
        assertEquals(Arrays.asList("1", "待付款"), back.getListString());
        assertEquals(2, back.getReloadCount());
        assertEquals(R.string.error_netwokerror, back.getErrorCode());
        assertEquals("{\"a\":1}", back.getHttpType());
    }

    @Test
    public void returnMessageCrossesAParcelWithItsException() {
        HttpReturnMessage msg = new HttpReturnMessage();
        msg.setResultContent("{}");
        msg.setResultException(new SocketTimeoutException("timeout"));
        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name ahead of the fields, and readParcelable uses the
        // given class loader to find the CREATOR.
        parcel.writeParcelable(msg, 0);
        parcel.setDataPosition(0);
        HttpReturnMessage back = parcel.readParcelable(HttpReturnMessage.class.getClassLoader());
        assertEquals("{}", back.getResultContent());
        // The concrete exception class has to survive the round trip, not only a general
        // Exception.
        assertEquals(SocketTimeoutException.class, back.getResultException().getClass());
        // A set exception makes the result unsuccessful even though content is present.
        assertFalse(back.isSuccess());
    }

    @Test
    public void utilsKeepTheirStatedResults() {
        // Empty key and value arrays give an empty JSON object.
        assertEquals("{}", BaseViewUtil.getJsonMap(new String[0], new String[0]));

        Calendar birthday = Calendar.getInstance();
        // Going back 20 years and then forward one day puts the birthday at tomorrow's date 20
        // years ago; it has not come yet this year, so the age is 19, not 20.
        birthday.add(Calendar.YEAR, -20);
        birthday.add(Calendar.DAY_OF_YEAR, 1);
        // %tF gives the yyyy-MM-dd form.
        String date = String.format("%tF", birthday);
        assertEquals(19, BaseViewUtil.getCurrentAgeByBirthdate(date));

        Calendar afternoon = Calendar.getInstance();
        // The hour 15 has to come out in 24-hour form, not as 03; set leaves the milliseconds as
        // they were, and the seconds-level format drops them.
        afternoon.set(2026, Calendar.DECEMBER, 17, 15, 30, 0);
        assertEquals("2026-12-17 15:30:00", BaseViewUtil.getDateTimeByMS(afternoon.getTimeInMillis()));

        // Views are inflated for the activity now current, not the first one.
        start(HJ_LoginActivity.class);
        // First inflation happens while the login screen is current.
        BaseViewUtil.buildView(R.layout.hj_region_row);
        HJ_RegisterAgreementActivity second = start(HJ_RegisterAgreementActivity.class);
        assertSame(second, BaseViewUtil.buildView(R.layout.hj_region_row).getContext());

        // A closed table helper opens its database again.
        BaseSQLite table = new BaseSQLite("note", "create table note (tabID integer primary key autoincrement, text text)");
        // Closing first makes the insert reopen the database; SQLiteDatabase.insert returns -1 on
        // failure, so a positive row id means the row was written.
        table.DoClose();
        ContentValues values = new ContentValues();
        values.put("text", "a");
        assertTrue(table.DoInsert(values) > 0);
    }
}
