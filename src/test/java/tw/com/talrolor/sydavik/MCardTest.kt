/*
 * Tests the member centre's M-card tab against the AppHost server. The "my M-card" list is fetched
 * from api/chat_card/collection, and the event page lists a strip of events, then an event's
 * banner and one row per stage. Exchanging a stage goes through a confirm dialog and updates
 * McardFuBaoTool's data. setUp and tearDown clear the card object and the event data and date, so
 * each test fetches again. row scrolls a list until the holder at a position is laid out, and
 * exchange presses a stage's button, confirms and returns the answering dialog's text.
 */
package tw.com.talrolor.sydavik

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.member.MemberCardAdapter
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberCardTool
import tw.com.talrolor.sydavik.fragment.member.MemberCenterTabFragment
import tw.com.talrolor.sydavik.other.mCard.manage.ManageCardAdapter
import tw.com.talrolor.sydavik.other.mCard.monopoly.McardFuBaoAdapter
import tw.com.talrolor.sydavik.tool.McardFuBaoTool

/** The member centre's M-card tab: "my M-cards" lists the member's cards from api/chat_card/collection; the stages of the member's M-card events are exchanged for their cards. */
@RunWith(RobolectricTestRunner::class)
class MCardTest {
    @Before fun setUp() { AppHost.startServer(); MemberCardTool.cardObject = null; McardFuBaoTool.clean(); McardFuBaoTool.mcardFuBaoDataDate = 0 }
    @After fun tearDown() {
        MemberCardTool.cardObject = null; McardFuBaoTool.clean(); McardFuBaoTool.mcardFuBaoDataDate = 0
        LoginTool.loginObject = null; AppHost.stopServer()
    }

