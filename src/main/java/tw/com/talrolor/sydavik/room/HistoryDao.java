package tw.com.talrolor.sydavik.room;

import coroutines.Continuation2;

import tw.com.talrolor.sydavik.gson.HistoryObject;

/**
 * Every read and delete takes the user's uid along with any id.
 */
public interface HistoryDao {
    /**
     * Takes an array, so one call can insert several records.
     */
    Object insertHistory(HistoryObject[] histories, Continuation2 continuation);

    Object getUserHistories(String uid, Continuation2 continuation);

    Object getUserYTHistory(String uid, String id, Continuation2 continuation);

    Object getUserHistory(String uid, String id, Continuation2 continuation);

    Object deleteUserHistory(String uid, String id, Continuation2 continuation);
}
