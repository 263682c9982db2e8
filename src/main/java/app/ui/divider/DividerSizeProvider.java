/*
 * Supplies the same divider size, fixed at construction, for every group index and RecyclerView,
 * acting as a FlexibleDividerDecoration.SizeProvider.
 */
package app.ui.divider;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.shownow.widget.recyclerview.decoration.FlexibleDividerDecoration;

public final class DividerSizeProvider implements FlexibleDividerDecoration.SizeProvider {
  public final int size;

  public DividerSizeProvider(int size) {
    this.size = size;
  }

  @Override
  public int getSize(int groupIndex, RecyclerView parent) {
    return size;
  }
}
