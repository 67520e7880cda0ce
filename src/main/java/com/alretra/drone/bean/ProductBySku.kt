/*
 * Carries a product record with name, sku, cny, usd and gbp price strings and a url through a
 * Parcel. CREATOR rebuilds it via the Parcel constructor, which reads in the same order
 * writeToParcel writes.
 */
package com.alretra.drone.bean

import android.os.Parcel
import android.os.Parcelable

class ProductBySku() : Parcelable {

    var id: Long = 0
    var name: String? = null
    var sku: String? = null
    /**
     * Prices stay as strings per currency, so no numeric parsing or rounding happens here.
     */
    var cny: String? = null
    var usd: String? = null
    var gbp: String? = null
    var url: String? = null

    /**
     * The constructor is protected, so outside code obtains instances from a Parcel only through
     * CREATOR.
     */
    protected constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        sku = parcel.readString()
        cny = parcel.readString()
        usd = parcel.readString()
        gbp = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(cny)
        dest.writeString(usd)
        dest.writeString(gbp)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBySku> = object : Parcelable.Creator<ProductBySku> {
            override fun createFromParcel(source: Parcel): ProductBySku {
                return ProductBySku(source)
            }

            override fun newArray(size: Int): Array<ProductBySku?> {
                return arrayOfNulls(size)
            }
        }
    }

}
