/*
 * Recreates a pager's PagerSavedState from a parcel when the kind is 6, and newArray gives the
 * matching typed array. Any other kind throws IllegalStateException from both methods.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

/**
 * Parcelable creators, one per kind. Kind 6 reads a pager's PagerSavedState.
 */
public final class m3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public m3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 6:
                return new PagerSavedState(parcel, classLoader);
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The form without a class loader passes null through to PagerSavedState.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new PagerSavedState[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }
}
