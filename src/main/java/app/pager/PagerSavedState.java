/*
 * Saves a pager's position, scroll state and adapter state on top of the base view state, so they
 * can be restored later.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.m3_2;

public final class PagerSavedState extends View.BaseSavedState {

    public static final Creator<PagerSavedState> CREATOR = new m3_2(6);
    public int position;
    public int scrollState;
    public Parcelable adapterState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields are read in the order writeToParcel writes them: position, scroll state, then
        // adapter state. Changing one order without the other breaks restored state.
        this.position = parcel.readInt();
        this.scrollState = parcel.readInt();
        // The class loader is passed so adapter state of app-defined Parcelable types can be
        // rebuilt.
        this.adapterState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeInt(this.scrollState);
        parcel.writeParcelable(this.adapterState, flags);
    }
}
