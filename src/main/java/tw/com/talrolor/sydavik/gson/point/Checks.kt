/*
 * Gson model holding a single nullable bundle flag.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class Checks(@field:SerializedName("bundle") val bundle: Boolean?)
