/*
 * Fills the tag grid on the status editor from a CircleTagsEntity: it stores the tags, installs a
 * new adapter, sizes the grid to fit all rows, and sets the item click listener. showError
 * controls both the error toast and whether the tag scroll view is revealed, so a quiet load
 * leaves the view hidden.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.ResultCallback;
import com.belsatra.weixiao6351.controller.utils.ToastUtils;
import com.belsatra.weixiao6351.model.jentity.CircleTagsEntity;
import com.belsatra.weixiao6351.view.adapter.CircleTagsAdapter2;

final class TagsDisplayCallback implements ResultCallback {

    private final CircleUpdateStatusActivity activity;
    private final boolean showError;

    TagsDisplayCallback(CircleUpdateStatusActivity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public final void onResult(Object result) {
        // A non-tag result, including null, leaves the old tags and adapter in place.
        if (!(result instanceof CircleTagsEntity)) {
            if (showError) {
                ToastUtils.showToast(R.string.network_or_server_error);
            }
            return;
        }

        activity.tags = ((CircleTagsEntity) result).message;
        activity.tagAdapter = new CircleTagsAdapter2(activity, ((CircleTagsEntity) result).message);
        activity.tagsGrid.setAdapter(activity.tagAdapter);
        activity.tagAdapter.notifyDataSetChanged();

        // 按行数和子项高度设置GridView的高度
        GridView gridView = activity.tagsGrid;
        ListAdapter listAdapter = gridView.getAdapter();
        // Height is computed only when the adapter has items; an empty grid keeps its previous
        // layout height.
        if (listAdapter != null && listAdapter.getCount() != 0) {
            int count = gridView.getCount();
            int column = 3;                                                              //每行column数
            int rowCount;
            // Rows are rounded up over three columns: 7 tags give 7 / 3 = 2 plus 1 for the
            // remainder, so 3 rows.
            if (count % column > 0) {
                rowCount = count / column + 1;
            } else {
                rowCount = count / column;
            }
            // Only the first item is measured, with an unspecified size, and every row is assumed
            // to be that tall. For example, 3 rows of 40 px with 10 px top and bottom padding
            // request 140 px.
            View temp = listAdapter.getView(0, null, gridView);
            int totalHeight = 0;
            if (temp != null) {
                temp.measure(0, 0);
                totalHeight = rowCount * temp.getMeasuredHeight();                                     //统计所有子项的总高度
            }

            int requestedHeight = totalHeight + gridView.getPaddingBottom() + gridView.getPaddingTop();
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = requestedHeight;
            gridView.setLayoutParams(params);
        }

        activity.tagsGrid.setOnItemClickListener(activity.photoItemClickListener);

        if (showError) {
            activity.tagsScrollView.setVisibility(View.VISIBLE);
        }
    }
}
