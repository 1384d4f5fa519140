/*
 * Extends DiseaseAdapter to tint rows by position. After the parent builds each row view,
 * positions 1 to 17 get one of six background colors. Position 0 and positions from 18 onward
 * return the parent's view untouched.
 */
package ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import symptom.DiseaseAdapter;

/**
 * Custom adapter which colors list rows in bands depending on the row position. */
public final class ColorBandAdapter extends DiseaseAdapter {

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        // The parent builds or reuses the row view. Only its background is changed here.
        view = super.getView(pos, view, parent);
        final int backgroundColor;
        // Bands by position, for example: 1 is yellow, 2 to 7 yellow-green, 8 to 10 orange, 11 to
        // 13 teal, 14 and 15 violet, 16 and 17 blue.
        switch (pos) {

            case 1: backgroundColor = Color.rgb(242,225,63);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: backgroundColor = Color.rgb(204,219,56);
                break;
            case 8:
            case 9:
            case 10: backgroundColor = Color.rgb(219,128,61);
                break;
            case 11:
            case 12:
            case 13: backgroundColor = Color.rgb(57,215,170);
                break;
            case 14:
            case 15: backgroundColor = Color.rgb(203,126,216);
                break;
            case 16:
            case 17: backgroundColor = Color.rgb(112,129,214);
                break;
            // Returns early so that no background color is set for rows outside the bands.
            default: return view;
        }
        view.setBackgroundColor(backgroundColor);
        return view;
    }

    /**
     * No-argument constructor that passes null for the context, groups and images.
     */
    protected ColorBandAdapter() {
        super((Context) null, (String[]) null, (int[]) null);
    }

    public ColorBandAdapter(Context context, String[] groups, int[] images) {
        super(context, groups, images);
    }
}
