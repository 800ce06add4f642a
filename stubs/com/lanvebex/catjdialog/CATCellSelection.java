// Stand-in for the host (dialog framework of the SDM web client): the selected cell of a table.
package com.lanvebex.catjdialog;

public class CATCellSelection {
    public int _column;
    public String _key;
    public int _row;

    public CATCellSelection(String iKey, int iRow, int iColumn) {
        _key = iKey;
        _row = iRow;
        _column = iColumn;
    }
}
