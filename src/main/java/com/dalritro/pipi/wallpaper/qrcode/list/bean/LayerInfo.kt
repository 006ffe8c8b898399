/*
 * Carries a layer's h, t, w, x and y values, serializable through kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.dalritro.pipi.wallpaper.qrcode.list.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LayerInfo(
    var h: Int = 0,
    var t: Double = 0.0,
    var w: Int = 0,
    var x: Int = 0,
    var y: Int = 0
):Parcelable {
    companion object CREATOR : Parcelable.Creator<LayerInfo> {
        override fun createFromParcel(parcel: Parcel): LayerInfo {
            return LayerInfo(parcel)
        }

        override fun newArray(size: Int): Array<LayerInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields go out as h, t, w, x, y; the Parcel constructor reads them back in this same order
     * and types, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(h)
        dest.writeDouble(t)
        dest.writeInt(w)
        dest.writeInt(x)
        dest.writeInt(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel):this(parcel.readInt(), parcel.readDouble(), parcel.readInt(), parcel.readInt(), parcel.readInt())
}
