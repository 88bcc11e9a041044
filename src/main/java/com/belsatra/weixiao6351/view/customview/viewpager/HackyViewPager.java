/*
 * A ViewPager whose touch interception logs and swallows IllegalArgumentException and
 * ArrayIndexOutOfBoundsException thrown by the superclass instead of letting them propagate.
 */
package com.belsatra.weixiao6351.view.customview.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 图片推子类
 */
public class HackyViewPager extends ViewPager {
    
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stays false when an exception is caught, so that event is not intercepted and stays with
        // the child views.
        boolean flag = false;
        
        try {
            flag = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e("HackyViewPager", "hacky viewpager error1");
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("HackyViewPager", "hacky viewpager error2");
        }
        
        return flag;
    }
}
