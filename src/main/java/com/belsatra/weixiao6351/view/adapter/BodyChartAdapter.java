/*
 * Renders each BodyChartEntity in the list as one row with a title, a unit label and a line chart.
 * getView reuses row views through a ChartViewHolder kept in the view tag. On every bind it
 * rebuilds a single-dataset ChartData from the entity's points and sets the Y axis to the entity's
 * min and max. setChartData swaps the list and asks the list to redraw, and getCount treats a null
 * list as empty.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.BodyChartEntity;
import com.belsatra.weixiao6351.view.customview.charting.components.ChartXAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.ChartYAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.XAxisPosition;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartData;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartDataSet;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartEntry;

import java.util.ArrayList;
import java.util.List;

public final class BodyChartAdapter extends BaseAdapter {

    /**
     * Used only to obtain a LayoutInflater when a row has to be inflated.
     */
    private Context context;
    private List<BodyChartEntity> chartData;

    public BodyChartAdapter(Context context, List<BodyChartEntity> chartData) {
        this.context = context;
        this.chartData = chartData;
    }

    /**
     * notifyDataSetChanged makes the attached list call getCount and getView again, so the new
     * list shows at once.
     */
    public void setChartData(List<BodyChartEntity> chartData) {
        this.chartData = chartData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chartData == null ? 0 : chartData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChartViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_body_chart, null);
            holder = new ChartViewHolder(this, view, (byte) 0);
            view.setTag(holder);
        } else {
            holder = (ChartViewHolder) view.getTag();
        }

        // getCount reports 0 for a null list, so getView is only reached while chartData holds at
        // least position + 1 items.
        BodyChartEntity entity = chartData.get(i);
        holder.title.setText(entity.title);
        holder.unit.setText(entity.unit);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<ChartEntry> yVals = new ArrayList<ChartEntry>();

        // Each point adds its x label and a ChartEntry whose index is j, so entry j lines up with
        // label j. For example, three points give labels at indexes 0, 1 and 2 and entries at the
        // same three indexes.
        for (int j = 0; j < entity.data.size(); j++) {
            xVals.add(entity.data.get(j).x);
            yVals.add(new ChartEntry(entity.data.get(j).y, j));
        }
        // create a dataset
        ArrayList<ChartDataSet> sets = new ArrayList<ChartDataSet>();
        // Each row gets one dataset labelled "1", with a black line, white circles and white value
        // text.
        ChartDataSet set1 = new ChartDataSet(yVals, "1");
        set1.setColor(Color.rgb(0, 0, 0));
        set1.setCircleColor(Color.rgb(255, 255, 255));
        set1.applyLineStyle();
        set1.applyCircleStyle();
        set1.setValueTextColor(Color.rgb(255, 255, 255));
        set1.applyValueStyle();
        sets.add(set1);
        // create a data object with the datasets
        ChartData data = new ChartData(xVals, sets);
        holder.chart.setDescription("");
        holder.chart.setDrawGridBackground(false);
        ChartXAxis xAxis = holder.chart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.applyGridStyle();
        xAxis.applyLabelStyle();
        xAxis.setAxisColor(Color.rgb(144, 232, 213));
        ChartYAxis yAxis = holder.chart.getYAxis();
        // The axis bounds come from the entity rather than from the plotted values. An entity with
        // min 50 and max 80 gets the range 50 to 80 whatever its points are.
        yAxis.setAxisMaxValue(entity.max);
        yAxis.setAxisMinValue(entity.min);
        yAxis.setStartAtZero(false);
        // The data is set before invalidate and refreshChart, so the redraw uses this row's points
        // and not those of the row the view showed before.
        holder.chart.setData(data);
        holder.chart.invalidate();
        holder.chart.refreshChart();
        holder.chart.setDescription("");

        return view;
    }
}
