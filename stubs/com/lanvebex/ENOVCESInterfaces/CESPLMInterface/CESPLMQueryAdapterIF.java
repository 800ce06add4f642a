// Stand-in for the host (PLM abstraction of the SDM web client): queries on the PLM objects of a domain.
package com.lanvebex.ENOVCESInterfaces.CESPLMInterface;

import com.lanvebex.PPRNBbase.uid.PortalUID;

import java.io.IOException;
import java.util.HashMap;

import org.xml.sax.SAXException;

public interface CESPLMQueryAdapterIF {
    Object getObjectAttributeValue(PortalUID iUID, String iAttr, HashMap<String, Object> iEnv) throws SAXException, IOException;
}
