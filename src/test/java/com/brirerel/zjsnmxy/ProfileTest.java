/*
 * Covers the signed-in user's own records: the profile form with its validation and reload, the
 * three-level region picker, the address book's add, edit, default and delete flows, the list of
 * referred clients, and the invite-code refresh. A sign-in before every test gives each screen a
 * user. Picker screens are driven by hand: the test starts the requested activity from the
 * recorded intent, clicks through it and hands its result intent back to the opener through
 * receiveResult.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.stub.ShopServer;
import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.domain.Client;
import com.brirerel.zjsnmxy.domain.Region;
import com.brirerel.zjsnmxy.ui.HJ_AddressActivity;
import com.brirerel.zjsnmxy.ui.HJ_AddressEditActivity;
import com.brirerel.zjsnmxy.ui.HJ_ClientActivity;
import com.brirerel.zjsnmxy.ui.HJ_ClientDetailActivity;
import com.brirerel.zjsnmxy.ui.HJ_QRCodeActivity;
import com.brirerel.zjsnmxy.ui.HJ_RegionActivity;
import com.brirerel.zjsnmxy.ui.HJ_UserInfoActivity;
import com.mg.core.view.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProfileTest extends AppTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taking a TextView covers both EditText fields and plain labels.
     */
    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Index of the row whose item has this text (name of a region, address or client), or -1. */
    static int row(ListView lv, String name) {
        // Handles regions, addresses and clients; any other item type is cast to Client and throws
        // ClassCastException.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            String n = o instanceof Region ? ((Region) o).getName()
                    : o instanceof Address ? ((Address) o).getName() : ((Client) o).getApp().getName();
            if (name.equals(n)) return i;
        }
        return -1;
    }

    static View rowView(ListView lv, String name) {
        // Waits for the row, then looks its index up again and binds a fresh view for it.
        waitFor(() -> row(lv, name) >= 0);
        return lv.getAdapter().getView(row(lv, name), null, lv);
    }

    /** Clicks opener's region field, picks the three names and hands the result back. */
    static void pickRegion(Activity opener, int field, String... names) {
        opener.findViewById(field).performClick();
        // The intent the field click started is both started here and reused as the request in the
        // result.
        Intent request = nextIntent(HJ_RegionActivity.class);
        HJ_RegionActivity region = start(HJ_RegionActivity.class, request);
        ListView lv = region.findViewById(R.id.lvRegion);
        // Each click moves one level down, from province to city to district, and the picker
        // finishes after the third.
        for (String name : names) rowView(lv, name).performClick();
        waitFor(region::isFinishing);
        // Delivers the picker's result to the opener with the same request intent, as the
        // framework would.
        shadowOf(opener).receiveResult(request, Activity.RESULT_OK, shadowOf(region).getResultIntent());
    }

    @Test
    public void profileIsSavedAndReloaded() {
        HJ_UserInfoActivity info = start(HJ_UserInfoActivity.class);
        waitFor(() -> text(info, R.id.edtName).equals("张三"));
        String area = text(info, R.id.tvStoreArea);
        type(info, R.id.edtName, "");
        info.findViewById(R.id.btnSave).performClick();
        // An empty name is refused with a toast before anything is saved.
        assertEquals("请输入姓名!", lastToast());

        type(info, R.id.edtName, "李雷");
        type(info, R.id.edtCardNumber, "330106199001010011");
        type(info, R.id.edtStoreName, "李雷鞋店");
        type(info, R.id.edtStoreBrand, "飞跃");
        type(info, R.id.edtStoreAddress, "文三路1号");
        info.findViewById(R.id.btnSave).performClick();
        // A successful save closes the screen.
        waitFor(info::isFinishing);

        HJ_UserInfoActivity again = start(HJ_UserInfoActivity.class);
        waitFor(() -> text(again, R.id.edtName).equals("李雷"));
        assertEquals("330106199001010011", text(again, R.id.edtCardNumber));
        assertEquals("飞跃", text(again, R.id.edtStoreBrand));
        // The store area, left unedited, must come back unchanged after the save.
        assertEquals(area, text(again, R.id.tvStoreArea));
    }

    @Test
    public void regionIsPickedThreeLevelsDeep() {
        HJ_UserInfoActivity info = start(HJ_UserInfoActivity.class);
        waitFor(() -> text(info, R.id.edtName).equals("张三"));
        pickRegion(info, R.id.tvStoreArea, "广东省", "广州市", "天河区");
        // The three level names are joined with no separator.
        assertEquals("广东省广州市天河区", text(info, R.id.tvStoreArea));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        // Built through a controller so the test can pause and resume the list around the edit
        // screen.
        ActivityController<HJ_AddressActivity> list = Robolectric.buildActivity(HJ_AddressActivity.class).setup();
        ListView lv = list.get().findViewById(R.id.lvAddress);
        rowView(lv, "张三");

        // 新增, 手机号不对时被拒
        list.get().findViewById(R.id.btnAdd).performClick();
        // Pausing imitates the list being covered by the edit screen.
        list.pause();
        HJ_AddressEditActivity edit = next(HJ_AddressEditActivity.class);
        type(edit, R.id.edtName, "李雷");
        // Five digits fail the phone check; the region is still picked, so the phone is the only
        // invalid field.
        type(edit, R.id.edtPhone, "12345");
        type(edit, R.id.edtAddress, "体育西路1号");
        pickRegion(edit, R.id.tvRegions, "广东省", "广州市", "天河区");
        edit.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入正确的手机号码!", lastToast());
        type(edit, R.id.edtPhone, "13912345678");
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        // The list is expected to reload on resume and show the new address.
        list.resume();

        // 编辑
        rowView(lv, "李雷").findViewById(R.id.btnEdit).performClick();
        list.pause();
        HJ_AddressEditActivity edit2 = next(HJ_AddressEditActivity.class);
        // The edit screen opens with the saved region filled in.
        assertEquals("广东省广州市天河区", text(edit2, R.id.tvRegions));
        type(edit2, R.id.edtAddress, "体育西路2号");
        edit2.findViewById(R.id.btnSave).performClick();
        waitFor(edit2::isFinishing);
        list.resume();
        // Waits for the reloaded item to carry the new street, then checks that the row text joins
        // region and street.
        waitFor(() -> row(lv, "李雷") >= 0 && ((Address) lv.getAdapter().getItem(row(lv, "李雷"))).getAddress().equals("体育西路2号"));
        assertEquals("广东省广州市天河区体育西路2号", ((TextView) rowView(lv, "李雷").findViewById(R.id.tvAddress)).getText().toString());

        // 设为默认
        rowView(lv, "李雷").findViewById(R.id.btnDefault).performClick();
        // Making the new address the default clears the flag on the old one.
        waitFor(() -> ((Address) lv.getAdapter().getItem(row(lv, "李雷"))).isIsDefault());
        assertFalse(((Address) lv.getAdapter().getItem(row(lv, "张三"))).isIsDefault());

        // 删除 (确认后)
        rowView(lv, "李雷").findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmation, only the original address remains.
        waitFor(() -> row(lv, "李雷") < 0 && lv.getAdapter().getCount() == 1);
    }

    @Test
    public void referredClientsAreListedAndOpened() {
        HJ_ClientActivity clients = start(HJ_ClientActivity.class);
        ListView lv = clients.findViewById(R.id.lvClient);
        rowView(lv, "王五");
        // Two referred clients are seeded.
        assertEquals(2, lv.getAdapter().getCount());
        rowView(lv, "李四").performClick();
        HJ_ClientDetailActivity detail = next(HJ_ClientDetailActivity.class);
        assertEquals("13900000001", text(detail, R.id.tvPhone));
        assertEquals("李四鞋店", text(detail, R.id.tvStoreName));
        ((TopBar) detail.findViewById(R.id.tbTop)).getBtnLeft().performClick();
        // The top bar's left button finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void inviteCodeIsShownAndRenewed() {
        HJ_QRCodeActivity qr = start(HJ_QRCodeActivity.class);
        waitFor(() -> !text(qr, R.id.tvCode).isEmpty());
        String old = text(qr, R.id.tvCode);
        qr.findViewById(R.id.btnRefresh).performClick();
        // Refresh must produce a code that differs from the old one.
        waitFor(() -> !text(qr, R.id.tvCode).equals(old));
        assertEquals("邀请码已更新!", lastToast());
        // The shown code must match what the server now holds for the signed-in account.
        assertEquals(ShopServer.accounts.get("13800000000").get("inviteCode").getAsString(), text(qr, R.id.tvCode));
    }
}
