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

/** The member centre's M-card tab: "my M-cards" lists the member's cards from api/chat_card/collection. */
@RunWith(RobolectricTestRunner::class)
class MCardTest {
    @Before fun setUp() { AppHost.startServer(); MemberCardTool.cardObject = null }
    @After fun tearDown() { MemberCardTool.cardObject = null; LoginTool.loginObject = null; AppHost.stopServer() }

    private fun row(list: RecyclerView, position: Int): android.view.View {
        list.scrollToPosition(position)
        check(AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun myMCardsListTheMembersCards() {
        val main = MainSteps.startMain()
        MainSteps.logIn()
        val centre = MainSteps.openCentreTab(main, MemberCenterTabFragment.TabMyCard)
        var tabs: RecyclerView? = null
        check(AppHost.runUntil { tabs = MainSteps.list<ManageCardAdapter>(centre.view); (tabs?.adapter?.itemCount ?: 0) > 0 })
        val mine = (0 until tabs!!.adapter!!.itemCount).first { (row(tabs!!, it) as TextView).text == main.getString(R.string.my_m_card) }
        MainSteps.clickRow(tabs!!, mine)
        var cards: RecyclerView? = null
        assertTrue(AppHost.runUntil { cards = MainSteps.list<MemberCardAdapter>(centre.view); (cards?.adapter?.itemCount ?: 0) == 2 })
        assertTrue(AppHost.server!!.requests().any { it.contains("api/chat_card/collection") && it.contains("gpm100001") })
        assertEquals("Night Train card", row(cards!!, 1).findViewById<TextView>(R.id.history_name).text)
    }
}
