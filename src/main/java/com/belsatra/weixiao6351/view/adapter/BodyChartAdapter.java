package com.belsatra.weixiao6351.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.BodyChartEntity;
import com.belsatra.weixiao6351.view.customview.charting.components.XAxis;
import com.belsatra.weixiao6351.view.customview.charting.components.XAxisPosition;
import com.belsatra.weixiao6351.view.customview.charting.components.YAxis;
import com.belsatra.weixiao6351.view.customview.charting.data.Entry;
import com.belsatra.weixiao6351.view.customview.charting.data.LineData;
import com.belsatra.weixiao6351.view.customview.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one line chart per BodyChartEntity, with that entity's title and unit above it.
 */
public final class BodyChartAdapter extends BaseAdapter {

    private Context context;
    private List<BodyChartEntity> chartData;

    public BodyChartAdapter(Context context, List<BodyChartEntity> chartData) {
        this.context = context;
        this.chartData = chartData;
    }

    /**
     * Unlike the other list setters, this one refreshes the list itself.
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
        // Items and ids are not exposed: getItem gives null and getItemId gives 0.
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

        BodyChartEntity entity = chartData.get(i);
        holder.title.setText(entity.title);
        holder.unit.setText(entity.unit);
        // The lists are rebuilt on every bind. entity.data must be non-null. Point j is plotted at
        // x index j, so label j and entry j stay paired; for example, three data points give
        // labels 0 to 2.
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        for (int j = 0; j < entity.data.size(); j++) {
            xVals.add(entity.data.get(j).x);
            yVals.add(new Entry(entity.data.get(j).y, j));
        }
        // create a dataset
        ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
        LineDataSet set1 = new LineDataSet(yVals, "1");
        set1.I();
        set1.b();
        set1.i();
        set1.a(Color.rgb(0, 0, 0));
        set1.d(Color.rgb(255, 255, 255));
        set1.s();
        set1.B();
        set1.f(Color.rgb(255, 255, 255));
        sets.add(set1);
        // create a data object with the datasets
        LineData data = new LineData(xVals, sets);
        holder.chart.setDescription("");
        holder.chart.setDrawGridBackground(false);
        XAxis xAxis = holder.chart.v();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.a();
        xAxis.c();
        xAxis.a(Color.rgb(144, 232, 213));
        YAxis yAxis = holder.chart.u();
        yAxis.b(entity.max);
        yAxis.a(entity.min);
        yAxis.a(false);
        // A recycled chart gets its data replaced on every bind, and invalidate forces the redraw.
        holder.chart.setData(data);
        holder.chart.invalidate();
        holder.chart.H();
        holder.chart.setDescription("");

        return view;
    }
}
