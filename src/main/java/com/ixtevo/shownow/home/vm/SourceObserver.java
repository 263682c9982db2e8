/*
 * Forwards changes from the keyword source (type 0) and the banner source (type 1) to
 * HomeViewModel.mergeItems, which rebuilds the combined home list. The target must be a
 * HomeViewModel. Any other type value throws a NullPointerException on the first change.
 */
package com.ixtevo.shownow.home.vm;

import androidx.lifecycle.Observer;

import app.home.banner.model.BannerItem;
import app.home.banner.model.KeywordItem;

public final class SourceObserver implements Observer {

    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object t) {
        int currentType = this.type;
        switch (currentType) {
            case 0:
                KeywordItem keywords = (KeywordItem) t;
                HomeViewModel.mergeItems((HomeViewModel) this.target);
                break;
            case 1:
                BannerItem banners = (BannerItem) t;
                HomeViewModel.mergeItems((HomeViewModel) this.target);
                break;
            default:
                throw null;
        }
    }

    public SourceObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
