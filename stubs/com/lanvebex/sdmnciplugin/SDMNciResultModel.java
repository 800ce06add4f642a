// Stand-in for the host (SDM NCI plug-in): changes the approval status of a PLM item in SDM.
package com.lanvebex.sdmnciplugin;

import com.lanvebex.sdmwebservices.SDMServer;

import java.util.HashMap;

public class SDMNciResultModel {
    private String _editMessage;

    /** Sets SDM_APPROVAL_STATUS of the PLM item revision's row: true when the change could not be made. */
    public boolean modifyPLMItemStatus(String iPlmItemId, String iPlmRev, String iStatus) {
        HashMap row = SDMServer.getInstance().findRow(iPlmItemId, iPlmRev);
        if (row == null) {
            _editMessage = "SDM holds no PLM item " + iPlmItemId + " revision " + iPlmRev;
            return true;
        }
        row.put("SDM_APPROVAL_STATUS", iStatus);
        return false;
    }

    /** Why the last change failed. */
    public String getEditMessage() {
        return _editMessage;
    }
}
