/*
 * Stand-in for the SlidingMenu library (com.slidingmenu.lib), which no registry serves. A small
 * working replacement with the members the app calls: attached to an activity, it holds the
 * activity's content above a menu; toggle() slides the content aside to show the menu (on the
 * right in RIGHT mode) and slides it back. With TOUCHMODE_NONE the menu opens only from code;
 * a tap on the content while the menu shows closes it.
 */
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public static final int TOUCHMODE_NONE = 2;

    public static final int SLIDING_CONTENT = 1;

    private static final int DURATION = 250;

    private final FrameLayout behind;
    private final View fade;
    private final FrameLayout above;
    private final View shadow;

    private int mode = LEFT;
    private int behindOffset;
    private int shadowWidth;
    private float fadeDegree;
    /** 0 closed .. 1 open. */
    private float openness;
    private boolean menuShowing;
    private ValueAnimator animator;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fade = new View(context);
        fade.setBackgroundColor(Color.BLACK);
        addView(fade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        above = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // While the menu shows, the content takes no touches; a tap on it closes the menu.
                return menuShowing || super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (menuShowing) {
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        toggle();
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            }
        };
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shadow = new View(context);
        addView(shadow, new LayoutParams(0, LayoutParams.MATCH_PARENT));
        behind.setVisibility(View.INVISIBLE);
        fade.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlike the library's setMode, which throws IllegalStateException for a value other than
     * LEFT, RIGHT or LEFT_RIGHT, this stub accepts any int, and every value but RIGHT lays the
     * menu out as LEFT.
     */
    public void setMode(int mode) {
        this.mode = mode;
        layoutBehindAndShadow();
    }

    /**
     * Swiping the menu open is not offered here: every mode acts as TOUCHMODE_NONE, where only
     * code opens the menu.
     */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        layoutBehindAndShadow();
    }

    public void setShadowDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        shadow.setBackgroundDrawable(drawable);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        layoutBehindAndShadow();
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        applyOpenness();
    }

    public void setMenu(View menu) {
        behind.removeAllViews();
        behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * SLIDING_CONTENT (the only style offered) takes the activity's content view and puts it above
     * the menu.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = parent.getChildAt(0);
        if (content != null) {
            parent.removeView(content);
            above.addView(content);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        menuShowing = true;
        animateTo(1f);
    }

    public void showContent() {
        menuShowing = false;
        animateTo(0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyOpenness();
    }

    private void layoutBehindAndShadow() {
        LayoutParams behindParams = (LayoutParams) behind.getLayoutParams();
        behindParams.leftMargin = mode == RIGHT ? behindOffset : 0;
        behindParams.rightMargin = mode == RIGHT ? 0 : behindOffset;
        behind.setLayoutParams(behindParams);
        LayoutParams fadeParams = (LayoutParams) fade.getLayoutParams();
        fadeParams.leftMargin = behindParams.leftMargin;
        fadeParams.rightMargin = behindParams.rightMargin;
        fade.setLayoutParams(fadeParams);
        LayoutParams shadowParams = (LayoutParams) shadow.getLayoutParams();
        shadowParams.width = shadowWidth;
        shadowParams.gravity = (mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
        shadow.setLayoutParams(shadowParams);
        applyOpenness();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(openness, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                openness = (Float) animation.getAnimatedValue();
                applyOpenness();
            }
        });
        animator.start();
    }

    /**
     * Slides the content by the menu's width times openness; the shadow rides on the content's
     * edge, and the menu is dimmed by fadeDegree while it is not fully open.
     */
    private void applyOpenness() {
        int menuWidth = Math.max(0, getWidth() - behindOffset);
        float slide = menuWidth * openness;
        float contentX = mode == RIGHT ? -slide : slide;
        above.setTranslationX(contentX);
        // The shadow sits just outside the content's edge that faces the menu.
        shadow.setTranslationX(mode == RIGHT ? contentX + shadowWidth : contentX - shadowWidth);
        int visibility = openness > 0f ? View.VISIBLE : View.INVISIBLE;
        behind.setVisibility(visibility);
        fade.setVisibility(visibility);
        shadow.setVisibility(visibility);
        fade.setAlpha(fadeDegree * (1f - openness));
    }
}
