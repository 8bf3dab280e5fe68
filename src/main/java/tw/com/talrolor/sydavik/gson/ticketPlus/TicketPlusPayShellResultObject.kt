/*
 * Pay reply pairing a function name with arguments that carry a status.
 */
package tw.com.talrolor.sydavik.gson.ticketPlus

import tw.com.talrolor.sydavik.gson.BaseResultObject

data class TicketPlusPayShellResultObject(val functionname:String?,val args:BaseResultObject?){
    fun isSuccess():Boolean{
        // Null args or any status other than the exact string "200" means failure.
        return args?.status=="200"
    }
}
