/*
 * Supplies FlexibleDividerDecoration with one fixed divider colour for every row; the position
 * argument is ignored.
 */
package app.language.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.widget.recyclerview.decoration.FlexibleDividerDecoration;

import i.j.b.Intrinsics;

/**
 * 颜色分割线
 */
public final class ColorDividerProvider
        implements FlexibleDividerDecoration.ColorProvider {
    public final int color;

    public ColorDividerProvider(int color) {
        this.color = color;
    }


    @Override
    public int dividerColor(int position, RecyclerView recyclerView) {
        // A null parent is rejected: Intrinsics.a is called with the name and, should it return,
        // throw null raises a NullPointerException.
        if (recyclerView == null) {
            Intrinsics.a("parent");
            throw null;
        }
        return this.color;
    }
}
