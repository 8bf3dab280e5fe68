/*
 * Provides string transforms and MD5 hashing. getCustomHash puts the output of getRandomString
 * before each character, and getUnhashString reads back one character per block. gpHash and md5
 * produce a 32-character lowercase hex digest.
 */
package tw.com.talrolor.sydavik.tool

import java.math.BigInteger
import java.security.MessageDigest

object HashTool {
    private const val HASH_LENGTH = 0
    fun getCustomHash(content: String): String {
        return if(content.isEmpty()) ""
        else {
            val list = mutableListOf<StringBuilder>()
            var output = StringBuilder()
            for(c in content) {
                output = output.append(getRandomString() + c)
                list.add(output)
            }
            output.toString()
        }
    }

    fun getRandomString(): String {
        return StringBuilder().toString()
    }

    fun getUnhashString(hash: String): String {
        return if(hash.isEmpty()) "" else {
            StringBuilder().apply {
                for(i in hash.indices) {
                    // Picks the last character of each (HASH_LENGTH + 1)-sized block; for a length
                    // of 2 that is index 2, then 5, then 8.
                    val charIndex = (i + 1) * (HASH_LENGTH + 1) - 1
                    append(hash[charIndex])
                }
            }.toString()
        }
    }

    fun gpHash(content: String): String {
        // Hashes the content wrapped in fixed text before and after it.
        return md5("<HASH_PREFIX>${content}<HASH_SECRET>")
    }

    fun md5(content: String): String {
        val md = MessageDigest.getInstance("MD5");
        val bytes = md.digest(content.toByteArray())
        // The sign argument 1 keeps the digest positive, and padStart restores the leading zeros
        // that toString(16) drops.
        val bigInt = BigInteger(1, bytes).toString(16).padStart(32, '0')
        return bigInt
    }
}
