package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

/**
 * bundle may be null, so callers must treat null apart from false.
 */
data class Checks(@field:b_2("bundle") val bundle: Boolean?)
