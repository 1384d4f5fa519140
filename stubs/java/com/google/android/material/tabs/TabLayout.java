package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

/**
 * Stand-in for Material's TabLayout: a row of text tabs sharing its width, the selected one fully
 * opaque; tapping a tab selects it and tells listener its position.
 */
public class TabLayout extends LinearLayout {

    public IntConsumer listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TextView newTab() {
        TextView tab = new TextView(getContext());
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setGravity(Gravity.CENTER);
        return tab;
    }

    public void addTab(TextView tab) {
        int position = getChildCount();
        tab.setOnClickListener(v -> {
            selectTab(position);
            if (listener != null) {
                listener.accept(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void selectTab(int position) {
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).setSelected(k == position);
            getChildAt(k).setAlpha(k == position ? 1f : 0.6f);
        }
    }
}
