/*
 * Describes one bound equipment item, including its lost status and optional nested remote,
 * product and order records, and moves it through a Parcel. The Parcel constructor and
 * writeToParcel mirror each other field by field and hand nested objects to their own Parcelable
 * code. Equality and hashing use the serial number alone.
 */
package com.alretra.drone.bean

import android.os.Parcel
import android.os.Parcelable

class MyEquipment() : Parcelable {

    var id: Long = 0
    var bind_time: String? = null
    var name: String? = null
    var sku: String? = null
    var email: String? = null
    var lost_time: String? = null
    var losted: Int = 0
    var ostype: String? = null
    var serial_number: String? = null
    var url: String? = null
    var remote: DeviceRemote? = null
    var product: ProductBySku? = null
    var order: OrderBean? = null

    /**
     * These list-state flags are parcelled with the data but left out of equals and hashCode.
     */
    var isSelect: Boolean = false
    var isAdd: Boolean = false

    protected constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        bind_time = parcel.readString()
        name = parcel.readString()
        sku = parcel.readString()
        email = parcel.readString()
        lost_time = parcel.readString()
        losted = parcel.readInt()
        ostype = parcel.readString()
        serial_number = parcel.readString()
        url = parcel.readString()
        // Each nested record was written with writeParcelable, which also stores its class name. A
        // null object comes back as null, and the given class loader resolves the class.
        remote = parcel.readParcelable(DeviceRemote::class.java.classLoader)
        product = parcel.readParcelable(ProductBySku::class.java.classLoader)
        order = parcel.readParcelable(OrderBean::class.java.classLoader)
        // Booleans travel as one byte each, 1 for true and 0 for false.
        isSelect = parcel.readByte() != 0.toByte()
        isAdd = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(bind_time)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(email)
        dest.writeString(lost_time)
        dest.writeInt(losted)
        dest.writeString(ostype)
        dest.writeString(serial_number)
        dest.writeString(url)
        dest.writeParcelable(remote, flags)
        dest.writeParcelable(product, flags)
        dest.writeParcelable(order, flags)
        dest.writeByte(if (isSelect) 1 else 0)
        dest.writeByte(if (isAdd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two items match when their serial_number strings are equal, so two items with null serials
     * also match. Every other field is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyEquipment) return false

        return serial_number == other.serial_number
    }

    /**
     * Returns 0 for a null serial, which stays consistent with equals treating null serials alike.
     */
    override fun hashCode(): Int {
        return if (serial_number != null) serial_number!!.hashCode() else 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyEquipment> = object : Parcelable.Creator<MyEquipment> {
            override fun createFromParcel(source: Parcel): MyEquipment {
                return MyEquipment(source)
            }

            override fun newArray(size: Int): Array<MyEquipment?> {
                return arrayOfNulls(size)
            }
        }
    }


}
