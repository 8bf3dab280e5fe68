package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus

/**
 * Per-product ibon fees of a movie; null when the server sends none.
 */
data class TicketEzdingProductObject(
    @SerializedName("ibon_fee") val IbonFee: Int?,
    @SerializedName("ibon_fee_2") val ibonFee_2: Int?,
    val id: String?,
    val name: String?,
    @SerializedName("english_title") val englishTitle: String?,
    val price: String?,
    @SerializedName("none_member_price") val noneMemberPrice: String?,
    @SerializedName("free_member_price") val freeMemberPrice: String?,
    @SerializedName("paid_member_price") val paidMemberPrice: String?,
    @SerializedName("plus_max") val plusMax: String?
) {
    /** The price of the member's paid status, as TicketPlusDataResultObject.ticketPrice. */
    val ticketPrice: String?
        get() = when (LoginTool.paidStatus()) {
            MemberPaidStatus.Paid -> paidMemberPrice
            MemberPaidStatus.None -> noneMemberPrice
            else -> freeMemberPrice
        }
}
