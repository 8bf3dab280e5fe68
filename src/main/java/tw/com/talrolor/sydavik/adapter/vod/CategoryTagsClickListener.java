/*
 * Sends a click on a category tag back to CategoryTagsAdapter, together with the tag string fixed
 * at construction. Kind 0 calls onTagClick and every other value calls onSelectedTagClick, so one
 * class serves both kinds of tag, chosen per listener.
 */
package tw.com.talrolor.sydavik.adapter.vod;

import android.view.View;

public final class CategoryTagsClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final String tag;
    public final CategoryTagsAdapter adapter;

    public CategoryTagsClickListener(CategoryTagsAdapter categoryTagsAdapter, String string, int n) {
        this.kind = n;
        this.adapter = categoryTagsAdapter;
        this.tag = string;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                String string = this.tag;
                CategoryTagsAdapter.onSelectedTagClick(this.adapter, string, view);
                break;
            }
            case 0: {
                String string = this.tag;
                CategoryTagsAdapter.onTagClick(this.adapter, string, view);
            }
        }
    }
}
