/*
 * Carries one integer as a Parcelable cruise task. writeToParcel writes it, and GarrisonCreator
 * reads it back to rebuild an equal instance. CREATOR exposes that reader to Android. Equality and
 * hashing look only at DWell.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

@Keep
data class CruiseGarrisonTaskModel(var DWell: Int = 0) : BaseCruiseTaskModel(),Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means that a subclass instance is never equal to this class.
        if (javaClass != other?.javaClass) return false
        other as CruiseGarrisonTaskModel
        return DWell == other.DWell
    }

    /**
     * Returning DWell directly keeps equal objects at equal hash codes.
     */
    override fun hashCode(): Int = DWell

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(DWell)
    }
    object GarrisonCreator : Parcelable.Creator<CruiseGarrisonTaskModel> {
        override fun createFromParcel(parcel: Parcel): CruiseGarrisonTaskModel {
            return CruiseGarrisonTaskModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CruiseGarrisonTaskModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = GarrisonCreator
    }
}
