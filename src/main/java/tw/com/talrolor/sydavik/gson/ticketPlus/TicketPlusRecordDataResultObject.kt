/*
 * Gson target for one record entry: SerializedName annotations map snake_case JSON keys such as
 * booking_id onto camelCase properties, while unannotated ones like cart, misc, seats and total
 * match by their own names.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key leaves null instead of breaking parsing; amounts,
 * times and statuses stay strings and seats is a list of strings, so callers must parse or compare
 * text themselves.
 */
data class TicketPlusRecordDataResultObject(@SerializedName("bg_id")val bgId:String?,
                                            @SerializedName("booking_id")val bookingId:String?,
                                            val cart:TicketPlusRecordCartResultObject?,
                                            @SerializedName("deliver_by")val deliverBy:String?,
                                            @SerializedName("deliver_status")val deliverStatus:String?,
                                            val ibon:String?,val id:String?,
                                            @SerializedName("insert_time")val insertTime:String?,
                                            val misc:TicketPlusRecordMiscResultObject?,
                                            val nominal:String?,
                                            @SerializedName("order_sn")val orderSn:String?,
                                            @SerializedName("pay_by")val payBy:String?,
                                            @SerializedName("pay_status")val payStatus:String?,
                                            val phase:String?,
                                            @SerializedName("pick_code")val pickCode:String?,
                                            @SerializedName("refund_status")val refundStatus:String?,
                                            val seats:ArrayList<String>?,val total:String?)
