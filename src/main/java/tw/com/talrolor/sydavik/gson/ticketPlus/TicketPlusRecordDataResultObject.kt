package tw.com.talrolor.sydavik.gson.ticketPlus

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Annotated properties take their values from the snake_case JSON keys named in the annotation.
 * Unannotated ones use the property name itself, so renaming such a property changes the key it
 * reads. Every field is nullable, the statuses are raw strings, and seats may be null rather than
 * empty.
 */
data class TicketPlusRecordDataResultObject(@JsonNameAnnotation("bg_id")val bgId:String?,
                                            @JsonNameAnnotation("booking_id")val bookingId:String?,
                                            val cart:TicketPlusRecordCartResultObject?,
                                            @JsonNameAnnotation("deliver_by")val deliverBy:String?,
                                            @JsonNameAnnotation("deliver_status")val deliverStatus:String?,
                                            val ibon:String?,val id:String?,
                                            @JsonNameAnnotation("insert_time")val insertTime:String?,
                                            val misc:TicketPlusRecordMiscResultObject?,
                                            val nominal:String?,
                                            @JsonNameAnnotation("order_sn")val orderSn:String?,
                                            @JsonNameAnnotation("pay_by")val payBy:String?,
                                            @JsonNameAnnotation("pay_status")val payStatus:String?,
                                            val phase:String?,
                                            @JsonNameAnnotation("pick_code")val pickCode:String?,
                                            @JsonNameAnnotation("refund_status")val refundStatus:String?,
                                            val seats:ArrayList<String>?,val total:String?)
