package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Material's MaterialCalendar: d0 is its list of months.
 */
public class k_2 {

    public final RecyclerView d0;

    public k_2(RecyclerView months) {
        d0 = months;
    }
}
