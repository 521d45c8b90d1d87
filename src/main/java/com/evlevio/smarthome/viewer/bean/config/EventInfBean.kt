/*
 * Holds one event's settings: its id, type, on/off flag, name and an optional list of algorithm
 * ids. Android can pass it between components through Parcel. The secondary constructor reads
 * fields back in the same order that writeToParcel writes them. Two beans are equal exactly when
 * their eventId is equal.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class EventInfBean(
        var eventId: Int = -1,
        var aiiotType: Int = -1,
        var openFlag: Int = -1,
        var name: String = "",
        var algorithmIdList: MutableList<AlgorithmIdBean>? = null
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order: three ints, the name, a presence flag, then a
     * count and that many AlgorithmIdBean entries.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                ArrayList<AlgorithmIdBean>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(AlgorithmIdBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    ) {
    }

    /**
     * Only a value of exactly 1 counts as open, so the default -1 reads as closed.
     */
    fun isOpen(): Boolean {
        return openFlag == 1
    }

    /**
     * The hash uses eventId alone, which matches equals, so a set keeps one bean per id even when
     * the names differ.
     */
    override fun hashCode(): Int {
        return eventId
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EventInfBean -> false
            eventId != other.eventId -> false
            else -> true
        }
    }

    /**
     * algorithmIdList is left out of this text.
     */
    override fun toString(): String {
        return "eventId:$eventId,aiIotType:$aiiotType,openFlag:$openFlag,name:$name"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(aiiotType)
        parcel.writeInt(openFlag)
        parcel.writeString(name)
        if (algorithmIdList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(algorithmIdList!!.size)
            algorithmIdList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventInfBean> {
        override fun createFromParcel(parcel: Parcel): EventInfBean {
            return EventInfBean(parcel)
        }

        override fun newArray(size: Int): Array<EventInfBean?> {
            return arrayOfNulls(size)
        }
    }
}
