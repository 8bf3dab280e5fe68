/*
 * Anonymous-style Gson TypeToken subclass that keeps the generic type List<? extends
 * YTItemListResultObject>, which erasure would otherwise lose.
 */
package tw.com.talrolor.sydavik.room;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.com.talrolor.sydavik.gson.youtube.YTItemListResultObject;

public final class Converters$toYTItemList$listType$1 extends TypeToken<List<? extends YTItemListResultObject>> {
}
