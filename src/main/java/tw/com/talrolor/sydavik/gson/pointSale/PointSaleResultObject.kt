/*
 * Holds the point store API reply: item lists, markets, message and status, read from JSON keys
 * named like each property.
 */
package tw.com.talrolor.sydavik.gson.pointSale

/**
 * API Response集點商店物件
 **/

data class PointSaleResultObject(
    val data: List<PointSaleDataResultObject>?,
    val points_tickets: List<PointSaleDataResultObject>?,
    val films: List<PointSaleFilmResultObject>?,
    val products: List<PointSaleProductResultObject>?,
    val ticket_packages: List<PointSaletTickePackagesResultObject>?,
    val specials: List<PointSpecialsResultObject>?,
    val markets: PointSaleMarketsResultObject,
    val message: String?,
    val status: String?
) {
    /**
     * True only when status is "200"; a null status gives false.
     */
    val isSuccess: Boolean
        get() = this.status.equals("200")
}
