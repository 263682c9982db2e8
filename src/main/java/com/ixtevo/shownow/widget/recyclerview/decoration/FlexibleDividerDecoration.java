/*
 * Base item decoration that draws one divider per item in a list, or one per row in a grid. The
 * constructor copies its settings from a Builder and picks COLOR mode when a color provider is
 * set; otherwise it picks DRAWABLE mode, with a theme drawable as the fallback. getItemOffsets and
 * onDraw both turn adapter positions into group indices through getGroupIndex. Unless
 * showLastDivider is set, both skip the trailing group counted by getGroupSize. Geometry is left
 * to the subclass's computeOffsets and getBounds.
 */
package com.ixtevo.shownow.widget.recyclerview.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerSizeProvider;
import app.ui.divider.DividerSpanProvider;

import i.j.b.Intrinsics;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
   /**
    * Attribute array passed to obtainStyledAttributes for the fallback drawable. getDrawable(0)
    * reads its only entry.
    */
   public static final int[] DIVIDER_ATTRS = new int[]{16843284};
   /**
    * The constructor sets only DRAWABLE or COLOR, and onDraw switches on this value.
    */
   public DividerType dividerType;
   public FlexibleDividerDecoration.ColorProvider colorProvider;
   public FlexibleDividerDecoration.DrawableProvider drawableProvider;
   public FlexibleDividerDecoration.SizeProvider sizeProvider;
   /**
    * Created only in COLOR mode, so it stays null in DRAWABLE mode.
    */
   public Paint paint;
   public boolean skipFirst;
   /**
    * When false, the items of the last group get no offset and no divider.
    */
   public boolean showLastDivider;
   public FlexibleDividerDecoration.VisibilityProvider visibilityProvider;

   public FlexibleDividerDecoration(FlexibleDividerDecoration.Builder<?> builder) {
      if (builder == null) {
         Intrinsics.a("builder");
         throw null;
      } else {
         // A color provider takes precedence: if the builder holds both, its drawable provider is
         // ignored.
         this.dividerType = DividerType.DRAWABLE;
         FlexibleDividerDecoration.ColorProvider builderColorProvider = builder.colorProvider;
         if (builderColorProvider != null) {
            this.dividerType = DividerType.COLOR;
            this.colorProvider = builderColorProvider;
            this.paint = new Paint();
            this.sizeProvider = builder.sizeProvider;
            // COLOR mode always ends up with a non-null size provider, because onDraw reads a
            // stroke width from it. DRAWABLE mode keeps the builder's value, which may be null.
            if (this.sizeProvider == null) {
               this.sizeProvider = new DividerSpanProvider();
            }
         } else {
            this.dividerType = DividerType.DRAWABLE;
            FlexibleDividerDecoration.DrawableProvider builderDrawableProvider = builder.drawableProvider;
            if (builderDrawableProvider == null) {
               // Fall back to the theme's list divider drawable
               TypedArray a = builder.mContext.obtainStyledAttributes(DIVIDER_ATTRS);
               Drawable divider = a.getDrawable(0);
               a.recycle();
               builderDrawableProvider = new FixedDrawableProvider(divider);
            }

            this.drawableProvider = builderDrawableProvider;
            this.sizeProvider = builder.sizeProvider;
         }

         this.visibilityProvider = builder.visibilityProvider;
         this.showLastDivider = builder.showLastDivider;
         this.skipFirst = builder.skipFirst;
      }
   }

   /**
    * Subclass returns the divider rectangle for a child. In DRAWABLE mode it becomes the
    * drawable's bounds. In COLOR mode its top-left and bottom-right corners are the line's
    * endpoints.
    */
   public abstract Rect getBounds(int type, RecyclerView parent, View view);

   /**
    * Subclass fills outRect with the space to reserve for the divider of the given group.
    */
   public abstract void computeOffsets(Rect outRect, int type, RecyclerView parent);

   /**
    * True only for a LinearLayoutManager, or a subclass such as GridLayoutManager, that is set to
    * reverse layout. Any other layout manager, or none, gives false.
    */
   public final boolean isReverseLayout(RecyclerView parent) {
      if (parent == null) {
         Intrinsics.a("parent");
         throw null;
      } else {
         RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
         boolean reverseLayout = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager)layoutManager).getReverseLayout();
         return reverseLayout;
      }
   }

   @Override
   public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
      if (rect == null) {
         Intrinsics.a("rect");
         throw null;
      } else if (v == null) {
         Intrinsics.a("v");
         throw null;
      } else if (parent == null) {
         Intrinsics.a("parent");
         throw null;
      } else if (state == null) {
         Intrinsics.a("state");
         throw null;
      } else {
         int position = parent.getChildAdapterPosition(v);
         RecyclerView.Adapter adapter = parent.getAdapter();
         // Unlike onDraw, this path throws when no adapter is attached.
         if (adapter == null) {
            Intrinsics.b();
            throw null;
         } else {
            Intrinsics.a(adapter, "parent.adapter!!");
            int itemCount = adapter.getItemCount();
            int lastItemsCount = this.getGroupSize(parent);
            // Example: 11 items in a 3-column grid with span size 1. The last row starts at
            // position 9, so lastItemsCount is 2 and positions 9 and 10 keep an empty rect. In a
            // linear list only the final item is skipped.
            if (!this.showLastDivider && position >= itemCount - lastItemsCount) {
               return;
            }

            // Offsets are computed per group, so every cell in one grid row passes the same index
            // to computeOffsets.
            int groupIndex = this.getGroupIndex(position, parent);
            // The visibility result is not consulted here
            ((DefaultVisibilityProvider)this.visibilityProvider).shouldShowDivider(groupIndex, parent);
            this.computeOffsets(rect, groupIndex, parent);
         }
      }
   }

   @Override
   public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      if (c == null) {
         Intrinsics.a("c");
         throw null;
      } else if (parent == null) {
         Intrinsics.a("parent");
         throw null;
      } else if (state == null) {
         Intrinsics.a("state");
         throw null;
      } else {
         RecyclerView.Adapter adapter = parent.getAdapter();
         // With no adapter, nothing is drawn.
         if (adapter != null) {
            Intrinsics.a(adapter, "parent.adapter ?: return");
            int adapterItemCount = adapter.getItemCount();
            int lastItemsCount = this.getGroupSize(parent);
            // Holds the adapter position of the last child handled. It starts at -1 so the first
            // child always passes.
            int dividerPosition = -1;
            int i = 0;

            for(int childCount = parent.getChildCount(); i < childCount; ++i) {
               View child = parent.getChildAt(i);
               int adapterPosition = parent.getChildAdapterPosition(child);
               // dividerPosition is updated whether or not a divider was drawn. A child is
               // therefore skipped only when its position is lower than that of an earlier child
               // in child order.
               if (adapterPosition >= dividerPosition) {
                  if (this.showLastDivider || adapterPosition < adapterItemCount - lastItemsCount) {
                     // Only the first span of a grid row draws a divider
                     boolean skipDivider = false;
                     if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager)parent.getLayoutManager();
                        if (gridLayoutManager == null) {
                           Intrinsics.b();
                           throw null;
                        }

                        // Only a row's first span draws. With 3 columns and span size 1, position
                        // 4 has span index 1 and is skipped, while position 3 (index 0) draws that
                        // row's divider.
                        skipDivider = gridLayoutManager.getSpanSizeLookup().getSpanIndex(adapterPosition, gridLayoutManager.getSpanCount()) > 0;
                     }

                     if (!skipDivider) {
                        int groupIndex = this.getGroupIndex(adapterPosition, parent);
                        // The visibility result is not consulted here
                        ((DefaultVisibilityProvider)this.visibilityProvider).shouldShowDivider(groupIndex, parent);
                        Intrinsics.a(child, "child");
                        Rect bounds = this.getBounds(groupIndex, parent, child);
                        switch(this.dividerType) {
                        case DRAWABLE: {
                           FlexibleDividerDecoration.DrawableProvider provider = this.drawableProvider;
                           if (provider == null) {
                              Intrinsics.b();
                              throw null;
                           }

                           Drawable dr = ((FixedDrawableProvider)provider).getDrawable(groupIndex, parent);
                           // TypedArray.getDrawable returns null when the theme lacks the
                           // attribute, so this check keeps a missing drawable from throwing.
                           if (dr != null) {
                              dr.setBounds(bounds);
                           }

                           if (dr != null) {
                              dr.draw(c);
                           }

                           break;
                        }
                        // The constructor never sets PAINT, so this branch is reached only if
                        // dividerType is assigned from outside, and it then throws.
                        case PAINT:
                           Intrinsics.b();
                           throw null;
                        case COLOR: {
                           Paint linePaint = this.paint;
                           if (linePaint == null) {
                              Intrinsics.b();
                              throw null;
                           }

                           FlexibleDividerDecoration.ColorProvider lineColorProvider = this.colorProvider;
                           if (lineColorProvider == null) {
                              Intrinsics.b();
                              throw null;
                           }

                           // The color is asked of the color provider per group.
                           linePaint.setColor(lineColorProvider.dividerColor(groupIndex, parent));
                           linePaint = this.paint;
                           if (linePaint == null) {
                              Intrinsics.b();
                              throw null;
                           }

                           FlexibleDividerDecoration.SizeProvider lineSizeProvider = this.sizeProvider;
                           if (lineSizeProvider == null) {
                              Intrinsics.b();
                              throw null;
                           }

                           // The width is asked of the size provider per group; a size of 2 gives
                           // a 2px stroke.
                           linePaint.setStrokeWidth((float)lineSizeProvider.getSize(groupIndex, parent));
                           float left = (float)bounds.left;
                           float top = (float)bounds.top;
                           float right = (float)bounds.right;
                           float bottom = (float)bounds.bottom;
                           linePaint = this.paint;
                           if (linePaint == null) {
                              Intrinsics.b();
                              throw null;
                           }

                           // The line runs from the top-left to the bottom-right corner of bounds.
                           // It is horizontal only when top equals bottom, and vertical only when
                           // left equals right.
                           c.drawLine(left, top, right, bottom, linePaint);
                           break;
                        }
                        default:
                           break;
                        }
                     }
                  }

                  dividerPosition = adapterPosition;
               }
            }
         }
      }
   }

   public final DividerType getDividerType() {
      return this.dividerType;
   }

   public final FlexibleDividerDecoration.DrawableProvider getDrawableProvider() {
      return this.drawableProvider;
   }

   public final FlexibleDividerDecoration.SizeProvider getSizeProvider() {
      return this.sizeProvider;
   }

   public static final int getDefaultSize() {
      return 2;
   }

   public final void release() {
   }

   public final boolean isSkipFirst() {
      return this.skipFirst;
   }

   /**
    * Counts the items in the last group. For a grid, it scans back from the last position to the
    * first one with span index 0 and returns how many items run from there to the end: 11 items in
    * 3 columns gives 11 - 9 = 2. Linear layouts, an empty adapter, or a scan that finds no row
    * start return 1. A grid with no adapter throws.
    */
   public final int getGroupSize(RecyclerView parent) {
      if (parent.getLayoutManager() instanceof GridLayoutManager) {
         GridLayoutManager gridLayoutManager = (GridLayoutManager)parent.getLayoutManager();
         if (gridLayoutManager == null) {
            Intrinsics.b();
            throw null;
         }

         GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
         int spanCount = gridLayoutManager.getSpanCount();
         RecyclerView.Adapter adapter = parent.getAdapter();
         if (adapter == null) {
            Intrinsics.b();
            throw null;
         }

         Intrinsics.a(adapter, "parent.adapter!!");
         int adapterItemCount = adapter.getItemCount();
         int position = adapterItemCount - 1;
         if (position >= 0) {
            while(true) {
               if (spanSizeLookup.getSpanIndex(position, spanCount) == 0) {
                  adapterItemCount -= position;
                  return adapterItemCount;
               }

               if (position == 0) {
                  break;
               }

               --position;
            }
         }

         return 1;
      } else {
         return 1;
      }
   }

   /**
    * In a grid the group is the row from getSpanGroupIndex, so position 7 in 3 columns with span
    * size 1 is row 2. Otherwise each position is its own group.
    */
   public final int getGroupIndex(int position, RecyclerView parent) {
      if (parent.getLayoutManager() instanceof GridLayoutManager) {
         GridLayoutManager gridLayoutManager = (GridLayoutManager)parent.getLayoutManager();
         if (gridLayoutManager == null) {
            Intrinsics.b();
            throw null;
         } else {
            int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, gridLayoutManager.getSpanCount());
            return spanGroupIndex;
         }
      } else {
         return position;
      }
   }

   /**
    * Supplies the line color in COLOR mode. onDraw calls it once for each divider drawn, passing
    * the group index.
    */
   public interface ColorProvider {
      int dividerColor(int position, RecyclerView parent);
   }

   /**
    * T is the concrete builder type. Callers set the public fields, then pass the builder to the
    * decoration constructor, which reads them once.
    */
   public static class Builder<T extends Builder<T>> {
      public VisibilityProvider visibilityProvider;
      public DrawableProvider drawableProvider;
      public SizeProvider sizeProvider;
      public final Context mContext;
      public ColorProvider colorProvider;
      public boolean skipFirst;
      public boolean showLastDivider;

      public Builder(Context context) {
         if (context == null) {
            Intrinsics.a("mContext");
            throw null;
         } else {
            // getItemOffsets and onDraw cast the visibility provider to DefaultVisibilityProvider.
            // A provider of any other class therefore fails there with a ClassCastException.
            this.visibilityProvider = new DefaultVisibilityProvider();
            this.mContext = context;
            Intrinsics.a(this.mContext.getResources(), "mContext.resources");
         }
      }
   }

   /**
    * Returns the stroke width in pixels for a group. In COLOR mode it falls back to
    * DividerSpanProvider when the builder has none.
    */
   public interface SizeProvider {
      int getSize(int groupIndex, RecyclerView parent);
   }

   public interface VisibilityProvider {
   }

   public interface DrawableProvider {
   }

   public enum DividerType {
      DRAWABLE,
      PAINT,
      COLOR;
   }
}
