/*
 * Main shell. initViews sets up a LocalActivityManager and signs in again with the stored name and
 * password when no user is held. It asks for patterns and shows tab 1. loadLinearLayout swaps tabs
 * by starting the screen under the id "tab"+index and placing its decor view in llContent.
 * MainTabReceiver, registered for the "SonActivityToMainActivity" action, gets this activity. The
 * life cycle calls are forwarded to the manager, and Back asks before exiting.
 */
package com.brirerel.zjsnmxy.ui;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Pattern;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.XEditText;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;

import java.util.List;

/**
 * 主界面: search bar on top, the five tab screens embedded in llContent through a
 * LocalActivityManager, and the tab bar below.
 */
public class MainActivity extends BaseActivity {

    XEditText edtSearch;                //搜索框
    private Button btnShopType;         //分类按钮
    private LinearLayout llContent;     //标签页内容
    /**
     * llTabs[0] to llTabs[4] are tabs 1 to 5. Their selected state mirrors the tab last loaded.
     */
    private LinearLayout[] llTabs;      //五个标签

    /**
     * Built with single mode true, so only one embedded screen is kept resumed at a time.
     */
    private LocalActivityManager manager;
    private MainTabReceiver mainTabReceiver;

    @Override
    protected void initViews() {
        setContentView(R.layout.main_activity);
        mTopBar.setVisibility(View.GONE);
        mBottombar.setVisibility(View.GONE);

        edtSearch = (XEditText) findViewById(R.id.edtSearch);
        btnShopType = (Button) findViewById(R.id.btnShopType);
        llContent = (LinearLayout) findViewById(R.id.llContent);
        llTabs = new LinearLayout[]{(LinearLayout) findViewById(R.id.llTab1), (LinearLayout) findViewById(R.id.llTab2),
                (LinearLayout) findViewById(R.id.llTab3), (LinearLayout) findViewById(R.id.llTab4), (LinearLayout) findViewById(R.id.llTab5)};

        // The embedded tab screens follow this activity's life cycle through the dispatch calls
        // below.
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(null);

        // 重新登录: the user is gone when the process was restarted
        if (UserData.getTempUser() == null) {
            // Stored values go out in the same tag order LoginClickListener uses: name, then
            // password.
            sendToBackgroud(OperateCode.i_UserLogin, ViewUtil.getShardPStringByKey(HJ_LoginActivity.USERNAME), ViewUtil.getShardPStringByKey(HJ_LoginActivity.PASSWORD));
        }
        //购物模式, HJ_AddShoppingCart 与标签四要用
        sendToBackgroud(OperateCode.i_getPattern);

        // Tab 1 is shown while the login and pattern replies are still pending.
        loadLinearLayout(1);
    }

    @Override
    protected void initEvents() {
        edtSearch.setDrawableRightListener(new MainSearchDrawableListener(this));
        edtSearch.setOnEditorActionListener(new MainSearchEditorListener(this));
        btnShopType.setOnClickListener(new MainShopTypeClickListener(this));
        llTabs[0].setOnClickListener(new MainTabOneClickListener(this));
        llTabs[1].setOnClickListener(new MainTabTwoClickListener(this));
        llTabs[2].setOnClickListener(new MainTabThreeClickListener(this));
        llTabs[3].setOnClickListener(new MainTabFourClickListener(this));
        llTabs[4].setOnClickListener(new MainTabFiveClickListener(this));

        // Registered for the whole life of the activity, so screens opened on top of it can switch
        // the tab before coming back.
        mainTabReceiver = new MainTabReceiver(this);
        IntentFilter filter = new IntentFilter("SonActivityToMainActivity");
        // From Android 13 a receiver needs an export flag. RECEIVER_NOT_EXPORTED accepts
        // broadcasts only from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainTabReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mainTabReceiver, filter);
        }
    }

    /**
     * Shows tab 1 to 5 in the content area. Each call starts the tab screen anew.
     */
    final void loadLinearLayout(int index) {
        Intent intent;
        switch (index) {
            case 1:
                intent = new Intent(this, MainOneActivity.class);
                break;
            case 2:
                intent = new Intent(this, MainTwoActivity.class);
                break;
            case 3:
                intent = new Intent(this, MainThreeActivity.class);
                break;
            case 4:
                // 互调专区的商品列表, 与 PatternClickListener 相同的参数
                intent = new Intent(this, HJ_ShopListActivity.class);
                List<Pattern> patterns = MainData.getTempPatternList();
                if (ViewUtil.isNotEmpty(patterns)) {
                    for (int i = 0; i < patterns.size(); i++) {
                        // If no pattern has this name, or MainData holds no list yet, tab 4 starts
                        // with no extras. It then shows every product under the title "商品列表".
                        if (patterns.get(i).getName().equals("互调专区")) {
                            // The id goes out as text, e.g. 7 becomes "7", to match how
                            // HJ_ShopListActivity reads TYPE_STRING.
                            intent.putExtra("TYPE_STRING", String.valueOf(patterns.get(i).getId()));
                            intent.putExtra("TYPE_NAME_STRING", patterns.get(i).getName());
                            break;
                        }
                    }
                }
                break;
            case 5:
                intent = new Intent(this, MainFiveActivity.class);
                break;
            default:
                // Any index outside 1 to 5 returns here, before llContent is touched.
                return;
        }
        // With CLEAR_TOP, the manager discards an earlier screen under the same id instead of
        // reusing it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Old views are removed first so llContent holds only one tab.
        llContent.removeAllViews();
        View view = manager.startActivity("tab" + index, intent).getDecorView();
        llContent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < llTabs.length; i++) {
            // Tabs are 1-based and the array is 0-based, so index 3 selects llTabs[2] alone.
            llTabs[i].setSelected(i == index - 1);
        }
    }

    @Override
    protected void receiveRequest(ThreadMessage tMsg) {
        // Only the login reply is handled here; the pattern reply is read later from MainData.
        switch (tMsg.getOperateCode()) {
            case i_UserLogin:
                // The stored password no longer works: sign in by hand.
                if (UserData.getTempUser() == null) {
                    startCOActivity(HJ_LoginActivity.class);
                    // Finishing means Back from the login screen does not return to this shell.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards each life cycle step so the embedded tab screen resumes, pauses and is
        // destroyed with this one.
        manager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvents, which lasts for the activity's whole life.
        unregisterReceiver(mainTabReceiver);
        manager.dispatchDestroy(isFinishing());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The tab screens leave Back unhandled, so it lands here and asks before exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出吗？");
            builder.setNegativeButton("取消", new ExitDialogCancelListener(this));
            builder.setPositiveButton("确定", new ExitDialogConfirmListener(this));
            builder.show();
            // Returning true consumes Back, so only the dialog buttons can close the app.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
