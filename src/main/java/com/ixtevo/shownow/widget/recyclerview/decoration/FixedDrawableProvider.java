/*
 * Drawable provider that returns the one drawable it was given for every group index. All dividers
 * therefore share a single Drawable, and onDraw resets its bounds before each draw.
 */
package com.ixtevo.shownow.widget.recyclerview.decoration;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import i.j.b.Intrinsics;

public final class FixedDrawableProvider implements  FlexibleDividerDecoration.DrawableProvider {
   /**
    * May be null, for example when the theme defines no list divider. onDraw then draws nothing
    * for that divider.
    */
   public final Drawable drawable;

   public Drawable getDrawable(int groupIndex, RecyclerView parent) {
      if (parent == null) {
         Intrinsics.a("parent");
         throw null;
      } else {
         return this.drawable;
      }
   }

   public FixedDrawableProvider(Drawable drawable) {
      this.drawable = drawable;
   }
}
