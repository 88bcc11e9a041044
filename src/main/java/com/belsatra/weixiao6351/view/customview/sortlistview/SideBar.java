/*
 * Draws a vertical index of LETTERS and maps the touch y position to a letter by equal slices of
 * the view height. A newly entered, in-range letter goes to the listener and the optional hint
 * TextView, and is highlighted on redraw. Lifting the finger clears the highlight and hides the
 * hint.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引栏
 */
public class SideBar extends View {
	private OnTouchingLetterChangedListener listener;
	/**
	 * Array order is the on-screen order, top to bottom, matching ContactComparator's "@" first
	 * and "#" last.
	 */
	public static String[] LETTERS = { "@", "A", "B", "C", "D", "E", "F", "G",
			"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z", "#" };
	private TextView hintView;
	/**
	 * -1 when nothing is selected, otherwise an index into LETTERS.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = selectedIndex;
		final OnTouchingLetterChangedListener listener = this.listener;
		// Height 560 with 28 letters and y = 45 gives 45 / 560 * 28 = 2.25, so index 2, "B"; y at
		// the bottom edge or lower gives 28 or more, which the range check skips.
		final int c = (int) (y / getHeight() * LETTERS.length);
		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			selectedIndex = -1;
			invalidate();
			if (hintView != null) {
				hintView.setVisibility(View.INVISIBLE);
			}
			break;

		default:
			if (oldChoose != c) {
				if (c >= 0 && c < LETTERS.length) {
					if (listener != null) {
						listener.onTouchingLetterChanged(LETTERS[c]);
					}
					if (hintView != null) {
						hintView.setText(LETTERS[c]);
						hintView.setVisibility(View.VISIBLE);
					}
					
					selectedIndex = c;
					invalidate();
				}
			}
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		int singleHeight = height / LETTERS.length;

		for (int i = 0; i < LETTERS.length; i++) {
		    paint.setColor(Color.parseColor("#888888"));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(20);
			// 选中的状态
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
			// The baseline sits at the bottom of the letter's slice: slice height 20 puts index 2
			// at y = 60.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], xPos, yPos, paint);
			// Clears the highlight color and fake bold so they do not carry to the next letter;
			// the base settings are reapplied at the top of the loop.
			paint.reset();// 重置画笔
		}
	}

	/**
	 * 重设OnTouchingLetterChangedListener
	 */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.listener = onTouchingLetterChangedListener;
	}

	/**
	 * 设置显示当前字母的TextView
	 */
	public void setTextView(TextView mTextDialog) {
		this.hintView = mTextDialog;
	}

}
