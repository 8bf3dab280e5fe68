package tw.com.talrolor.sydavik.gson

//"popup": {"title": "title", "text": "text", "img_url": ""}
data class Popup(
    val title: String,
    val text: String,
    val img_url: String,
    val type: String? = null
)
