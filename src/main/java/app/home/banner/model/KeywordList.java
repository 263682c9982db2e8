package app.home.banner.model;

import com.ixtevo.shownow.search.entity.KeywordEn;

import java.util.List;

public final class KeywordList {
    /**
     * The list is stored by reference, so a null list or later changes by the caller show through.
     */
    public List<KeywordEn> keywords;

    public KeywordList(List<KeywordEn> keywords) {
        this.keywords = keywords;
    }
}
