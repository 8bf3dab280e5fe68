/*
 * Pairs nullable order arguments with a nullable function name string.
 */
package tw.com.talrolor.sydavik.gson.ticketEzding

data class TicketEzdingSeatShellObject(val args: TicketEzdingOrderResultObject?, val functionname: String?)
