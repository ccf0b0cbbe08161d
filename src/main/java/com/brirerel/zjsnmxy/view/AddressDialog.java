/*
 * Builds a dialog that shows each Address as a two-line row, with an edit button below. The rows
 * are made from addressList in the same order, so a tapped position indexes straight back into
 * that list. One AddressDialogClick serves both the list and the button, and reaches the
 * registered callbacks through these package-visible fields.
 */
package com.brirerel.zjsnmxy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brirerel.zjsnmxy.domain.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址: lists the addresses; a tapped row goes to IItemSelectCallBack, the button below to
 * IAddressCallBack (地址编辑). Either closes the dialog.
 */
public class AddressDialog extends Dialog {

    /**
     * Kept so AddressDialogClick can map a clicked position to its Address.
     */
    final List<Address> addressList;
    /**
     * Set through registerItemSelectCallBack; AddressDialogClick calls it without a null check, so
     * register it before the dialog is shown.
     */
    IItemSelectCallBack itemSelectCallBack;
    IAddressCallBack addressCallBack;

    public AddressDialog(Context context, List<Address> addressList) {
        super(context);
        this.addressList = addressList;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Row i holds the text of addressList.get(i); the adapter and the click lookup rely on
        // that.
        List<String> rows = new ArrayList<String>();
        for (Address address : addressList) {
            rows.add(getAddressText(address));
        }
        AddressDialogClick click = new AddressDialogClick(this);
        ListView lvAddress = new ListView(context);
        lvAddress.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows));
        lvAddress.setOnItemClickListener(click);
        Button btnEdit = new Button(context);
        btnEdit.setText("编辑收货地址");
        btnEdit.setOnClickListener(click);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Height 0 with weight 1 lets the list take the leftover space, so the button below stays
        // on screen however long the list is.
        content.addView(lvAddress, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(btnEdit);
        setContentView(content);
    }

    /**
     * 姓名 手机号, then the regions from the last to the first and the street address.
     */
    static String getAddressText(Address address) {
        // Regions are joined with no separator, from last to first. Names A, B, C give "name
        // tel\nCBA" followed by the street address.
        String str = address.getName() + "  " + address.getTel() + "\n";
        for (int i = address.getRegions().size() - 1; i >= 0; i--) {
            str += address.getRegions().get(i).getName();
        }
        return str + address.getAddress();
    }

    public void registerItemSelectCallBack(IItemSelectCallBack callBack) {
        itemSelectCallBack = callBack;
    }

    public void registerAddressCallBack(IAddressCallBack callBack) {
        addressCallBack = callBack;
    }

    /**
     * 选中一个地址
     */
    public interface IItemSelectCallBack {
        void setAddress(Address address);
    }

    /**
     * 地址编辑
     */
    public interface IAddressCallBack {
        void setAddressEdit();
    }
}
