/*
 * Caches the name text, right icon and student layout of one homework completion row, plus its
 * owning adapter, for reuse through the row's tag.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class HomeworkCompletionViewHolder {

    final HomeworkCompletionAdapter adapter;

    TextView                        name;        // item名称
    ImageView                       rightIcon;   // 指向图标
    RelativeLayout                  student;

    HomeworkCompletionViewHolder(HomeworkCompletionAdapter adapter) {
        this.adapter = adapter;
    }

}
