/*
 * Gathers small independent helpers. They add library-computed tag sizes to caller-supplied sizes,
 * give text labels for small integer codes, and join their arguments into strings in order. They
 * also translate between View visibility constants and integer states, and read bytes through a
 * kind-1 MultiCallbackAdapter. The functions share no state, so they can be called in any order.
 */
package app.fragment

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.MultiCallbackAdapter
import com.google.ads.interactivemedia.v3.internal.zzabw
import com.google.android.gms.internal.atv_ads_framework.zzcv
import com.google.android.gms.internal.cast.zzru
import d2.w_2
import qa.s0_2

@Suppress("FunctionNaming")


fun computeSizeWithTag(fieldNumber: Int, tagSize: Int, dataSize: Int): Int {
    // The result is the tag size of fieldNumber plus both sizes, with no check for Int overflow.
    return zzru.zzx(fieldNumber) + tagSize + dataSize
}

/**
 * Any code other than 1 or 2, including 0, yields the four-letter text "null", not a null
 * reference.
 */
fun getSecurityProtocolName(protocol: Int): String = when (protocol) {
    1 -> "TLS"
    2 -> "PLAINTEXT"
    else -> "null"
}

fun getDirectionName(direction: Int): String = when (direction) {
    1 -> "INBOUND"
    2 -> "OUTBOUND"
    else -> "null"
}

fun getViewModelFromProvider(
    provider: androidx.lifecycle.x0_2,
    modelClass: kotlin.jvm.internal.d_2,
    extras: r1.c_2,
): androidx.lifecycle.v0_2 = provider.v(com.bumptech.glide.c_2.q(modelClass), extras)

fun readBytesResult(
    obj: a4.o,
    buffer: ByteArray,
    length: Int,
): a4.c_2 {
    val p = s0_2.p()
    // Reads length bytes from offset 0 of buffer. Each delivered value reaches p through the
    // kind-1 adapter's a method, and p.i() then builds the returned value.
    obj.v(buffer, 0, length, a4.n_2.c, MultiCallbackAdapter(p, 1))
    return a4.c_2(p.i())
}

fun applyVisibilityState(
    state: Int,
    view: View,
) {
    // The state is first mapped through t.f_2.c. Result 0 detaches the view, while 1, 3 and 2 set
    // VISIBLE, INVISIBLE and GONE. Any other result leaves the view untouched, and the toString
    // results are discarded.
    when (t.f_2.c(state)) {
        0 -> {
            val container = view.parent as ViewGroup?
            if (container != null) {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    view.toString()
                    container.toString()
                }
                // A view with no parent is left as it is.
                container.removeView(view)
            }
        }
        1 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) { view.toString() }
            view.visibility = View.VISIBLE
        }
        3 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) { view.toString() }
            view.visibility = View.INVISIBLE
        }
        2 -> {
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) { view.toString() }
            view.visibility = View.GONE
        }
    }
}

fun visibilityToState(visibility: Int): Int = when (visibility) {
    // Other visibility values throw IllegalArgumentException, so only the three View constants are
    // accepted.
    View.VISIBLE -> 2
    View.INVISIBLE -> 4
    View.GONE -> 3
    else -> throw IllegalArgumentException("Unknown visibility $visibility")
}

fun getTransitionState(view: View): Int {
    // A VISIBLE view with alpha 0 reports 4, the same state as INVISIBLE; at alpha 0.5 it reports
    // 2.
    if (view.alpha == 0f && view.visibility == View.VISIBLE) return 4
    return visibilityToState(view.visibility)
}

fun sizeOfVarint(
    fieldNumber: Int,
    value: Int,
    dataSize: Int,
): Int {
    return zzabw.zzw(fieldNumber) + value + dataSize
}

fun computeSizeFourFields(
    fieldNum1: Int,
    val2: Int,
    val3: Int,
    val4: Int,
): Int {
    return androidx.datastore.preferences.protobuf.k_2.M(fieldNum1) + val2 + val3 + val4
}

