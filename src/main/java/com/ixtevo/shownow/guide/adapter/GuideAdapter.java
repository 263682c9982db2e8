package com.ixtevo.shownow.guide.adapter;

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
    public final List<GuideEn> guides;

    @Override
    public int getCount() {
        // One page per guide entry, and GuidesFragment creates one indicator dot per page.
        return this.guides.size();
    }

    @Override
    public Fragment getItem(int position) {
        GuideFragment.Companion companion = GuideFragment.Companion;
        return companion.newInstance(this.guides.get(position));
    }

    public GuideAdapter(@NonNull FragmentManager fm) {
        super(fm);
        if (fm == null) {
            Intrinsics.a("fm");
            throw null;
        }
        // Three fixed guide pages. Only the last one has isShowAction set to true.
        this.guides = CollectionsKt.listOf(new GuideEn[]{new GuideEn(2131755144, 2131755143, 2131230822, false), new GuideEn(2131755146, 2131755145, 2131230824, false), new GuideEn(2131755142, 2131755141, 2131230823, true)});
    }
}
