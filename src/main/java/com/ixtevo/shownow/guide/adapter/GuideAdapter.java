/*
 * Pager adapter with a fixed list of three guide pages built in the constructor. getCount reports
 * the list size, and getItem builds a GuideFragment for a position from the GuideEn at that index
 * through the fragment's companion factory.
 */
package com.ixtevo.shownow.guide.adapter;

import com.ixtevo.shownow.R;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixtevo.shownow.guide.GuideFragment;
import com.ixtevo.shownow.home.entity.GuideEn;

import kotlin.collections.CollectionsKt;
import i.j.b.Intrinsics;

import java.util.List;

public final class GuideAdapter extends FragmentPagerAdapter {
    /**
     * The order sets the page order. Only the last entry has its action flag set to true.
     */
    public final List<GuideEn> guides;

    @Override
    public int getCount() {
        return this.guides.size();
    }

    @Override
    public Fragment getItem(int position) {
        GuideFragment.Companion companion = GuideFragment.Companion;
        // FragmentPagerAdapter calls this only when the fragment for a position is not already in
        // the manager; an index outside 0 to 2 throws from List.get.
        return companion.newInstance(this.guides.get(position));
    }

    public GuideAdapter(@NonNull FragmentManager fm) {
        super(fm);
        if (fm == null) {
            Intrinsics.a("fm");
            throw null;
        }
        // The list is filled after super(fm). It holds title, description and background resources
        // for each page, with false, false, true as the action flags.
        this.guides = CollectionsKt.listOf(new GuideEn[]{new GuideEn(R.string.guide_title_1, R.string.guide_desc_1, R.drawable.bg_guide_action, false), new GuideEn(R.string.guide_title_2, R.string.guide_desc_2, R.drawable.bg_guide_safe, false), new GuideEn(R.string.guide_title_3, R.string.guide_desc_3, R.drawable.bg_guide_platform, true)});
    }
}
