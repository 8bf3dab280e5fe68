/*
 * Checks two things the catalogue depends on: VodDao's search, lookup and upsert against a real
 * vod.db in the Robolectric sandbox, and VodTool's rule for when the cached catalogue must be
 * fetched again. tearDown drops the database instance and clears VodTool's static catalogue and
 * date, so each test starts with neither.
 */
package tw.com.talrolor.sydavik

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.vod.VodResultObject
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.GsonTool
import java.util.Calendar
import java.util.Locale

/** The rules the catalogue rests on: the vod.db queries and the one-day staleness of the cached catalogue. */
@RunWith(RobolectricTestRunner::class)
class VodDataTest {
    @After fun tearDown() {
        VodDatabase.destroyInstance()
        VodTool.vodObject = null
        VodTool.vodDate = 0L
    }

    /**
     * Fills the constructor positionally; only the id and the two names vary, and the second name
     * defaults to the first.
     */
    private fun item(id: String, cname: String, ename: String = cname) =
        VodItemResultObject(id, cname, ename, "", "", "", "0", "", "PG", "", "90", "", "2026-01-01", "", "", "",
            true, true, "", "", "0", "0", "[]")

    @Test
    fun vodDaoSearchesGetsByIdsAndUpserts() = runBlocking {
        val dao = VodDatabase.getInstance(RuntimeEnvironment.getApplication()).vodDao()
        dao.insertVods(listOf(item("1", "Night Runner"), item("2", "Harbour Lights", "Port"), item("3", "The Paper Kite")))

        // Search ignores case ("harbour" finds "Harbour Lights") and also matches the second name
        // ("Port").
        assertEquals(listOf("2"), dao.search("harbour").map { it.id })
        assertEquals(listOf("2"), dao.search("Port").map { it.id })
        assertTrue(dao.search("Nothing").isEmpty())

        // Ids with no row, like "9", are skipped; a set is compared because no order is promised.
        assertEquals(setOf("1", "3"), dao.get(listOf("1", "3", "9")).map { it.id }.toSet())
        assertNull(dao.get("9"))

        // Inserting an id that exists replaces its row, and adds no second one.
        dao.insertVod(item("2", "Harbour Lights (restored)"))
        assertEquals("Harbour Lights (restored)", dao.get("2")!!.cname)
        // The replaced id still leaves three rows.
        assertEquals(3, dao.getAll().size)
    }

    @Test
    fun theCachedCatalogueIsStaleAfterADay() {
        val now = Calendar.getInstance(Locale.TAIWAN).timeInMillis
        // A catalogue with status 200 counts as a usable answer.
        VodTool.vodObject = GsonTool.stringToObject<VodResultObject>("""{"status":"200","message":""}""")

        // One hour old: within a day, so no update is needed.
        VodTool.vodDate = now - 60 * 60 * 1000L
        assertFalse(VodTool.isOverDuration())
        assertFalse(VodTool.isRequireUpdate())

        // 25 hours old: past a day, so it is stale and must be fetched again.
        VodTool.vodDate = now - 25 * 60 * 60 * 1000L
        assertTrue(VodTool.isOverDuration())
        assertTrue(VodTool.isRequireUpdate())

        // markDataUpdated moves the date forward, so the same catalogue is fresh again.
        VodTool.markDataUpdated()
        assertFalse(VodTool.isRequireUpdate())

        // No catalogue, or one the server refused, needs fetching whatever the date.
        VodTool.vodObject = GsonTool.stringToObject<VodResultObject>("""{"status":"500","message":"down"}""")
        assertTrue(VodTool.isRequireUpdate())
        VodTool.vodObject = null
        assertTrue(VodTool.isRequireUpdate())
    }
}
