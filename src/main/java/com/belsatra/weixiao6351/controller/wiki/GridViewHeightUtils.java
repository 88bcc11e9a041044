/*
 * Sets a GridView's layout height to cover all its rows. It measures the first item view and
 * multiplies its height by the number of rows for a column count. Each method leaves the grid
 * alone when the adapter is missing or empty. The methods differ in the column count and in the
 * spacing added per row.
 */
package com.belsatra.weixiao6351.controller.wiki;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public final class GridViewHeightUtils {
    public static void adjustHeightForFourColumns(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        if (adapter != null && adapter.getCount() != 0) {
            int count = grid.getCount();
            // Number of rows, rounded up
            int rows = count / 4;
            // For example, 9 items give 9 / 4 = 2 with a remainder of 1, so 3 rows.
            if (count % 4 > 0) {
                rows++;
            }

            int totalHeight = 0;
            // Only item 0 is built and measured, so every row is assumed to be as tall as the
            // first item.
            View listItem = adapter.getView(0, null, grid);
            if (listItem != null) {
                listItem.measure(0, 0);
                // Each row adds 4 and one 4 is taken back, so spacing falls only between rows: 3
                // rows of height 100 give 3 * 104 - 4 = 308.
                totalHeight = rows * (listItem.getMeasuredHeight() + 4);
                totalHeight -= 4;
            }

            // Padding is added even when the item view is null, which leaves a height of padding
            // alone.
            totalHeight += grid.getPaddingBottom();
            totalHeight += grid.getPaddingTop();

            ViewGroup.LayoutParams params = grid.getLayoutParams();
            // The existing LayoutParams object is changed and set back, so the grid requests a new
            // layout with the new height.
            params.height = totalHeight;
            grid.setLayoutParams(params);
        }
    }

    /**
     * columns must be positive, since the row count divides by it.
     */
    public static void adjustHeightForColumns(GridView grid, int columns) {
        ListAdapter adapter = grid.getAdapter();
        if (adapter != null && adapter.getCount() != 0) {
            int count = grid.getCount();
            // Number of rows, rounded up
            int rows = count / columns;
            if (count % columns > 0) {
                rows++;
            }

            int totalHeight = 0;
            View listItem = adapter.getView(0, null, grid);
            if (listItem != null) {
                listItem.measure(0, 0);
                // Here every row, the last included, adds 20: 7 items in 3 columns with height 50
                // give 3 rows and 3 * 70 = 210.
                totalHeight = rows * (listItem.getMeasuredHeight() + 20);
            }

            totalHeight += grid.getPaddingBottom();
            totalHeight += grid.getPaddingTop();

            ViewGroup.LayoutParams params = grid.getLayoutParams();
            params.height = totalHeight;
            grid.setLayoutParams(params);
        }
    }

    public static void adjustHeightForThreeColumns(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        if (adapter != null && adapter.getCount() != 0) {
            int count = grid.getCount();
            // Number of rows, rounded up
            int rows = count / 3;
            if (count % 3 > 0) {
                rows++;
            }

            int totalHeight = 0;
            View listItem = adapter.getView(0, null, grid);
            if (listItem != null) {
                listItem.measure(0, 0);
                // No spacing is added between rows in the three-column case, so 5 items of height
                // 60 give 2 * 60 = 120.
                totalHeight = rows * listItem.getMeasuredHeight();
            }

            totalHeight += grid.getPaddingBottom();
            totalHeight += grid.getPaddingTop();

            ViewGroup.LayoutParams params = grid.getLayoutParams();
            params.height = totalHeight;
            grid.setLayoutParams(params);
        }
    }
}
