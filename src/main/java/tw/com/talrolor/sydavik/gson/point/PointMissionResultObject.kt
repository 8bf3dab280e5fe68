/*
 * Holds a mission entry and signs its points.
 */
package tw.com.talrolor.sydavik.gson.point

data class PointMissionResultObject(
    val name: String?,
    val operation: String?, //+運算 2：增加, 其餘：減少
    val points: String?
)
{

    /**
     * Only "2" gains; null or any other code deducts.
     */
    val isGain: Boolean
        get() = operation == "2"

    //點數根據+-運算取得對應正負號文字
    fun numText(): String {
        return (if (isGain) "+" else "-") + points
    }
}
