/*
 * Holds a single bundle flag as a JSON boolean.
 */
package tw.com.talrolor.sydavik.gson

data class Checks(val bundle: Boolean)