fun combineHash(baseHash: Int, multiplier: Int, string: String): Int {
    // The hash is added before multiplying, and the result wraps on Int overflow.
    return (baseHash + string.hashCode()) * multiplier
}

fun getFromEnd(i: Int, chapters: ArrayList<*>): Any? {
    // Counts back from the end: i = 1 returns the last element, while i = 0 or i above size throws
    // IndexOutOfBoundsException.
    return chapters[chapters.size - i]
}

fun concatWithSeparators(
    i: Int,
    i1: Int,
    s: String,
    s1: String,
): String {
    // Parts are joined in the order s, i, s1, i1, so "a", 1, "-", 2 gives "a1-2".
    val sb = StringBuilder(s)
    sb.append(i)
    sb.append(s1)
    sb.append(i1)
    return sb.toString()
}

fun appendInt(i: Int, s: String): String {
    val sb = StringBuilder(s)
    sb.append(i)
    return sb.toString()
}

fun appendExceptionLabel(rv: RecyclerView, sb: StringBuilder): String {
    sb.append(rv.exceptionLabel())
    return sb.toString()
}

fun appendFragment(s: String, fragment: androidx.fragment.app.b0_2, s2: String): String {
    val sb = StringBuilder(s)
    sb.append(fragment)
    sb.append(s2)
    return sb.toString()
}

fun concatTwo(s: String, fragmentId: String): String {
    val sb = StringBuilder(s)
    sb.append(fragmentId)
    return sb.toString()
}

fun concatThree(
    prefix: String,
    id: String,
    suffix: String,
): String {
    val sb = StringBuilder(prefix)
    sb.append(id)
    sb.append(suffix)
    return sb.toString()
}

fun appendLongAndString(
    sb: StringBuilder,
    l: Long,
    s3: String,
): String {
    sb.append(l)
    sb.append(s3)
    return sb.toString()
}

fun buildIntSegment(
    first: Int,
    prefix: String,
    suffix: String,
): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(first)
    sb.append(suffix)
    return sb
}

fun concatFive(
    prefix: String,
    id: String,
    separator: String,
    divider: String,
    msg: String,
): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(id)
    sb.append(separator)
    sb.append(divider)
    sb.append(msg)
    return sb
}

fun requireAllInts(v1: Int, v2: Int, v3: Int, v4: Int, v5: Int) {
    // Each argument goes to w_2.L in order, and the results are discarded.
    w_2.L(v1)
    w_2.L(v2)
    w_2.L(v3)
    w_2.L(v4)
    w_2.L(v5)
}

fun throwClassCast(obj: Any?) {
    // Throws for every argument, null included.
    throw ClassCastException()
}

fun appendFourStrings(
    sb: StringBuilder,
    s1: String,
    s2: String,
    s3: String,
    s4: String,
) {
    sb.append(s1)
    sb.append(s2)
    sb.append(s3)
    sb.append(s4)
}

fun ensureNull(g: pf.g_2?) {
    // Only null passes; any non-null value throws.
    if (g != null) throw ClassCastException()
}

fun computeHalfDoubled(
    current: Int,
    total: Int,
    accumulator: Int,
): Int {
    // The division truncates before doubling: current 7 and total 2 give 3, then 6 plus
    // accumulator. A total of 0 throws ArithmeticException.
    val progress: Int = current / total
    val progressSquared: Int = progress + progress
    return progressSquared + accumulator
}

fun scaleAndOffset(
    current: Int,
    min: Int,
    total: Int,
    accumulator: Int,
): Int {
    // Multiplies before dividing: 5, 3 and 2 give 15 / 2 = 7 plus accumulator. The product can
    // overflow Int.
    val progress: Int = current * min / total
    val progressDouble: Int = progress + accumulator
    return progressDouble
}

fun sizeWithTagThree(
    field: Int,
    value1: Int,
    value2: Int,
): Int {
    return zzcv.zzx(field) + value1 + value2
}

fun sizeWithTagFour(
    field: Int,
    value1: Int,
    value2: Int,
    value3: Int,
): Int {
    // The result is the tag size of field plus all three values.
    return zzcv.zzx(field) + value1 + value2 + value3
}
