package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Parcel;
import android.widget.EditText;

import com.brirerel.zjsnmxy.ui.HJ_LoginActivity;
import com.brirerel.zjsnmxy.ui.WelcomeActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The network path's error branches that BaseActivity and HttpService code.
 */
public class CoreTest extends AppTest {

    @Test
    public void serverDownShowsTheErrorStringForGetAndPost() {
        server.stop();
        server = null;
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        login.sendToBackgroud(OperateCode.i_getNotice);
        waitFor(() -> toastShown(login.getString(R.string.error_netwokerror)));

        // A POST (sign-in): httpclient's HttpHostConnectException is no exact ConnectException.
        ((EditText) login.findViewById(R.id.edtUserName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.edtPassWord)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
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
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(welcome::isFinishing);
    }

    @Test
    public void refusedBodyShowsItsErrMsg() {
        // A POST that the backend refuses with 401 and an errMsg: HttpService shows that errMsg.
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        login.sendToBackgroud(OperateCode.i_getFavorite, "1");
        waitFor(() -> toastShown("请先登录"));
    }

    @Test
    public void threadMessageCrossesAParcelInTheOrderItIsRead() {
        ThreadMessage tm = ThreadMessage.createThreadMessage("{\"a\":1}", OperateCode.i_getOrder);
        tm.setListString(Arrays.asList("1", "待付款"));
        tm.setReloadCount(2);
        tm.setErrorCode(R.string.error_netwokerror);
        Parcel parcel = Parcel.obtain();
        tm.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ThreadMessage back = ThreadMessage.CREATOR.createFromParcel(parcel);
        assertEquals(OperateCode.i_getOrder, back.getOperateCode());
        assertEquals(Arrays.asList("1", "待付款"), back.getListString());
        assertEquals(2, back.getReloadCount());
        assertEquals(R.string.error_netwokerror, back.getErrorCode());
        assertEquals("{\"a\":1}", back.getHttpType());
    }
}
