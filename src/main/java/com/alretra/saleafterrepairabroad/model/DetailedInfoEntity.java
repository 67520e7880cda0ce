/*
 * Plain data holder for a response made of an int code, a message and one nested DataBean record.
 * That record carries customer, address, payment, shipping and product fields. Every member is a
 * private field with a public getter and setter, and no method contains logic or validation. Both
 * classes implement Serializable, so a whole instance, including its DataBean, can be serialized.
 * UserInfoFragment receives this type as an EventBus event and reads getData plus the realname,
 * phone, country and address_detail getters.
 */
package com.alretra.saleafterrepairabroad.model;

import java.io.Serializable;

public class DetailedInfoEntity implements Serializable {

    /**
     * Defaults to 0 when never set; no range is enforced here.
     */
    private int code;
    private String message;
    /**
     * May be null; UserInfoFragment checks for that before reading any DataBean field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every holder of this entity.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing entity. It must implement
     * Serializable itself, because serializing the outer data field would otherwise fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * Fields typed Object accept a value of any type; readers must check and cast what they
         * get back.
         */
        private Object comment;
        private Object transaction_id;
        /**
         * Shown by UserInfoFragment after its address label.
         */
        private String country;
        private String address_detail;
        private String loss_images;
        /**
         * Dates and times in this class are held as Strings and are never parsed here.
         */
        private String received_date;
        /**
         * The int flag and id fields default to 0 when never set, so an unset value cannot be told
         * apart from an explicit 0.
         */
        private int back_type;
        private int pay_sms;
        private int pay_email;
        private int express_sms;
        private String loss_date;
        private Object realorderid;
        /**
         * Read by UserInfoFragment for its name and phone lines.
         */
        private String realname;
        private String phone;
        private String q_details;
        private String received_images;
        private String received_remark;
        private String email;
        /**
         * Stored as a String, unlike the int id above it.
         */
        private String repair_id;
        private int uid;
        /**
         * Money amounts are Strings with no arithmetic in this class; any parsing is left to
         * callers.
         */
        private String discount;
        private String payprice;
        private String product_name;
        private int ispay;
        private Object paytime;
        private Object paytype;
        private String loss_remark;
        private String price_description;
        private String storage_place;
        private String total;
        private int product_model;
        private String check_number;
        private int done;
        private int full_parts;
        private int shopping_channel_id;
        private Object shopping_date;
        private String back_parts_desc;
        private int qid;
        private String express_number;
        private String create_time;
        private String back_express_company;
        private String back_express_number;
        private int back_confirm_email;

        /**
         * Getters return the field as stored, and setters overwrite it with no checks, so null
         * Strings are accepted.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getProduct_model() {
            return product_model;
        }

        public void setProduct_model(int product_model) {
            this.product_model = product_model;
        }

        public String getCheck_number() {
            return check_number;
        }

        public void setCheck_number(String check_number) {
            this.check_number = check_number;
        }

        public int getFull_parts() {
            return full_parts;
        }

        public void setFull_parts(int full_parts) {
            this.full_parts = full_parts;
        }

        public String getBack_parts_desc() {
            return back_parts_desc;
        }

        public void setBack_parts_desc(String back_parts_desc) {
            this.back_parts_desc = back_parts_desc;
        }

        public int getShopping_channel_id() {
            return shopping_channel_id;
        }

        public void setShopping_channel_id(int shopping_channel_id) {
            this.shopping_channel_id = shopping_channel_id;
        }

        /**
         * Returns whatever Object was stored, possibly null, with no conversion.
         */
        public Object getShopping_date() {
            return shopping_date;
        }

        public void setShopping_date(Object shopping_date) {
            this.shopping_date = shopping_date;
        }

        public int getQid() {
            return qid;
        }

        public void setQid(int qid) {
            this.qid = qid;
        }

        public String getQ_details() {
            return q_details;
        }

        public void setQ_details(String q_details) {
            this.q_details = q_details;
        }

        public String getExpress_number() {
            return express_number;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBack_express_company() {
            return back_express_company;
        }

        public void setBack_express_company(String back_express_company) {
            this.back_express_company = back_express_company;
        }

        public String getBack_express_number() {
            return back_express_number;
        }

        public void setBack_express_number(String back_express_number) {
            this.back_express_number = back_express_number;
        }

        public int getBack_confirm_email() {
            return back_confirm_email;
        }

        public void setBack_confirm_email(int back_confirm_email) {
            this.back_confirm_email = back_confirm_email;
        }

        /**
         * Used by updateData in UserInfoFragment.
         */
        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Used by updateData in UserInfoFragment as the address line.
         */
        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Used by updateData in UserInfoFragment as the detailed address line.
         */
        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public int getBack_type() {
            return back_type;
        }

        public void setBack_type(int back_type) {
            this.back_type = back_type;
        }

        public Object getComment() {
            return comment;
        }

        public void setComment(Object comment) {
            this.comment = comment;
        }

        public String getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(String repair_id) {
            this.repair_id = repair_id;
        }

        public String getReceived_images() {
            return received_images;
        }

        public void setReceived_images(String received_images) {
            this.received_images = received_images;
        }

        public String getReceived_remark() {
            return received_remark;
        }

        public void setReceived_remark(String received_remark) {
            this.received_remark = received_remark;
        }

        public String getReceived_date() {
            return received_date;
        }

        public void setReceived_date(String received_date) {
            this.received_date = received_date;
        }

        /**
         * Image fields are single Strings; no splitting into separate entries happens here.
         */
        public String getLoss_images() {
            return loss_images;
        }

        public void setLoss_images(String loss_images) {
            this.loss_images = loss_images;
        }

        public String getLoss_remark() {
            return loss_remark;
        }

        public void setLoss_remark(String loss_remark) {
            this.loss_remark = loss_remark;
        }

        public String getLoss_date() {
            return loss_date;
        }

        public void setLoss_date(String loss_date) {
            this.loss_date = loss_date;
        }

        public int getPay_email() {
            return pay_email;
        }

        public void setPay_email(int pay_email) {
            this.pay_email = pay_email;
        }

        public int getPay_sms() {
            return pay_sms;
        }

        public void setPay_sms(int pay_sms) {
            this.pay_sms = pay_sms;
        }

        public int getExpress_sms() {
            return express_sms;
        }

        public void setExpress_sms(int express_sms) {
            this.express_sms = express_sms;
        }

        public Object getPaytype() {
            return paytype;
        }

        public void setPaytype(Object paytype) {
            this.paytype = paytype;
        }

        public Object getRealorderid() {
            return realorderid;
        }

        public void setRealorderid(Object realorderid) {
            this.realorderid = realorderid;
        }

        /**
         * Returned as a raw int; this class gives no meaning to particular values.
         */
        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public Object getPaytime() {
            return paytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public String getPayprice() {
            return payprice;
        }

        public void setPayprice(String payprice) {
            this.payprice = payprice;
        }

        public Object getTransaction_id() {
            return transaction_id;
        }

        public void setTransaction_id(Object transaction_id) {
            this.transaction_id = transaction_id;
        }

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPrice_description() {
            return price_description;
        }

        public void setPrice_description(String price_description) {
            this.price_description = price_description;
        }

        public String getStorage_place() {
            return storage_place;
        }

        public void setStorage_place(String storage_place) {
            this.storage_place = storage_place;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
