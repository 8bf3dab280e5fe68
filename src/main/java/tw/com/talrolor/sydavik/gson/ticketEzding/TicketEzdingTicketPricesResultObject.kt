/*
 * Finds ticket prices in the Ticket_Price list by their plan type string, then picks one from the
 * logged-in member's paid status in LoginTool. Each plan getter scans the list again on every
 * access and returns the first match. It returns null when the list is null or holds no entry of
 * that type.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus

data class TicketEzdingTicketPricesResultObject(

    @SerializedName("Ticket_Price")
    val ticketPrice: List<TicketEzdingTicketPriceResultObject>?
){
    /**
     * An entry of type plan_b is the free member price, and when that type appears twice only the
     * first entry is returned.
     */
    val freeMemberPrice: TicketEzdingTicketPriceResultObject? get() {
        ticketPrice?.let {
            for(item in it){
                if(item.type == "plan_b")
                    return item
            }
        }
        return null
    }

    val noneMemberPrice: TicketEzdingTicketPriceResultObject? get() {
        ticketPrice?.let {
            for(item in it){
                if(item.type == "plan_a")
                    return item
            }
        }
        return null
    }

    val paidMemberPrice: TicketEzdingTicketPriceResultObject? get() {
        ticketPrice?.let {
            for(item in it){
                if(item.type == "plan_c")
                    return item
            }
        }
        return null
    }

    // Price matching the current member's paid status; any other status uses the free member price
    val ticketPriceForStatus: TicketEzdingTicketPriceResultObject? get() = when(LoginTool.paidStatus()){
        MemberPaidStatus.None -> noneMemberPrice
        MemberPaidStatus.Paid -> paidMemberPrice
        else -> freeMemberPrice
    }


}
