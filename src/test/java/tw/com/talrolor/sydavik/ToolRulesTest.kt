package tw.com.talrolor.sydavik

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.HashTool
import java.io.File
import java.util.Calendar
import java.util.Locale

/** Rules the cached data and the billing record recovery rest on. */
@RunWith(RobolectricTestRunner::class)
class ToolRulesTest {
    private val savedDir = FileTool.fileDir
    @After fun tearDown() { FileTool.fileDir = savedDir; ApiTool.isDebug = false }

    /** The Base64 cache (points page, billing records): stored encoded under the name's md5, read back whole; blank deletes. */
    @Test
    fun base64CacheRoundTrip() {
        val dir = createTempDir()
        FileTool.fileDir = dir.path
        val json = """{"title":"點數商城","items":[""" + (1..20).joinToString(",") { """{"id":"$it","name":"兌換券 $it"}""" } + "]}"
        FileTool.writeFile("POINT", json, true)
        val stored = File(dir, HashTool.md5("POINT"))
        assertTrue(stored.readText().lines().size > 1)   // Base64.DEFAULT wraps its lines
        assertFalse(stored.readText().contains("點數"))
        assertEquals(json, FileTool.readFile("POINT", true))
        assertNotEquals(json, FileTool.readFile("POINT"))
        FileTool.writeFile("POINT", " ", true)
        assertFalse(stored.exists())
        assertEquals("", FileTool.readFile("POINT", true))
    }

    /** An unfinished purchase older than 76 hours (10 minutes when debugging) is past its pay deadline. */
    @Test
    fun billingPayDeadline() {
        fun ago(field: Int, amount: Int) = Calendar.getInstance(Locale.TAIWAN).apply { add(field, -amount) }
        assertFalse(DateTool.isOverBillingPayDeadline(ago(Calendar.HOUR_OF_DAY, 75)))
        assertTrue(DateTool.isOverBillingPayDeadline(ago(Calendar.HOUR_OF_DAY, 77)))
        ApiTool.isDebug = true
        assertFalse(DateTool.isOverBillingPayDeadline(ago(Calendar.MINUTE, 9)))
        assertTrue(DateTool.isOverBillingPayDeadline(ago(Calendar.MINUTE, 11)))
    }
}
