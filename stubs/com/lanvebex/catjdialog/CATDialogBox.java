// Stand-in for the host (dialog framework of the SDM web client): a widget.
package com.lanvebex.catjdialog;

public class CATDialogBox extends CATDialog {
    public CATDialogBox(CATDialog iFather, String iName) {
        super(iFather, iName);
    }
}
