package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * STAND-IN for the customer-chat SDK's chat screen: only says that it is the stand-in.
 */
public class ChatStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("客服聊天(测试替身)");
        tv.setGravity(Gravity.CENTER);
        setContentView(tv);
    }
}
