/*
 * Parcelable cruise task holding a picture type string and two integers. A Parcel stores no field
 * names. So ScreenshotsCreator must read the fields in the same order that writeToParcel writes
 * them: PicType, then Interval, then SnapCnt.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

@Keep
data class CruiseScreenshotsTaskModel(var PicType: String = "", var Interval: Int = 0, var SnapCnt: Int = 0) : BaseCruiseTaskModel(),Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means that subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false
        other as CruiseScreenshotsTaskModel
        if (PicType != other.PicType) return false
        if (Interval != other.Interval) return false
        return SnapCnt == other.SnapCnt
    }

    override fun hashCode(): Int {
        // Example: PicType "" hashes to 0, so Interval 5 gives 5, and SnapCnt 2 then gives 31*5+2
        // = 157.
        var result = PicType.hashCode()
        result = 31 * result + Interval
        result = 31 * result + SnapCnt
        return result
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PicType)
        dest.writeInt(Interval)
        dest.writeInt(SnapCnt)
    }
    object ScreenshotsCreator : Parcelable.Creator<CruiseScreenshotsTaskModel> {
        override fun createFromParcel(parcel: Parcel): CruiseScreenshotsTaskModel {
            // The arguments are read in write order. The !! applies because readString returns a
            // nullable String, while PicType is non-null when written.
            return CruiseScreenshotsTaskModel(parcel.readString()!!,parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<CruiseScreenshotsTaskModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = ScreenshotsCreator
    }
}
