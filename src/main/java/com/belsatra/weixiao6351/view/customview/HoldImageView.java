/*
 * Sizes an image view so that its height follows the drawable's aspect ratio at whatever width the
 * parent offers. With no drawable set, it measures the normal way.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class HoldImageView extends ImageView {


    public HoldImageView(Context context) {
        super(context);
    }

    public HoldImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height rounds up: a width of 300 with a 200 by 100 drawable gives 150, and a
            // width of 301 gives 150.5, which becomes 151.
            int height = (int)Math.ceil((float)width * (float)d.getIntrinsicHeight() / (float)d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
