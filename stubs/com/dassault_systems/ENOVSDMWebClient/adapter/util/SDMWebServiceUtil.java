// Stand-in for the host (SDM web client adapter): XML helpers.
package com.dassault_systems.ENOVSDMWebClient.adapter.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class SDMWebServiceUtil {
    /** Parses an XML text; IllegalArgumentException when it is not XML. */
    public static Document parseXml(String iXml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(iXml)));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not an XML document: " + iXml, e);
        }
    }
}
