/*
 * Keeps the name view of one parent-relationship row and the adapter that created it.
 */
package com.belsatra.weixiao6351.view.adapter;

import android.widget.TextView;

final class ParenthoodHolder {
    final ParenthoodAdapter owner;

    TextView nameView;

    ParenthoodHolder(ParenthoodAdapter owner) {
        this.owner = owner;
    }

}
