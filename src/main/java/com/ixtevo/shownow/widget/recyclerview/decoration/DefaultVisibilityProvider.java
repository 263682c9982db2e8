/*
 * Visibility provider that answers false for every non-null parent. A null parent throws.
 */
package com.ixtevo.shownow.widget.recyclerview.decoration;

import androidx.recyclerview.widget.RecyclerView;

import i.j.b.Intrinsics;

public final class DefaultVisibilityProvider implements FlexibleDividerDecoration.VisibilityProvider {
   public boolean shouldShowDivider(int position, RecyclerView parent) {
      if (parent == null) {
         Intrinsics.a("parent");
         throw null;
      } else {
         return false;
      }
   }
}
