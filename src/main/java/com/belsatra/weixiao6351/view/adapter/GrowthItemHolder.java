/*
 * Caches the child views of one item_growth_main row so GrowthMainAdapter.getView can restyle a
 * recycled row without searching the view tree again; getView stores it as the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

final class GrowthItemHolder {

	final GrowthMainAdapter adapter;
	
    LinearLayout titleLayout;
    ImageView iconView;
    TextView titleView;
    LinearLayout scoreLayout;
    TextView examTitleView;
    TextView scoreView;
    TextView rankView;
    ImageView rankIcon;
    LinearLayout bottomLayout;
    ImageView lineView;
    ImageView newIcon;

    /**
     * Each lookup runs once per inflated row; every cast must match the view type in the layout or
     * a ClassCastException is thrown, and an id absent from the layout leaves its field null.
     */
    GrowthItemHolder(GrowthMainAdapter adapter, View itemView) {
    	this.adapter = adapter;
    	
        titleLayout = (LinearLayout) itemView.findViewById(R.id.ll_title);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        scoreLayout = (LinearLayout) itemView.findViewById(R.id.ll_score);
        examTitleView = (TextView) itemView.findViewById(R.id.tv_exam_title);
        scoreView = (TextView) itemView.findViewById(R.id.tv_score);
        rankView = (TextView) itemView.findViewById(R.id.tv_rank);
        rankIcon = (ImageView) itemView.findViewById(R.id.iv_rank);
        bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
        lineView = (ImageView) itemView.findViewById(R.id.iv_line);
        newIcon = (ImageView) itemView.findViewById(R.id.iv_new);
    }
}
