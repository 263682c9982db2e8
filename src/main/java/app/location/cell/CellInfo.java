/*
 * Mutable holder for one radio reading, with all fields public: a radio type byte, an operator
 * string, a list of cell parts and a list of history cells. toString prints these fields under
 * m-prefixed labels.
 */
package app.location.cell;

import com.amap.location.common.model.CellStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for cell information.
 */
public class CellInfo {

    public byte radioType;

    public String operator;

    public ArrayList<CellPart> cellParts = new ArrayList<>();

    public List<CellStatus.HistoryCell> historyCells = new ArrayList<>();

    @Override
    public String toString() {
        return "Cell{"
                + "mRadioType=" + radioType
                + ", mOperator='" + operator + '\''
                + ", mCellPart=" + cellParts
                + ", mHistoryCellList=" + historyCells
                + '}';
    }
}
