/*
 * Wraps a list of search keywords so they travel together as one item.
 */
package app.home.banner.model;

import com.ixtevo.shownow.search.entity.KeywordEn;

import java.util.List;

public final class KeywordItem {
    public List<KeywordEn> keywords;

    public KeywordItem(List<KeywordEn> keywords) {
        this.keywords = keywords;
    }
}
