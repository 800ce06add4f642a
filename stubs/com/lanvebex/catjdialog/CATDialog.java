// Stand-in for the host (dialog framework of the SDM web client): base of every widget.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

public class CATDialog {
    private CATDialog _father;

    public CATDialog(CATDialog iFather, String iName) {
        _father = iFather;
    }

    public CATDialog getFather() {
        return _father;
    }

    public CATSession getSession() {
        return (_father != null) ? _father.getSession() : CATSession.getCurrentSession();
    }
}
