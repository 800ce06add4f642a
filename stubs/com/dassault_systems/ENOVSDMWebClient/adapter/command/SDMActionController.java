// Stand-in for the host (SDM web client adapter): the SDM_ITEM_TO_PLM_ITEM rows of an internal item, as XML.
package com.dassault_systems.ENOVSDMWebClient.adapter.command;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.sdmwebservices.SDMServer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SDMActionController {
    /** The rows of the internal item that the uid names (its RowObjectId parameter). */
    public static String getPLMIDforCompare(CATSession iSession, PortalUID iUID) {
        Vector rows = SDMServer.getInstance().getRows((String) iUID.extractParameters().get("RowObjectId"));
        Document document = SDMServer.newDocument("XDResult");
        Element root = document.getDocumentElement();
        root.appendChild(document.createElement("NumberOfItems")).appendChild(document.createTextNode("" + rows.size()));
        Element itemSet = (Element) root.appendChild(document.createElement("XDItemSet"));
        for (int i = 0; i < rows.size(); i++) {
            Element row = (Element) itemSet.appendChild(document.createElement("Row"));
            for (Iterator it = ((HashMap) rows.get(i)).entrySet().iterator(); it.hasNext();) {
                Map.Entry value = (Map.Entry) it.next();
                Element col = (Element) row.appendChild(document.createElement("Col"));
                col.setAttribute("dbname", (String) value.getKey());
                col.appendChild(document.createTextNode((String) value.getValue()));
            }
        }
        return SDMServer.toXml(document);
    }
}
