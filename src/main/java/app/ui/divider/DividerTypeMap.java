/*
 * Builds a lookup from FlexibleDividerDecoration.DividerType ordinals to the case numbers 1, 2 and
 * 3 for DRAWABLE, PAINT and COLOR, for use by switch statements over divider types.
 */
package app.ui.divider;

import com.ixtevo.shownow.widget.recyclerview.decoration.FlexibleDividerDecoration;

public final class DividerTypeMap {
  /**
   * The array is sized from values().length so every constant has a slot; any type not set below
   * stays 0.
   */
  public static final int[] $SwitchMap$com$shownow$shownow$widget$recyclerview$decoration$FlexibleDividerDecoration$DividerType = new int[FlexibleDividerDecoration.DividerType.values().length];

  static {
    $SwitchMap$com$shownow$shownow$widget$recyclerview$decoration$FlexibleDividerDecoration$DividerType[FlexibleDividerDecoration.DividerType.DRAWABLE.ordinal()] = 1;
    $SwitchMap$com$shownow$shownow$widget$recyclerview$decoration$FlexibleDividerDecoration$DividerType[FlexibleDividerDecoration.DividerType.PAINT.ordinal()] = 2;
    $SwitchMap$com$shownow$shownow$widget$recyclerview$decoration$FlexibleDividerDecoration$DividerType[FlexibleDividerDecoration.DividerType.COLOR.ordinal()] = 3;
  }
}
