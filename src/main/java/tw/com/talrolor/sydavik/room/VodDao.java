package tw.com.talrolor.sydavik.room;

import android.database.Cursor;

import java.util.Collection;
import java.util.List;

import coroutines.Continuation2;

import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject;

public interface VodDao {
    Object getAll(Continuation2 continuation);

    Object search(String keyword, Continuation2 continuation);

    /**
     * Returns the list directly with no continuation, so it blocks the calling thread.
     */
    List<VodItemResultObject> searchSync(String keyword);

    Object cleanAllData(Continuation2 continuation);

    Object insertVod(VodItemResultObject vod, Continuation2 continuation);

    Object insertVods(Collection<VodItemResultObject> vods, Continuation2 continuation);

    Object get(String id, Continuation2 continuation);

    Object get(Collection<String> idList, Continuation2 continuation);

    Object delete(String id, Continuation2 continuation);

    /**
     * The caller owns the returned Cursor and must close it.
     */
    Cursor contentProviderQuery(String query);
}
