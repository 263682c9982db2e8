/*
 * A FlexibleDividerDecoration.SizeProvider that ignores the position and returns the decoration's
 * default size. A null parent throws a Kotlin null-parameter exception before the size is read.
 */
package app.ui.divider;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.widget.recyclerview.decoration.FlexibleDividerDecoration;

import i.j.b.Intrinsics;

public final class DividerSpanProvider implements FlexibleDividerDecoration.SizeProvider {
  @Override
  public int getSize(int position, RecyclerView parent) {
    if (parent == null) {
      Intrinsics.throwParameterIsNullException("parent");
      throw null;
    }
    return FlexibleDividerDecoration.getDefaultSize();
  }
}
