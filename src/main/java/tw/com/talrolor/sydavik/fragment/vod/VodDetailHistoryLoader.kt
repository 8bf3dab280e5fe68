package tw.com.talrolor.sydavik.fragment.vod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.room.HistoryDatabase

// Looks up the member's saved history for the current item, then updates the UI on the main thread.
internal suspend fun VodDetailFragment.loadHistory() {
  val historyDatabase = HistoryDatabase.getInstance(requireContext())
  val historyDao = historyDatabase.historyDao()
  val userId = LoginTool.memberId()
  // With no current item, the lookup still runs using an empty media id.
  val mediaId = vodItem?.id ?: ""
  val vodHistory = historyDao.getUserHistory(userId, mediaId)
  withContext(Dispatchers.Main) {
    if (vodHistory == null) fetchDrmFromStart(this@loadHistory) else fetchDrmFromHistory(this@loadHistory, vodHistory)
  }
}
