/*
 * Compares a dotted minimum version against the build's own version and reports whether an update
 * is needed.
 */
package tw.com.talrolor.sydavik.tool

object UpdateTool {
    enum class UpdateResult {
        Update,
        Pass,
        Error
    }

    /**
     * Compares part by part as integers from the left, and the first differing part decides.
     * Against 3.15.0, minimum 3.16.0 gives Update, 3.9.9 gives Pass, and an equal version gives
     * Pass. A different part count, such as 3.15, or a non-numeric part gives Error.
     */
    @Suppress("SameParameterValue")
    fun requireUpdate(minVersion: String): UpdateResult {
        try {
            val minVerSet = mutableListOf<String>().let {
                it.addAll(minVersion.split("."))
                it
            }
            // Version of this build
            val curSet = mutableListOf<String>().let {
                it.addAll("3.15.0".split("."))
                it
            }
            val size = minVerSet.size
            return if (size != curSet.size) {
                UpdateResult.Error
            } else {
                for (i in 0 until size.coerceAtMost(curSet.size)) {
                    val minVer = minVerSet[i]
                    val curVer = curSet[i]
                    if (curVer.toInt() > minVer.toInt()) {
                        return UpdateResult.Pass
                    } else if (curVer.toInt() < minVer.toInt()) {
                        return UpdateResult.Update
                    }
                }
                return UpdateResult.Pass
            }
        } catch (e: Exception) {
            return UpdateResult.Error
        }
    }
}
