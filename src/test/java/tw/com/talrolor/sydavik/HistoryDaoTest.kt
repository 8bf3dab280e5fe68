/*
 * Exercises history.db through HistoryDatabase's singleton and its historyDao, with suspend calls
 * run inside runBlocking. Rows are built by one helper with fixed filler fields. The tests check
 * three things: each member sees only their own rows, a second insert for the same member and
 * title replaces the first, and YouTube rows are looked up by member and youtubeId. tearDown
 * closes the database and drops the singleton, so each test opens a new instance.
 */
package tw.com.talrolor.sydavik

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tw.com.talrolor.sydavik.gson.HistoryObject
import tw.com.talrolor.sydavik.room.HistoryDatabase

/** The history.db queries the watch history rests on: per member, upsert by member and title, YouTube rows by youtubeId. */
@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {
    /**
     * Closing before destroyInstance releases the open database before the singleton is dropped.
     */
    @After fun tearDown() {
        HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).close()
        HistoryDatabase.destroyInstance()
    }

    /**
     * A HistoryObject for a member and vod id with the given resume position; the title is "t"
     * plus the vod id, and the YouTube id is empty unless yt is given.
     */
    private fun row(member: String, vod: String, position: Long, time: Long, yt: String = "") =
        HistoryObject(member, vod, yt, "t$vod", "", "PG", "2026/1/1", position, time)

    @Test
    fun historiesArePerMemberUpsertedAndDeleted() = runBlocking {
        val dao = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao()
        dao.insertHistory(row("m1", "1001", 10, 3), row("m1", "1002", 20, 1), row("m2", "1001", 30, 2))
        // A second row for m1 and 1002 replaces the first: m1 still has two rows, and 1002's
        // resume position is now 25, not 20.
        dao.insertHistory(row("m1", "1002", 25, 5))

        assertEquals(listOf("1001" to 10L, "1002" to 25L), dao.getUserHistories("m1").map { it.vodId to it.resumePosition })
        assertEquals(30L, dao.getUserHistory("m2", "1001")!!.resumePosition)
        assertNull(dao.getUserHistory("m2", "1002"))

        // Deletes only m1's row for 1001; m2's row for the same title stays.
        dao.deleteUserHistory("m1", "1001")
        assertEquals(listOf("1002"), dao.getUserHistories("m1").map { it.vodId })
        assertEquals(listOf("1001"), dao.getUserHistories("m2").map { it.vodId })
    }

    @Test
    fun youtubeRowsAreFoundByTheirYoutubeId() = runBlocking {
        val dao = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication()).historyDao()
        // A YouTube row is stored with vod id "-7" and found through its youtubeId; the same id
        // under m2 gives null.
        dao.insertHistory(row("m1", "-7", 42, 1, yt = "abcDEF"), row("m1", "1001", 5, 2))
        assertEquals("-7", dao.getUserYTHistory("m1", "abcDEF")!!.vodId)
        assertNull(dao.getUserYTHistory("m2", "abcDEF"))
    }
}
