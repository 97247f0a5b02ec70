/*
 * RelativeLayout that takes every move gesture away from its children.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 用于拦截滑动事件
 */

public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        this(context,null);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

    }

    public void initView(Context context) {


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();

        // Intercepting MOVE sends ACTION_CANCEL to the touched child and routes the rest of the
        // gesture to this layout's onTouchEvent; a tap without movement still reaches the
        // children.
        if (MotionEvent.ACTION_MOVE == action)
        {
            //拦截触摸事件
            return true;

        }else
        {
            return false;
        }

    }






}
