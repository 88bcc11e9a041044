/*
 * Builds one line chart per ChartEntity in a list. For each row, getView turns the entity's data
 * points into x labels and y entries and wraps them in a single styled data set. It then sets up a
 * bottom x axis and a y axis bounded by the entity's min and max, sets the data and refreshes the
 * chart. setChartEntities swaps the list and redraws, and a null list counts as empty.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ChartEntity;
import com.belsatra.weixiao6351.view.customview.charting.components.ChartXAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.ChartYAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.XAxisPosition;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartData;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartDataSet;
import com.belsatra.weixiao6351.view.customview.charting.data.ChartEntry;

import java.util.ArrayList;
import java.util.List;

public final class ScoreChartAdapter extends BaseAdapter {

    private Context context;
    private List<ChartEntity> chartEntities;

    public ScoreChartAdapter(Context context, List<ChartEntity> chartEntities) {
        this.context = context;
        this.chartEntities = chartEntities;
    }

    public void setChartEntities(List<ChartEntity> chartEntities) {
        this.chartEntities = chartEntities;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chartEntities == null ? 0 : chartEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChartHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_score_chart, null);

            holder = new ChartHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChartHolder) convertView.getTag();
        }

        ChartEntity entity = chartEntities.get(position);

        //title
        holder.titleText.setText(entity.options.title);

        // Only the first two rows start their y axis at zero; this is applied below through
        // setStartAtZero.
        boolean isSmallScore = position == 0 || position == 1;

        //data
        ArrayList<String> xVals = new ArrayList<String>();

        ArrayList<ChartEntry> yVals = new ArrayList<ChartEntry>();
        // Each point's x label goes to xVals and its y value becomes an entry at x index i, so
        // labels and entries line up by position. For example, points (Mon, 80) and (Tue, 90) give
        // labels [Mon, Tue] and entries at indexes 0 and 1.
        for (int i = 0; i < entity.data.size(); i++) {
            xVals.add(entity.data.get(i).x);
            yVals.add(new ChartEntry(entity.data.get(i).y, i));
        }

        // create a dataset
        ArrayList<ChartDataSet> dataSets = new ArrayList<ChartDataSet>();
        // A single data set labelled with the string 1, drawn with a black line, white circles and
        // white value text.
        ChartDataSet dataSet = new ChartDataSet(yVals, "1");
        dataSet.setColor(Color.rgb(0, 0, 0));
        dataSet.setCircleColor(Color.rgb(255, 255, 255));
        dataSet.applyLineStyle();
        dataSet.applyCircleStyle();
        dataSet.setValueTextColor(Color.rgb(255, 255, 255));
        dataSet.applyValueStyle();

        dataSets.add(dataSet); // add the datasets
        // create a data object with the datasets
        ChartData data = new ChartData(xVals, dataSets);

        holder.chart.setDescription("");
        holder.chart.setDrawGridBackground(false);

        //X.
        ChartXAxis xAxis = holder.chart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.applyGridStyle();
        xAxis.applyLabelStyle();
        xAxis.setAxisColor(Color.rgb(255, 198, 128));

        //Y.
        ChartYAxis yAxisLeft = holder.chart.getYAxis();

        // Axis bounds come from the entity's options, so each chart scales to its own range.
        yAxisLeft.setAxisMaxValue(entity.options.y.max);
        yAxisLeft.setAxisMinValue(entity.options.y.min);

        yAxisLeft.setStartAtZero(isSmallScore);

        // set data
        holder.chart.setData(data);
        // Runs after setData and the axis setup, so the redraw uses this row's data and bounds.
        holder.chart.invalidate();

        holder.chart.refreshChart();
        holder.chart.setDescription("");

        return convertView;
    }

}
