// Stand-in for the host (dialog framework of the SDM web client): a combo box.
package com.lanvebex.catjdialog;

import java.util.Vector;

public class CATComboBox extends CATDialog {
    private Vector _items = new Vector();
    private String _selection;

    public CATComboBox(CATDialog iFather, String iName) {
        super(iFather, iName);
    }

    public void addItem(String iItem) {
        _items.add(iItem);
    }

    public Vector getItems() {
        return _items;
    }

    /** The item the user picked: the first item added until then. */
    public String getSelection() {
        if (_selection == null && !_items.isEmpty())
            return (String) _items.get(0);
        return _selection;
    }

    public void setSelection(String iItem) {
        _selection = iItem;
    }
}
