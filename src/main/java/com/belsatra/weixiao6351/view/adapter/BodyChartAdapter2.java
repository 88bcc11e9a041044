/*
 * Renders each body-chart entity as one list row holding a title, a unit label and a chart whose
 * points come from the entity's data list. The list is held by reference and replaced through
 * setCharts, which also asks the list view to redraw. getView rebuilds the row's whole chart data
 * each time it is bound, so a recycled row never keeps points from an earlier entity. Row views
 * are reused through a holder stored in the view's tag.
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

public final class BodyChartAdapter2 extends BaseAdapter
{
    private Context context;
    /**
     * May be null, in which case getCount reports zero rows and getView is never asked for a
     * position.
     */
    private List<BodyChartEntity> charts;

    public BodyChartAdapter2(Context context1, List<BodyChartEntity> list)
    {
        context = context1;
        charts = list;
    }

    public final void setCharts(List<BodyChartEntity> list)
    {
        charts = list;
        notifyDataSetChanged();
    }

    public final int getCount()
    {
        int i;
        if (charts == null)
            i = 0;
        else
            i = charts.size();
        return i;
    }

    /**
     * Rows are not exposed as items: getItem always returns null and getItemId always returns 0,
     * so callers that need an entity must read it from their own list.
     */
    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        BarChartViewHolder barchartviewholder;
        // A null view means there is no row to recycle, so the layout is inflated once and its
        // holder kept in the tag; a reused row gets its holder back from the tag.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_body_compare_chart, null);
            barchartviewholder = new BarChartViewHolder(this, view, (byte)0);
            view.setTag(barchartviewholder);
        } else
        {
            barchartviewholder = (BarChartViewHolder)view.getTag();
        }
        BodyChartEntity bodychartentity = (BodyChartEntity)charts.get(i);
        barchartviewholder.titleView.setText(bodychartentity.title);
        barchartviewholder.unitView.setText(bodychartentity.unit);
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<ChartEntry> entries = new ArrayList<ChartEntry>();
        // Each data point becomes an x label plus an entry whose x index is its position, which
        // keeps labels and entries aligned; data [(a, 60), (b, 62)] gives labels [a, b] and
        // entries (60, 0) and (62, 1).
        for (int j = 0; j < bodychartentity.data.size(); j++)
        {
            xValues.add(bodychartentity.data.get(j).x);
            entries.add(new ChartEntry(bodychartentity.data.get(j).y, j));
        }

        ArrayList<ChartDataSet> arraylist = new ArrayList<ChartDataSet>();
        // A single data set labelled "1" carries all entries, and its line, circle and value
        // styles are applied after the colours are set.
        ChartDataSet chartdataset = new ChartDataSet(entries, "1");
        chartdataset.setColor(Color.rgb(0, 0, 0));
        chartdataset.setCircleColor(Color.rgb(255, 255, 255));
        chartdataset.applyLineStyle();
        chartdataset.applyCircleStyle();
        chartdataset.setValueTextColor(Color.rgb(255, 255, 255));
        chartdataset.applyValueStyle();
        arraylist.add(chartdataset);
        ChartData chartdata = new ChartData(xValues, arraylist);
        barchartviewholder.chart.setDescription("");
        barchartviewholder.chart.setDrawGridBackground(false);
        ChartXAxis xaxis = barchartviewholder.chart.getXAxis();
        xaxis.setPosition(XAxisPosition.BOTTOM);
        xaxis.applyGridStyle();
        xaxis.applyLabelStyle();
        xaxis.setAxisColor(Color.rgb(144, 232, 213));
        ChartYAxis yaxis = barchartviewholder.chart.getYAxis();
        // The y-axis range comes from the entity's own max and min, so each row's scale is set per
        // entity rather than shared across rows.
        yaxis.setAxisMaxValue(bodychartentity.max);
        yaxis.setAxisMinValue(bodychartentity.min);
        // Data is set only after both axes are configured, and the chart is then invalidated and
        // refreshed so a recycled chart view draws the new row.
        barchartviewholder.chart.setData(chartdata);
        barchartviewholder.chart.invalidate();
        barchartviewholder.chart.refreshChart();
        barchartviewholder.chart.setDescription("");
        return view;
    }
}
