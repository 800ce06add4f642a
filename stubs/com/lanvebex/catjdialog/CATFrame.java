// Stand-in for the host (dialog framework of the SDM web client): a frame that lays out its children.
package com.lanvebex.catjdialog;

public class CATFrame extends CATDialog {
    public CATFrame(CATDialog iFather, String iName) {
        super(iFather, iName);
    }

    /** Laying out is the renderer's part, which this stand-in has not. */
    public void setConstraints(CATDialog iChild, GC iConstraints) {
    }
}
