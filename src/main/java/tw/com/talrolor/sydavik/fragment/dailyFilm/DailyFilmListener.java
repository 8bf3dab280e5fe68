/*
 * Sends refresh and result callbacks to DailyFilmFragment's static handlers for the held fragment.
 */
package tw.com.talrolor.sydavik.fragment.dailyFilm;

import refresh.RefreshListener;

import result.ResultData;
import result.ResultListener;

public final class DailyFilmListener implements RefreshListener, ResultListener {
    public final DailyFilmFragment fragment;
    public DailyFilmListener(DailyFilmFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onRefresh() {
        DailyFilmFragment.onRefreshRequested(fragment);
    }
    @Override public void onResult(Object o) {
        // The result must be a ResultData, or the cast throws ClassCastException, while null
        // passes through.
        DailyFilmFragment.onActivityResult(fragment, (ResultData) o);
    }
}
