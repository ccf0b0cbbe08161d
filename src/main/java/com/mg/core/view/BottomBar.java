/*
 * A LinearLayout with no added behaviour that can be built only from XML attributes.
 */
package com.mg.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部栏容器, 由各界面决定是否显示
 */
public class BottomBar extends LinearLayout {

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
