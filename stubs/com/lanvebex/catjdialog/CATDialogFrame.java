// Stand-in for the host (dialog framework of the SDM web client): a widget.
package com.lanvebex.catjdialog;

public class CATDialogFrame extends CATDialog {
    public CATDialogFrame(CATDialog iFather, String iName) {
        super(iFather, iName);
    }
}
