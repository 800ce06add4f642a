// Stand-in for the host (action registry of the SDM web client): the contextual menu of a table's objects.
package com.lanvebex.PPRNBregistry.action.model;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjsystem.CATSession;

public class ActionMenuModel extends CATMenuModel {
    private PortalUID[] _objectUIDs;

    public ActionMenuModel(CATTable iTable) {
    }

    /** The objects the menu's actions act on. */
    public void setObjectUID(CATSession iSession, PortalUID[] iUIDs) {
        _objectUIDs = iUIDs;
    }

    public PortalUID[] getObjectUID() {
        return _objectUIDs;
    }
}
