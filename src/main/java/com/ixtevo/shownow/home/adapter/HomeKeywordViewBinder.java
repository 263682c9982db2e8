/*
 * MultiType ItemViewBinder that shows a KeywordItem's hot search keywords inside one LinearLayout.
 * The holder inflates layout_home_keyword and, on creation, hands its status bar view to
 * StatusBarHelper. On each bind, a task is posted to the layout that removes the old children and
 * inflates one item_home_keyword view per KeywordEn. Special keywords get colors from their own
 * color strings or fixed fallbacks, and the other keywords get fixed colors.
 */
package com.ixtevo.shownow.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.R;
import com.ixtevo.shownow.base.App;
import com.ixtevo.shownow.search.entity.KeywordEn;

import me.drakeet.multitype.ItemViewBinder;

import i.j.b.Intrinsics;

import app.main.feature.home.ui.anim.HomeAnimHelper.StatusBarHelper;
import app.home.banner.model.KeywordItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 功能：展示首页搜索热词的项目
 */
public final class HomeKeywordViewBinder extends ItemViewBinder {
    /**
     * The root is inflated without attaching; the RecyclerView adds it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.a("inflater");
            throw null;
        }

        if (parent == null) {
            Intrinsics.a("parent");
            throw null;
        }

        View root = inflater.inflate(R.layout.layout_home_keyword, parent, false);
        Intrinsics.a(root, "root");
        return new HomeKeywordViewBinder.ViewHolder(root);
    }

    /**
     * data must be a KeywordItem and viewHolder must be this binder's ViewHolder, or the casts
     * throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data) {
        HomeKeywordViewBinder.ViewHolder holder = (HomeKeywordViewBinder.ViewHolder) viewHolder;
        KeywordItem item = (KeywordItem) data;
        if (holder == null) {
            Intrinsics.a("holder");
            throw null;
        }

        if (item == null) {
            Intrinsics.a("item");
            throw null;
        }

        final LinearLayout keywordLayout = holder.getKeywordLayout();
        // The posted task reads this list when it runs, not at bind time, so changes made to the
        // same list in between show up in the result.
        final List<KeywordEn> keywordList = item.keywords;
        // A null list and an empty list are handled the same way.
        final boolean isEmpty;
        if (keywordList != null) {
            if (!keywordList.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } else {
            isEmpty = true;
        }

        // With a null or empty list the clearing is posted too, so it runs after a fill that an
        // earlier bind posted.
        if (isEmpty) {
            keywordLayout.post(keywordLayout::removeAllViews);
        } else {
            // 有关键词，则进行了刷新
            keywordLayout.post(new Runnable() {
                @Override
                public final void run() {
                    // Clearing first means a repeated bind replaces the keyword views instead of
                    // adding to them.
                    keywordLayout.removeAllViews();

                    int i = 0;
                    for(int len = keywordList.size(); i < len; ++i) {
                        KeywordEn keyword = keywordList.get(i);
                        View view = LayoutInflater.from(keywordLayout.getContext()).inflate(R.layout.item_home_keyword, keywordLayout, false);
                        TextView keywordView = (TextView)view.findViewById(R.id.tvKeyword);
                        // For a special keyword, a color string that Color.parseColor rejects is
                        // ignored, so the color from the inflated layout stays. A null string
                        // falls back to the fixed orange color for text and to a drawable for the
                        // background.
                        if (keyword.isSpecial()) {
                            if (keyword.getFontColor() != null) {
                                try {
                                    keywordView.setTextColor(Color.parseColor(keyword.getFontColor()));
                                } catch (Exception ignored) {
                                    ;
                                }
                            } else {
                                keywordView.setTextColor(Color.parseColor("#ffa74e"));
                            }

                            if (keyword.getBackgroundColor() != null) {
                                try {
                                    view.setBackgroundColor(Color.parseColor(keyword.getBackgroundColor()));
                                } catch (Exception ignored) {
                                    ;
                                }
                            } else {
                                view.setBackgroundResource(R.drawable.emoji_kf_2);
                            }
                        } else {
                            // Non-special keywords always get the fixed dark text color and a
                            // fixed background drawable.
                            keywordView.setTextColor(Color.parseColor("#2c2c2c"));
                            view.setBackgroundResource(R.drawable.emoji_kf_20);
                        }

                        if (keywordView != null) {
                            keywordView.setText(keyword.getName());
                        }

                        // Views are added in list order, so the first keyword appears first in the
                        // layout.
                        keywordLayout.addView(view);
                    }

                }
            });
        }
    }

    /**
     * Both views are found once, when the holder is built, so binds do not search the item view
     * again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final View statusBar;
        @NotNull
        public final LinearLayout keywordLayout;

        @NotNull
        public final LinearLayout getKeywordLayout() {
            return this.keywordLayout;
        }

        /**
         * The views must exist in the inflated layout; ivStatusBar is used as a plain View and
         * llHoyKeyword must be a LinearLayout, or the cast throws.
         */
        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.a("itemView");
                throw null;
            }

            View view = itemView.findViewById(R.id.ivStatusBar);
            Intrinsics.a(view, "itemView.findViewById(R.id.ivStatusBar)");
            this.statusBar = view;
            view = itemView.findViewById(R.id.llHoyKeyword);
            Intrinsics.a(view, "itemView.findViewById(R.id.llHoyKeyword)");
            this.keywordLayout = (LinearLayout)view;
            // This runs once per holder, not on every bind, with the application instance passed
            // as the context.
            StatusBarHelper.INSTANCE.fitStatusBar(App.Companion.getInstance(), this.statusBar);
        }
    }
}
