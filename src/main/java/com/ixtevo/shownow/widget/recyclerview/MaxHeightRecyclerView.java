/*
 * Makes a RecyclerView whose height can be capped. The two constructors that take attributes read
 * an optional maximum height from the MaxHeightRecycler styleable. When that value is positive,
 * onMeasure swaps the parent's height spec for an AT_MOST spec of that size before measuring.
 */
package com.ixtevo.shownow.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.R;

import i.j.b.Intrinsics;

public final class MaxHeightRecyclerView extends RecyclerView {
   /**
    * Cap in pixels. It stays 0 when the view is built in code or the attribute is absent, and 0
    * turns the cap off.
    */
   public int maxHeight;

   public MaxHeightRecyclerView(Context context) {
      super(context);
      if (context == null) {
         Intrinsics.a("context");
         throw null;
      }
   }

   public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (context == null) {
         Intrinsics.a("context");
         throw null;
      } else if (attrs == null) {
         Intrinsics.a("attrs");
         throw null;
      } else {
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycler);
         // Index 0 is the first attribute of the styleable, and the current field value (0) is the
         // default. If the attribute is set to match_parent or wrap_content, getLayoutDimension
         // returns a negative value (-1 or -2), so onMeasure leaves the cap off.
         this.maxHeight = a.getLayoutDimension(0, this.maxHeight);
         a.recycle();
      }
   }

   public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      if (context == null) {
         Intrinsics.a("context");
         throw null;
      } else if (attrs == null) {
         Intrinsics.a("attrs");
         throw null;
      } else {
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecycler);
         this.maxHeight = a.getLayoutDimension(0, this.maxHeight);
         a.recycle();
      }
   }

   @Override
   public void onMeasure(int widthSpec, int heightSpec) {
      // With maxHeight 300, a parent spec of EXACTLY 800 becomes AT_MOST 300, so the list wraps
      // its content up to 300px. The parent's mode and size are replaced entirely, even when the
      // parent offers less than maxHeight.
      if (this.maxHeight > 0) {
         heightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
      }

      super.onMeasure(widthSpec, heightSpec);
   }
}
