/*
 * Carries a remote-controller binding record through a Parcel between Android components. CREATOR
 * rebuilds it using the Parcel constructor, so that constructor and writeToParcel must keep one
 * field order.
 */
package com.alretra.drone.bean

import android.os.Parcel
import android.os.Parcelable

class DeviceRemote() : Parcelable {

    var id: Long = 0
    var remote_sn: String? = null
    var drone_sn: String? = null
    var bind_time: String? = null

    /**
     * The read order is id, bind_time, remote_sn, drone_sn, mirroring writeToParcel. Swapping two
     * reads would put strings into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        bind_time = parcel.readString()
        remote_sn = parcel.readString()
        drone_sn = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(bind_time)
        parcel.writeString(remote_sn)
        parcel.writeString(drone_sn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRemote> = object : Parcelable.Creator<DeviceRemote> {
            override fun createFromParcel(source: Parcel): DeviceRemote {
                return DeviceRemote(source)
            }

            override fun newArray(size: Int): Array<DeviceRemote?> {
                return arrayOfNulls(size)
            }
        }
    }


}
