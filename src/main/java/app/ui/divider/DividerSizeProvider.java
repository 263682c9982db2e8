package app.ui.divider;

import com.ixtevo.shownow.widget.recyclerview.decoration.FlexibleDividerDecoration;

/**
 * Holds a fixed divider size for the decoration.
 */
public final class DividerSizeProvider implements FlexibleDividerDecoration.c {
  public final int size;

  public DividerSizeProvider(int size) {
    this.size = size;
  }
}
