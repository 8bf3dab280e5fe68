/*
 * Handles clicks in a search category list by handing the adapter, a keyword and a list of items
 * to SearchCategoryAdapter. Kind 0 calls onCategoryClick with the list as given, and any other
 * kind calls onMoreClick.
 */
package tw.com.talrolor.sydavik.adapter.search;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SearchCategoryClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final String keyword;
    public final List items;
    public final SearchCategoryAdapter adapter;

    public SearchCategoryClickListener(SearchCategoryAdapter searchCategoryAdapter, String string, List list, int n) {
        this.kind = n;
        this.adapter = searchCategoryAdapter;
        this.keyword = string;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                String string = this.keyword;
                // The more handler takes an ArrayList, so in this branch the stored list must be
                // an ArrayList or the cast throws ClassCastException. Other List types work only
                // for kind 0.
                ArrayList list = (ArrayList) this.items;
                SearchCategoryAdapter.onMoreClick(this.adapter, string, list, view);
                break;
            }
            case 0: {
                String string = this.keyword;
                List list = this.items;
                SearchCategoryAdapter.onCategoryClick(this.adapter, string, list, view);
            }
        }
    }
}
