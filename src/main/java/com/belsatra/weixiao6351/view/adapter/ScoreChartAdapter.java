package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ChartEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One line chart per ChartEntity. Views are recycled, so every bind rebuilds the chart data from
 * scratch.
 */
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
        // A null list counts as empty.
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

        // Only the first two charts pass true to the left axis below. Reordering the entities
        // changes which charts get it.
        boolean isSmallScore = position == 0 || position == 1;

        //data
        ArrayList<String> xVals = new ArrayList<String>();

        ArrayList<com.belsatra.weixiao6351.view.customview.charting.c.n> yVals = new ArrayList<com.belsatra.weixiao6351.view.customview.charting.c.n>();
        // xVals and yVals are filled in the same order, so index i ties each label to its value.
        for (int i = 0; i < entity.data.size(); i++) {
            xVals.add(entity.data.get(i).x);
            yVals.add(new com.belsatra.weixiao6351.view.customview.charting.c.n(entity.data.get(i).y, i));
        }

        // create a dataset
        ArrayList<com.belsatra.weixiao6351.view.customview.charting.c.p> dataSets = new ArrayList<com.belsatra.weixiao6351.view.customview.charting.c.p>();
        com.belsatra.weixiao6351.view.customview.charting.c.p dataSet = new com.belsatra.weixiao6351.view.customview.charting.c.p(yVals, "1");
        dataSet.I();
        dataSet.b();
        dataSet.i();
        dataSet.a(Color.rgb(0, 0, 0));
        dataSet.d(Color.rgb(255, 255, 255));
        dataSet.s();
        dataSet.B();
        dataSet.f(Color.rgb(255, 255, 255));

        dataSets.add(dataSet); // add the datasets
        // create a data object with the datasets
        com.belsatra.weixiao6351.view.customview.charting.c.o data = new com.belsatra.weixiao6351.view.customview.charting.c.o(xVals, dataSets);

        holder.chart.setDescription("");
        holder.chart.setDrawGridBackground(false);

        //X.
        com.belsatra.weixiao6351.view.customview.charting.components.i xAxis = holder.chart.v();
        xAxis.a(com.belsatra.weixiao6351.view.customview.charting.components.j.BOTTOM);
        xAxis.a();
        xAxis.c();
        xAxis.a(Color.rgb(255, 198, 128));

        //Y.
        com.belsatra.weixiao6351.view.customview.charting.components.k yAxisLeft = holder.chart.u();

        // options.y is applied again on every bind, so a recycled view never keeps another
        // entity's values.
        yAxisLeft.b(entity.options.y.max);
        yAxisLeft.a(entity.options.y.min);

        yAxisLeft.a(isSmallScore);

        // set data
        holder.chart.setData(data);
        holder.chart.invalidate();

        holder.chart.H();
        holder.chart.setDescription("");

        return convertView;
    }

}
