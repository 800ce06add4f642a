// Stand-in for the host (PLM server, ENOVIA V5): its part versions and where it runs (settings PLM_SERVER_NAME, PLM_SERVER_PORT).
package com.dassault_systems.ENOVSDMWebClient.plmAbstraction;

import com.lanvebex.ENOVCESInterfaces.CESPLMInterface.CESPLMAdapterIF;
import com.lanvebex.ENOVCESInterfaces.CESPLMInterface.CESPLMQueryAdapterIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;

import java.io.IOException;
import java.util.HashMap;

public class PLMServer implements CESPLMAdapterIF, CESPLMQueryAdapterIF {
    private static PLMServer _instance = new PLMServer();
    private HashMap _partVersions = new HashMap(); // uid -> attributes, e.g. ENOVIA_VPMPartVersion@V_project

    public static PLMServer getInstance() {
        return _instance;
    }

    public void addPartVersion(PortalUID iUID, HashMap iAttributes) {
        _partVersions.put(iUID.toString(), iAttributes);
    }

    public String getPLMServerName(HashMap iEnv) {
        return System.getProperty("PLM_SERVER_NAME", "localhost");
    }

    public String getPLMServerPort(HashMap iEnv) {
        return System.getProperty("PLM_SERVER_PORT", "8080");
    }

    public Object getObjectAttributeValue(PortalUID iUID, String iAttr, HashMap<String, Object> iEnv) throws IOException {
        HashMap attributes = (HashMap) _partVersions.get(iUID.toString());
        if (attributes == null)
            throw new IOException("No PLM object " + iUID);
        return attributes.get(iAttr);
    }
}
