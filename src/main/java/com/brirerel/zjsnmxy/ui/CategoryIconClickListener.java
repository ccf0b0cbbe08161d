/*
 * Routes a tap on a category icon by the category's index. Indices 1 to 5 and 8 to 10 open a
 * screen through the adapter's activity. Index 6 asks for logout confirmation, and index 7
 * broadcasts a tab switch. Any other index does nothing.
 */
package com.brirerel.zjsnmxy.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.brirerel.zjsnmxy.domain.Category;
import com.mg.core.base.BaseActivity;
import com.mg.core.base.BaseApp;

class CategoryIconClickListener implements View.OnClickListener {
    final CategoryIconAdapter adapter;
    final Category category;

    CategoryIconClickListener(CategoryIconAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // The index must match these cases; an unlisted value falls through with no effect.
        switch (category.getIndex()) {
            case 1:
                adapter.activity.startCOActivity(HJ_OrderActivity.class);
                break;
            case 2:
                adapter.activity.startCOActivity(HJ_FavoriteActivity.class);
                break;
            case 3:
                adapter.activity.startCOActivity(HJ_UserInfoActivity.class);
                break;
            case 4:
                adapter.activity.startCOActivity(HJ_AddressActivity.class);
                break;
            case 5:
                adapter.activity.startCOActivity(HJ_SafeActivity.class);
                break;
            case 6:
                //设置对话框

                AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("提示").setMessage("退出登录吗？");

                // Cancel only dismisses the dialog.
                builder.setNegativeButton("取消", new CancelDialogListener(this));

                // Confirm goes to LogoutConfirmListener, which reaches the activity through this
                // listener's adapter.
                builder.setPositiveButton("确定", new LogoutConfirmListener(this));

                builder.show();
                break;
            case 7:
                // Sent through the application context with TYPE "three". TwoBroadcastHandler
                // sends the same action with "two".
                Intent intent = new Intent("SonActivityToMainActivity");
                intent.putExtra("TYPE", "three");
                BaseApp.AppContext.sendBroadcast(intent);
                break;
            case 8:
                adapter.activity.startCOActivity(HJ_OrderReturnsActivity.class);
                break;
            case 9:
                adapter.activity.startCOActivity(HJ_ClientActivity.class);
                break;
            case 10:
                adapter.activity.startCOActivity(HJ_QRCodeActivity.class);
                break;
        }
    }
}
