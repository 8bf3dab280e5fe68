package app.reflect

import java.lang.reflect.Method

/** Holder for methods that might not be accessible at runtime. */
object ThrowableMethods {
    /** Throwable#addSuppressed() method or null if it is not available on this platform. */
    val addSuppressedMethod: Method?
    init {
        // getMethods returns public methods only, inherited ones included.
        val all = Throwable::class.java.methods
        var addSuppressed: Method? = null
        var i = 0
        while (i < all.size) {
            val method = all[i]
            if (method.name == "addSuppressed") {
                val args = method.parameterTypes
                // Only the overload taking exactly one Throwable counts; if none matches,
                // addSuppressedMethod stays null.
                if (args.size == 1 && args[0] == Throwable::class.java) {
                    addSuppressed = method
                    break
                }
            }
            i++
        }
        // getSuppressed is searched as well, but the result is not kept
        i = 0
        while (i < all.size) {
            if (all[i].name == "getSuppressed") break
            i++
        }

        addSuppressedMethod = addSuppressed
    }
}