    private fun row(list: RecyclerView, position: Int): android.view.View {
        // scrollToPosition only asks for a scroll; the holder appears after a later layout, which
        // is why the holder is polled for.
        list.scrollToPosition(position)
        check(AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun myMCardsListTheMembersCards() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val centre = MainSteps.openCentreTab(main, MemberCenterTabFragment.TabMyCard)
        var tabs: RecyclerView? = null
        check(AppHost.runUntil { tabs = MainSteps.list<ManageCardAdapter>(centre.view); (tabs?.adapter?.itemCount ?: 0) > 0 })
        // Each tab row is scrolled in and compared, as a TextView, with the my_m_card label. first
        // throws if no row matches.
        val mine = (0 until tabs!!.adapter!!.itemCount).first { (row(tabs!!, it) as TextView).text == main.getString(R.string.my_m_card) }
        MainSteps.clickRow(tabs!!, mine)
        var cards: RecyclerView? = null
        // The data gives this member two cards, and the list is waited on until both are bound.
        assertTrue(AppHost.runUntil { cards = MainSteps.list<MemberCardAdapter>(centre.view); (cards?.adapter?.itemCount ?: 0) == 2 })
        // The collection request must carry the member id.
        assertTrue(AppHost.server!!.requests().any { it.contains("api/chat_card/collection") && it.contains("gpm100001") })
        // The second card's name, read from its history_name view.
        assertEquals("Night Train card", row(cards!!, 1).findViewById<TextView>(R.id.history_name).text)
        AppHost.capture(main, "mcard-mine")
    }

    /** Presses a stage row's exchange button and confirms; returns the dialog text that answers. */
    private fun exchange(stage: android.view.View, answer: String): String {
        stage.findViewById<android.view.View>(R.id.fu_bao_item_exchange_button).performClick()
        // The confirm button is found in the newest dialog, the one the exchange button just
        // opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.fu_bao_confirm_button).performClick()
        var text = ""
        // The lazy message returns the last text read, so a failure shows what the dialog actually
        // said.
        check(AppHost.runUntil { MainSteps.dialogText().also { text = it }.contains(answer) }) { text }
        // Dismissing the answer leaves no stale text for the next dialogText call.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        return text
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the capture's 1080x1920, so the rows it shows are the ones laid out
    fun withTwoEventsTheMCardTabListsThemAndAStageIsExchangedForItsCards() {
        MainSteps.logIn() // a returning member: the start fetches the member's M-card events (two in the data)
        val main = MainSteps.startMain()
        val centre = MainSteps.openCentreTab(main, MemberCenterTabFragment.TabMyCard)
        var page: RecyclerView? = null
        // The page is waited on until it has all four rows described below.
        check(AppHost.runUntil { page = MainSteps.list<McardFuBaoAdapter>(centre.view); (page?.adapter?.itemCount ?: 0) == 4 })
        // row 0 is the strip of events, under the tabs; then the event's banner and its two stages
        val strip = row(page!!, 0) as RecyclerView
        // The strip is waited on until it has bound both events and has a height, so its child
        // views can be read.
        assertTrue(AppHost.runUntil { strip.childCount == 2 && strip.height > 0 })
        assertEquals("Festival cards", (MainSteps.find(strip.getChildAt(1)) { it.id == R.id.dcard_category_item_title } as TextView).text)
        // The events list ends above the M-card fragment area rather than overlapping it.
        assertTrue(main.findViewById<android.view.View>(R.id.recycler_m_card).bottom <= main.findViewById<android.view.View>(R.id.m_card_fragment).top)
        repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } // the rows fade in
        AppHost.capture(main, "mcard-fubao")

        // Row 2 is the event's first stage, and the answer must contain the collected text.
        assertTrue(exchange(row(page!!, 2), "stage collected").isNotEmpty())
        assertTrue(AppHost.runUntil { McardFuBaoTool.data()[0].stages!![0].isCollected })
        // After the exchange, the first stage's two cards report selfQty "0" and "1".
        assertEquals(listOf("0", "1"), McardFuBaoTool.data()[0].stages!![0].cards!!.map { it.selfQty })
        // The stage row is re-read through row until its button shows the collected label.
        assertTrue(AppHost.runUntil { (row(page!!, 2).findViewById<TextView>(R.id.fu_bao_item_exchange_button)).text == main.getString(R.string.collected) })
        (page!!.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        AppHost.capture(main, "mcard-fubao-stage")
        // Row 3 is the second stage; its answer names the missing cards, Projector and Director.
        assertTrue(exchange(row(page!!, 3), "cards missing").contains("Projector, Director"))
        // A refused exchange leaves the second stage uncollected.
        assertTrue(!McardFuBaoTool.data()[0].stages!![1].isCollected)
    }

    @Test
    fun withOneEventThePageShowsItsBannerThenEveryStageAndTheFirstIsExchanged() {
        // Removing the second event leaves one, so the page has three rows: a banner and two
        // stages, with no strip.
        AppHost.server!!.fuBao()["gpm100001"]!!.remove(1) // the member's one event, E1, with two stages
        MainSteps.logIn()
        val main = MainSteps.startMain()
        val centre = MainSteps.openCentreTab(main, MemberCenterTabFragment.TabMyCard)
        var page: RecyclerView? = null
        check(AppHost.runUntil { page = MainSteps.list<McardFuBaoAdapter>(centre.view); (page?.adapter?.itemCount ?: 0) == 3 })
        // This call only scrolls row 0 into view and waits for its holder; the next line checks
        // that holder's type.
        row(page!!, 0)
        assertTrue(page!!.findViewHolderForAdapterPosition(0) is McardFuBaoAdapter.BannerAdapter.ViewHolder)
        // Row 1 shows the first stage's pass count, "12" in the data.
        assertEquals("12", row(page!!, 1).findViewById<TextView>(R.id.fu_bao_item_pass_people).text) // the first stage, S1
        assertTrue(exchange(row(page!!, 1), "stage collected").isNotEmpty())
        assertTrue(AppHost.runUntil { McardFuBaoTool.data()[0].stages!![0].isCollected })
    }
}
