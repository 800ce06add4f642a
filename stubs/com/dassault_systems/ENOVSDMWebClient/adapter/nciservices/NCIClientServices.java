// Stand-in for the host (SDM web client adapter): the SDM side of a PLM part version.
package com.dassault_systems.ENOVSDMWebClient.adapter.nciservices;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.sdmwebservices.SDMServer;

import java.util.Hashtable;

public class NCIClientServices {
    /** suppleInfoObjId, consumberOrgobj and internalItemId of the part version's link; null when SDM has none. */
    public Hashtable getPLMItemId(String iVId, String iVVersion, CATDialog iDialog) {
        return SDMServer.getInstance().getLink(iVId, iVVersion);
    }
}
