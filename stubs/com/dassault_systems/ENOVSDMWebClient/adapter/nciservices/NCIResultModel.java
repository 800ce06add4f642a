// Stand-in for the host (SDM web client adapter): the class dictionary of SDM, read by NCI dialogs.
package com.dassault_systems.ENOVSDMWebClient.adapter.nciservices;

import com.dassault_systems.ENOVSDMWebClient.adapter.util.SDMAttribute;
import com.lanvebex.sdmwebservices.SDMServer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class NCIResultModel {
    private SDMServer _server;

    public void initCatBrowser() {
        _server = SDMServer.getInstance();
    }

    /** The SDMAttributes of a class; null for a class SDM doesn't know. */
    public Vector getClsProperties(String iClsDbName, String iView) {
        LinkedHashMap properties = _server.getClassProperties(iClsDbName);
        if (properties == null)
            return null;
        Vector attributes = new Vector();
        for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
            Map.Entry property = (Map.Entry) it.next();
            attributes.add(new SDMAttribute((String) property.getKey(), (String) property.getValue()));
        }
        return attributes;
    }
}
