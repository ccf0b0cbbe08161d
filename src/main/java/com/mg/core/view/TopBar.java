/*
 * Builds a title bar entirely in code: an orange RelativeLayout holding a left container with a
 * back button, a centred white title and a right container whose button starts hidden. Callers use
 * the getters to attach click listeners to the buttons or their containers, or to show the right
 * button. They set the title with SetTvName. The constructor reads no custom attributes; attrs
 * only go to the superclass.
 */
package com.mg.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 顶部标题栏: 左侧返回按钮, 中间标题, 右侧按钮(默认隐藏)
 */
public class TopBar extends RelativeLayout {

    private final RelativeLayout rlLeft;
    private final Button btnLeft;
    private final TextView tvName;
    private final RelativeLayout rlRight;
    private final Button btnRight;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#FF6600"));

        rlLeft = new RelativeLayout(context);
        btnLeft = new Button(context);
        btnLeft.setText("返回");
        rlLeft.addView(btnLeft);
        // Both side containers span the bar's full height and are pinned to their edges, while the
        // title is centred on its own, so a long title can run under the buttons.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(rlLeft, leftParams);

        tvName = new TextView(context);
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(18);
        tvName.setGravity(Gravity.CENTER);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        nameParams.addRule(CENTER_IN_PARENT);
        addView(tvName, nameParams);

        rlRight = new RelativeLayout(context);
        btnRight = new Button(context);
        // GONE rather than INVISIBLE, so the right button takes no width until a caller makes it
        // visible.
        btnRight.setVisibility(GONE);
        rlRight.addView(btnRight);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rlRight, rightParams);
    }

    public Button getBtnLeft() {
        return btnLeft;
    }

    public RelativeLayout getRlLeft() {
        return rlLeft;
    }

    public Button getBtnRight() {
        return btnRight;
    }

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    /**
     * 设置标题
     */
    public void SetTvName(String name) {
        tvName.setText(name);
    }
}
