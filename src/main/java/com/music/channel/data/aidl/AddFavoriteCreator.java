/*
 * Rebuilds AddFavorite objects from a Parcel through the Parcel constructor and creates
 * AddFavorite arrays of the requested size.
 */
package com.music.channel.data.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class AddFavoriteCreator implements Parcelable.Creator<AddFavorite> {
    public AddFavorite createFromParcel(Parcel in) {
        return new AddFavorite(in);
    }

    public AddFavorite[] newArray(int size) {
        return new AddFavorite[size];
    }
}
