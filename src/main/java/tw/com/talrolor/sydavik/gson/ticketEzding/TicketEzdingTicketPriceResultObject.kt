package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName as b_2

/**
 * Price and fee are text; type holds a plan code such as "plan_a", which selects the price.
 */
data class TicketEzdingTicketPriceResultObject(
    @b_2("Price")
    val price: String?,

    @b_2("Type")
    val type:String?,

    @b_2("Fee")
    val fee: String?,
)
