// Stand-in for the host (dialog framework of the SDM web client): a table shown through its key model.
package com.lanvebex.catjdialog;

public class CATTable extends CATDialog {
    private CATKeyTableModel _keyModel;
    private String[] _selectedKeys;
    private CATCellSelection _selection;

    public CATTable(CATDialog iFather, String iId) {
        super(iFather, iId);
    }

    public void setKeyModel(CATKeyTableModel iModel) {
        _keyModel = iModel;
    }

    public CATKeyTableModel getKeyModel() {
        return _keyModel;
    }

    /** Whether one row or many can be selected is the user's side, which this stand-in has not. */
    public void setSelectionMode(int iMode) {
    }

    public String[] getSelectedKeys() {
        return _selectedKeys;
    }

    /** null clears the selection. */
    public void setSelectedKeys(String[] iKeys) {
        _selectedKeys = iKeys;
        if (iKeys == null)
            _selection = null;
    }

    /** The selected cell, null when none. */
    public CATCellSelection getSelection() {
        return _selection;
    }

    public void setSelection(CATCellSelection iSelection) {
        _selection = iSelection;
    }
}
