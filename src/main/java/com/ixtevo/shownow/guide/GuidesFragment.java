/*
 * Shows the guide pages in a ViewPager fed by GuideAdapter, with a row of dot indicators under
 * them. onViewCreated adds one 8 dp dot per adapter page and makes the first one blue. After that,
 * onPageSelected turns the selected dot blue and the others gray, and it hides the whole row on
 * the last page. Views are found through a lazily built id-to-view map that onDestroyView empties,
 * so a later view hierarchy is looked up fresh. Companion.newInstance is the factory and gives the
 * fragment an empty arguments bundle.
 */
package com.ixtevo.shownow.guide;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.framework.base.BaseFragment;
import com.ixtevo.shownow.R;
import com.ixtevo.shownow.guide.adapter.GuideAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import i.j.b.Intrinsics;

import app.framework.ui.common.statusbar.StatusBarUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * 功能：引导页
 */
public final class GuidesFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Keys are boxed view ids. A lookup that finds nothing is stored as null, and since a null hit
     * counts as a miss, that id is searched again on the next call.
     */
    public HashMap viewCache;
    public static final GuidesFragment.Companion companion = new GuidesFragment.Companion((DefaultConstructorMarker)null);

    /**
     * Scroll state and scroll offsets are not needed; the dots react only to onPageSelected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * This relies on the dot row holding exactly one child per page, which onViewCreated sets up.
     * Example with three pages: selecting position 2 gives lastIndex 2, so the row is hidden even
     * though dot 2 turns blue; selecting position 1 shows the row with dot 1 blue.
     */
    @Override
    public void onPageSelected(int position) {
        LinearLayout dotLayout = (LinearLayout) this.findCachedViewById(R.id.llDotLayout);
        Intrinsics.a(dotLayout, "llDotLayout");
        int dotViewSize = dotLayout.getChildCount();
        LinearLayout llDotLayout = (LinearLayout)this.findCachedViewById(R.id.llDotLayout);
        Intrinsics.a(llDotLayout, "llDotLayout");
        LinearLayout _llDotLayout = (LinearLayout)this.findCachedViewById(R.id.llDotLayout);
        Intrinsics.a(_llDotLayout, "llDotLayout");
        int lastIndex = _llDotLayout.getChildCount() - 1;
        // 8 is View.GONE and 0 is View.VISIBLE, so the row takes up no space on the last page.
        byte visibility = (byte) (position == lastIndex ? 8 : 0);
        llDotLayout.setVisibility(visibility);

        // Every dot is reset on each selection, so the dot selected before goes back to gray
        // without being tracked.
        for(int i = 0; i < dotViewSize; ++i) {
            ((LinearLayout)this.findCachedViewById(R.id.llDotLayout)).getChildAt(i)
                    .setBackgroundResource(i == position ? R.drawable.blue_dot : R.drawable.gray_dot);
        }

    }

    /**
     * attachToRoot is false, so the container supplies only layout parameters; the fragment
     * manager attaches the returned view.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.a("inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_guides, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.a("view");
            throw null;
        }
        // The base class runs first; after that, views are looked up through the cache, which
        // needs getView to be non-null.
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setLightStatusBar(this.getMContext(), true);
        ViewPager vpGuide = (ViewPager)this.findCachedViewById(R.id.vpGuide);
        Intrinsics.a(vpGuide, "vpGuide");
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.a(childFragmentManager, "childFragmentManager");
        // The child fragment manager nests the page fragments inside this fragment, so their
        // lifecycle follows this one.
        vpGuide.setAdapter(new GuideAdapter(childFragmentManager));
        ((ViewPager)this.findCachedViewById(R.id.vpGuide)).addOnPageChangeListener(this);
        PagerAdapter adapter = vpGuide.getAdapter();
        if (adapter == null) {
            Intrinsics.b();
            throw null;
        }

        Intrinsics.a(adapter, "vpGuide.adapter!!");
        // The page count decides how many dots are built, and it keeps dot indexes lined up with
        // page positions.
        int pagerSize = adapter.getCount();

        for(int index = 0; index < pagerSize; ++index) {
            Context context = this.getMContext();
            ImageView imageView = new ImageView(context);
            Context appContext = this.getMContext().getApplicationContext();
            Intrinsics.a(appContext, "mContext.applicationContext");
            Resources resources = appContext.getResources();
            Intrinsics.a(resources, "context.resources");
            float density = resources.getDisplayMetrics().density;
            // Converts 8 dp to pixels with rounding. Example: density 2.75 gives 8 × 2.75 + 0.5 =
            // 22.5, which truncates to 22 px.
            int width = (int)(8.0F * density + 0.5F);
            int height = (int)(8.0F * density + 0.5F);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            // Page 0 is shown first, so its dot starts blue to match.
            int backgroundRes = index == 0 ? R.drawable.blue_dot : R.drawable.gray_dot;
            imageView.setBackgroundResource(backgroundRes);
            ((LinearLayout)this.findCachedViewById(R.id.llDotLayout)).addView(imageView);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    /**
     * The cache is emptied after the view is torn down, so later lookups never return views from
     * the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view, that is before onCreateView returns or after
     * onDestroyView; that kind of miss is not cached. The first hit per id runs findViewById and
     * every later hit reuses the result.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View viewCacheView = (View)this.viewCache.get(id);
        if (viewCacheView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            viewCacheView = rootView.findViewById(id);
            this.viewCache.put(id, viewCacheView);
        }
        return viewCacheView;
    }

    /** 伴生对象 */
    public final static class Companion {
        /**
         * The marker argument is ignored; the constructor does nothing.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /** 创建的实例 */
        @NotNull
        public final GuidesFragment newInstance() {
            Bundle bundle = new Bundle();
            GuidesFragment fragment = new GuidesFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
