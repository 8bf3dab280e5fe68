package tw.com.talrolor.sydavik.room;

import android.database.Cursor;

import java.util.Collection;

import coroutines.Continuation2;

import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject;

public interface YoutubeDao {
    Object getAll(Continuation2 continuation);

    Object search(String keyword, Continuation2 continuation);

    Object cleanAllData(Continuation2 continuation);

    Object insertYT(YTItemResultObject vod, Continuation2 continuation);

    Object insertYTs(Collection<YTItemResultObject> vods, Continuation2 continuation);

    Object get(String id, Continuation2 continuation);

    /**
     * Batch form of get(String id), taking a collection of ids.
     */
    Object get(Collection<String> idList, Continuation2 continuation);

    Object delete(String id, Continuation2 continuation);

    /**
     * The caller owns the returned Cursor and must close it.
     */
    Cursor contentProviderQuery(String query);
}
