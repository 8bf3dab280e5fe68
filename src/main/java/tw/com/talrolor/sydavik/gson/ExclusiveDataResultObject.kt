/*
 * Describes one product record parsed by Gson, where @SerializedName maps snake_case JSON keys
 * onto camelCase properties and every field is nullable.
 */
package tw.com.talrolor.sydavik.gson

import java.util.HashMap

import com.google.gson.annotations.SerializedName

/**
 * Prices and quantity stay strings, so callers must parse them before any arithmetic; spec holds
 * string key-value pairs.
 */
data class ExclusiveDataResultObject(
    @SerializedName("anipass_check")
    val anipassCheck: String?, 
    @SerializedName("anipass_price")
    val anipassPrice: String?, 
    @SerializedName("bank_id")
    val bankId: String?, 
    val category: String?,
    val description: String?, 
    val hot: String?, 
    val id: String?, 
    val intro: String?, 
    val name: String?, 
    @SerializedName("pic_url_h")
    val picUrlH: String?, 
    @SerializedName("pic_url_v")
    val picUrlV: String?, 
    @SerializedName("pick_by")
    val pickBy: String?, 
    val price: String?, 
    @SerializedName("price_ori")
    val priceOri: String?, 
    @SerializedName("product_url")
    val productUrl: String?, 
    val qty: String?, 
    @SerializedName("short_name")
    val shortName: String?, 
    val spec: HashMap<String, String>?,
    val tag: String?, 
    val video: String?
)
