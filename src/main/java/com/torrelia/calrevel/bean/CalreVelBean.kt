/*
 * Sound-file record saved through LitePal and passed between components as a Parcelable. Equality
 * and hashing use only fileName, fileSize and uuid. Two beans that differ only in display name,
 * flags, type or account therefore match in sets, maps and list lookups. The field order in
 * writeToParcel must match the order read back in createFromParcel, slot for slot.
 */
package com.torrelia.calrevel.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport
import annotation.ParcelableModel

@Keep
@ParcelableModel
data class CalreVelBean(
    var fileName: String = "",
    var showFileName: String? = null,
    var fileSize: String = "",
    var isDefault: Boolean = false,
    var isSelect: Boolean = false,
    var uuid: String = "",
    var soundFileType: Int = -1,
    var account: String? = null
) : LitePalSupport(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalreVelBean) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        if (uuid != other.uuid) return false
        return true
    }

    /**
     * The hash is built from the same three fields as equals, so equal beans always give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = fileName?.hashCode() ?: 0
        result = 31 * result + (fileSize?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
    }

    /**
     * Passes straight through to LitePal's save, whose Boolean reports whether the row was stored.
     */
    override fun save(): Boolean {
        return super.save()
    }

    override fun toString(): String {
        return "CalreVelBean(fileName=$fileName, showFileName=$showFileName, fileSize=$fileSize, isDefault=$isDefault, isSelect=$isSelect, uuid=$uuid, soundFileType=$soundFileType, account=$account)"
    }

    override fun describeContents(): Int = 0

    /**
     * Order is fileName, showFileName, fileSize, isDefault, isSelect, uuid, soundFileType,
     * account. The two Booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(showFileName)
        dest.writeString(fileSize)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeString(uuid)
        dest.writeInt(soundFileType)
        dest.writeString(account)
    }

    companion object CREATOR : Parcelable.Creator<CalreVelBean> {
        /**
         * fileName, fileSize and uuid are asserted with !!, so a null in any of those slots
         * throws. Any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): CalreVelBean {
            return CalreVelBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CalreVelBean?> {
            return arrayOfNulls(size)
        }
    }
}
