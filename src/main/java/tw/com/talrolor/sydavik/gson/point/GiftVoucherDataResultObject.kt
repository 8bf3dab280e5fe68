/*
 * Gson model of a voucher's serial, expiry, discount and name, all kept as nullable strings.
 */
package tw.com.talrolor.sydavik.gson.point

data class GiftVoucherDataResultObject(val sn: String?,
                                       val expireTime: String?,
                                       val discount: String?,
                                       val name: String?)
