package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syberix.doctor.R;

import c5.d_2;

/**
 * Stand-in for Material's NavigationView: a column of the visible items of the menu resource its
 * layout names in app:menu (items of sub-menus included); tapping one tells the listener set with
 * setNavigationItemSelectedListener.
 */
public class NavigationView extends LinearLayout {

    public final Menu menu;
    d_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        addItems(menu);
    }

    void addItems(Menu items) {
        // Each item becomes a bare text row with its icon, whereas Material's view lays items out
        // in a scrolling list with checked highlighting, sub-menu headers and an optional header
        // layout.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < items.size(); k++) {
            MenuItem item = items.getItem(k);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
            if (item.hasSubMenu()) {
                addItems(item.getSubMenu());
            }
        }
    }

    public void setNavigationItemSelectedListener(d_2 listener) {
        this.listener = listener;
    }
}
