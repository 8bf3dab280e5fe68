/*
 * Pairs a nullable name with a nullable value, both strings.
 */
package tw.com.talrolor.sydavik.gson.point

data class Spec(
    val name: String?,
    val value: String?
)
