/*
 * Holds one order record with contact, address, product, payment, return-shipment and
 * new_sn/operator fields, and moves it through a Parcel. The Parcel constructor must read exactly
 * the slot sequence writeToParcel writes, which mixes Long, String and Int slots. CREATOR is the
 * entry the framework uses to rebuild single instances and typed arrays.
 */
package com.alretra.drone.bean

import android.os.Parcel
import android.os.Parcelable

class OrderBean() : Parcelable {

    /**
     * id and product_id are the only Long fields and use writeLong/readLong. The other numeric
     * fields are Int.
     */
    var id: Long = 0
    var email: String? = null
    var email_address: String? = null
    var post_code: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var address: String? = null
    var phone: String? = null
    var create_time: String? = null
    var serial_number: String? = null
    var flight_log: Int = 0
    var product_id: Long = 0
    var product_name: String? = null
    var product_sku: String? = null
    var product_price: String? = null
    var orderid: String? = null
    var currency_type: String? = null
    var pay_method: String? = null
    var pay_time: String? = null
    var pay_money: String? = null
    var pay_status: Int = 0
    var send_email: Int = 0
    var done: Int = 0
    var back_express_company: String? = null
    var back_express_number: String? = null

    /**
     * These three fields are parcelled last, after done and the two express fields.
     */
    var new_sn: String? = null
    var operator: String? = null
    var operate_time: String? = null


    /**
     * Slots are read in writeToParcel's order, and the type matters as much as the position.
     * flight_log is an Int but product_id right after it is a Long, so reading one as the other
     * misaligns every later field.
     */
    protected constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        email = parcel.readString()
        email_address = parcel.readString()
        post_code = parcel.readString()
        country = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        address = parcel.readString()
        phone = parcel.readString()
        create_time = parcel.readString()
        serial_number = parcel.readString()
        flight_log = parcel.readInt()
        product_id = parcel.readLong()
        product_name = parcel.readString()
        product_sku = parcel.readString()
        product_price = parcel.readString()
        orderid = parcel.readString()
        currency_type = parcel.readString()
        pay_method = parcel.readString()
        pay_time = parcel.readString()
        pay_money = parcel.readString()
        pay_status = parcel.readInt()
        send_email = parcel.readInt()
        done = parcel.readInt()
        back_express_company = parcel.readString()
        back_express_number = parcel.readString()
        new_sn = parcel.readString()
        operator = parcel.readString()
        operate_time = parcel.readString()
    }

    /**
     * Adding a field means appending its write here and its read in the Parcel constructor at the
     * same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(email)
        dest.writeString(email_address)
        dest.writeString(post_code)
        dest.writeString(country)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeString(create_time)
        dest.writeString(serial_number)
        dest.writeInt(flight_log)
        dest.writeLong(product_id)
        dest.writeString(product_name)
        dest.writeString(product_sku)
        dest.writeString(product_price)
        dest.writeString(orderid)
        dest.writeString(currency_type)
        dest.writeString(pay_method)
        dest.writeString(pay_time)
        dest.writeString(pay_money)
        dest.writeInt(pay_status)
        dest.writeInt(send_email)
        dest.writeInt(done)
        dest.writeString(back_express_company)
        dest.writeString(back_express_number)
        dest.writeString(new_sn)
        dest.writeString(operator)
        dest.writeString(operate_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBean> = object : Parcelable.Creator<OrderBean> {
            // The parameter is written in backticks because in is a Kotlin keyword.
            override fun createFromParcel(`in`: Parcel): OrderBean {
                return OrderBean(`in`)
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects for typed-array creation.
            override fun newArray(size: Int): Array<OrderBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
