// Stand-in for the host (SDM web client adapter): saves attribute mappings in SDM.
package com.dassault_systems.ENOVSDMWebClient.adapter.nciservices;

import com.lanvebex.sdmwebservices.SDMServer;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class NCESyncModel {
    public void mapAttributes(String iMappingName, HashMap iMapping, String iClsDbName, String iPlmServerAndPort)
            throws ParserConfigurationException, SAXException, IOException {
        HashMap saved = new HashMap();
        saved.put("mapping", iMapping);
        saved.put("class", iClsDbName);
        saved.put("plmServer", iPlmServerAndPort);
        SDMServer.getInstance().saveMapping(iMappingName, saved);
    }
}
