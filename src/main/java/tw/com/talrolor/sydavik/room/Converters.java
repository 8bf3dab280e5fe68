/*
 * Converts a list of YTItemListResultObject to a JSON string and back, using a new Gson instance
 * on each call; the reverse direction uses the TypeToken class to recover the element type.
 */
package tw.com.talrolor.sydavik.room;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;

import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject;

public final class Converters {

    public final String fromYTItemList(List<YTItemListResultObject> data) {
        return (new Gson()).toJson(data);
    }

    public final List<YTItemListResultObject> toYTItemList(String value) {
        // getType gives the full List type, so Gson builds YTItemListResultObject elements rather
        // than generic maps.
        Type listType = new Converters$toYTItemList$listType$1().getType();

        return
                (List<YTItemListResultObject>)
                        (new Gson()).fromJson(value, listType);
    }
}
