/*
 * Covers the order screens: listing orders and filtering them by status, cancelling an unpaid
 * order, paying through either option of the payment sheet, and applying for a return on a
 * finished order, then finding it among returns. Each test signs in first. Order data arrives
 * asynchronously, so the tests wait on adapter counts and texts. Rows are bound at position 0, so
 * the checks read the first row only.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirerel.zjsnmxy.ui.HJ_OrderActivity;
import com.brirerel.zjsnmxy.ui.HJ_OrderDetailActivity;
import com.brirerel.zjsnmxy.ui.HJ_OrderDetailReturnsActivity;
import com.brirerel.zjsnmxy.ui.HJ_OrderReturnsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Seeded orders (data/orders.json): 201800001 unpaid, 201800002 finished. */
public class OrderTest extends AppTest {

    private static ListView list(android.app.Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** The row view of position 0, bound by the list's adapter. */
    private static View row(ListView lv) {
        return lv.getAdapter().getView(0, null, lv);
    }

    private static HJ_OrderDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HJ_OrderDetailActivity.class);
        HJ_OrderDetailActivity d = start(HJ_OrderDetailActivity.class, intent.putExtra("ORDER_ID", id));
        // Returns once the product list has an adapter, which the tests take as the detail having
        // loaded.
        waitFor(() -> list(d, R.id.lvProduct).getAdapter() != null);
        return d;
    }

    /** Clicks the item of the open action sheet that shows this text (its rows are TextViews). */
    private static void clickSheetItem(String text) {
        // The sheet's content frame holds one container whose children are the option rows; a
        // child that is not a TextView throws ClassCastException.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                // Every row with matching text is clicked, not only the first.
                rows.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void listsOrdersByStatus() {
        signIn();
        HJ_OrderActivity a = start(HJ_OrderActivity.class);
        ListView lv = list(a, R.id.lvOrder);
        // Both seeded orders show under the default filter.
        waitFor(() -> lv.getAdapter().getCount() == 2);
        // The wait-pay filter leaves only the unpaid order.
        a.findViewById(R.id.llWaitPay).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("订单号:201800001", ((TextView) row(lv).findViewById(R.id.tvOrderId)).getText().toString());
        a.findViewById(R.id.llFinish).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1
                && "已完成".equals(((TextView) row(lv).findViewById(R.id.tvStatus)).getText().toString()));
    }

    @Test
    public void cancelsUnpaidOrder() {
        signIn();
        HJ_OrderDetailActivity d = detail("201800001");
        d.findViewById(R.id.btnCancel).performClick();
        // Cancelling asks for confirmation first; after the positive button, the cancel button is
        // hidden and a success toast appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> d.findViewById(R.id.btnCancel).getVisibility() == View.GONE);
        assertEquals("操作成功!", lastToast());
    }

    @Test
    public void payingReportsFailure() {
        signIn();
        HJ_OrderActivity a = start(HJ_OrderActivity.class);
        ListView lv = list(a, R.id.lvOrder);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        // The first row is the unpaid order; its pay button opens the payment sheet.
        row(lv).findViewById(R.id.btnPay).performClick();
        clickSheetItem("支付宝");
        waitFor(() -> "支付失败,请重试!".equals(lastToast()));

        HJ_OrderDetailActivity d = detail("201800001");
        d.findViewById(R.id.btnPay).performClick();
        clickSheetItem("微信支付");
        // The detail screen's pay path ends in the same failure toast as the list row's.
        waitFor(() -> "支付失败,请重试!".equals(lastToast()));
    }

    @Test
    public void appliesForReturnOnFinishedOrder() {
        signIn();
        HJ_OrderDetailActivity d = detail("201800002");
        ListView products = list(d, R.id.lvProduct);
        // Re-binding the first row must not add SKU views twice; the finished order's product
        // keeps two.
        View product = products.getAdapter().getView(0, row(products), products);  // a row bound again
        assertEquals(2, ((ViewGroup) product.findViewById(R.id.llSku)).getChildCount());
        product.findViewById(R.id.btnReturn).performClick();
        HJ_OrderDetailReturnsActivity r = next(HJ_OrderDetailReturnsActivity.class);
        // One tap on add raises the item's return amount to 1.
        row(list(r, R.id.lvItems)).findViewById(R.id.btnAdd).performClick();
        assertEquals("1", ((TextView) row(list(r, R.id.lvItems)).findViewById(R.id.tvAmount)).getText().toString());
        ((EditText) r.findViewById(R.id.edtAccount)).setText("zhangsan@example.com");
        ((EditText) r.findViewById(R.id.edtAccountRemark)).setText("张三");
        r.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "提交成功!".equals(lastToast()));

        HJ_OrderReturnsActivity list = start(HJ_OrderReturnsActivity.class);
        ListView lv = list(list, R.id.lvRefund);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        // The new return shows in the returns list with status under review.
        assertEquals("审核中", ((TextView) row(lv).findViewById(R.id.tvStatus)).getText().toString());
    }
}
