// Stand-in for the host (SDM server and its web services): an in-memory SDM, its class dictionary and data.
package com.lanvebex.sdmwebservices;

import com.dassault_systems.ENOVSDMWebClient.adapter.util.SDMWebServiceUtil;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.sdmwebservices.types.Parameter;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDMServer implements ISDMWebServices {
    private static SDMServer _instance = new SDMServer();
    private HashMap _classes = new HashMap();      // class db name -> (property db name -> label)
    private HashMap _links = new HashMap();        // PLM part version -> its internal item
    private HashMap _rows = new HashMap();         // internal item id -> its SDM_ITEM_TO_PLM_ITEM rows (db name -> value)
    private Vector _items = new Vector();          // the SDMItems that syncs stored
    private HashSet _internalItems = new HashSet(); // "Item ID/Revision" of the stored Internal Items
    private HashMap _mappings = new HashMap();     // the attribute mappings saved

    public static SDMServer getInstance() {
        return _instance;
    }

    /** Starts a new, empty SDM server. */
    public static SDMServer start() {
        _instance = new SDMServer();
        return _instance;
    }

    /** Adds properties to a class of the dictionary: db name, label, db name, label... */
    public void addClass(String iClsDbName, String[] iDbNamesAndLabels) {
        LinkedHashMap properties = (LinkedHashMap) _classes.get(iClsDbName);
        if (properties == null) {
            properties = new LinkedHashMap();
            _classes.put(iClsDbName, properties);
        }
        for (int i = 0; i < iDbNamesAndLabels.length; i += 2)
            properties.put(iDbNamesAndLabels[i], iDbNamesAndLabels[i + 1]);
    }

    /** The properties of a class (db name -> label); null for a class SDM doesn't know. */
    public LinkedHashMap getClassProperties(String iClsDbName) {
        return (LinkedHashMap) _classes.get(iClsDbName);
    }

    public void linkPart(String iVId, String iVVersion, String iSuppleInfoObjId, String iConsumerOrgObj, String iInternalItemId) {
        Hashtable link = new Hashtable();
        link.put("suppleInfoObjId", iSuppleInfoObjId);
        link.put("consumberOrgobj", iConsumerOrgObj);
        link.put("internalItemId", iInternalItemId);
        _links.put(iVId + "/" + iVVersion, link);
    }

    /** The internal item linked to a PLM part version; null when SDM has none. */
    public Hashtable getLink(String iVId, String iVVersion) {
        return (Hashtable) _links.get(iVId + "/" + iVVersion);
    }

    public void addRow(String iInternalItemId, HashMap iRow) {
        getRows(iInternalItemId).add(iRow);
    }

    /** The SDM_ITEM_TO_PLM_ITEM rows of an internal item. */
    public Vector getRows(String iInternalItemId) {
        Vector rows = (Vector) _rows.get(iInternalItemId);
        if (rows == null) {
            rows = new Vector();
            _rows.put(iInternalItemId, rows);
        }
        return rows;
    }

    /** The SDM_ITEM_TO_PLM_ITEM row of a PLM item revision; null when none. */
    public HashMap findRow(String iPlmItemId, String iPlmRev) {
        for (Iterator it = _rows.values().iterator(); it.hasNext();) {
            Vector rows = (Vector) it.next();
            for (int i = 0; i < rows.size(); i++) {
                HashMap row = (HashMap) rows.get(i);
                if (iPlmItemId != null && iPlmItemId.equals(row.get("SDM_PLM_ITEM_ID")) && iPlmRev != null && iPlmRev.equals(row.get("SDM_PLM_REV")))
                    return row;
            }
        }
        return null;
    }

    /** The SDMItems stored by syncs: TargetClass and each attribute's name -> value. */
    public Vector getItems() {
        return _items;
    }

    public void saveMapping(String iMappingName, HashMap iMapping) {
        _mappings.put(iMappingName, iMapping);
    }

    public HashMap getMapping(String iMappingName) {
        return (HashMap) _mappings.get(iMappingName);
    }

    public String executeCommand(SessionToken iToken, Parameter[] iParameters) throws CATServiceException {
        String event = null;
        String familyPartsXml = null;
        Vector classes = new Vector();
        for (int i = 0; i < iParameters.length; i++) {
            String name = iParameters[i].getName();
            if (name.equals("EVENT"))
                event = iParameters[i].getValue();
            else if (name.equals("CLSDBNAMES"))
                classes.add(iParameters[i].getValue());
            else if (name.equals("FAMILYPARTSXML"))
                familyPartsXml = iParameters[i].getValue();
        }
        Document answer = newDocument("XDResult");
        Element root = answer.getDocumentElement();
        if ("getpropdbnames".equals(event)) {
            for (int i = 0; i < classes.size(); i++) {
                LinkedHashMap properties = getClassProperties((String) classes.get(i));
                if (properties == null)
                    continue;
                Element form = (Element) root.appendChild(answer.createElement("XDFormProperties"));
                form.setAttribute("clsdbname", (String) classes.get(i));
                for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
                    Map.Entry property = (Map.Entry) it.next();
                    Element element = (Element) form.appendChild(answer.createElement("XDProperty"));
                    element.setAttribute("label", (String) property.getValue());
                    element.setAttribute("dbname", (String) property.getKey());
                }
            }
        } else if ("sync".equals(event)) {
            root.appendChild(answer.createElement("ROLLBACK_FLAG")).appendChild(answer.createTextNode(sync(familyPartsXml) ? "FALSE" : "TRUE"));
        } else {
            throw new CATServiceException("Unknown EVENT " + event);
        }
        return toXml(answer);
    }

    /** Stores the SDMItems of the XML; false, and nothing stored, when they can't be. */
    private boolean sync(String iFamilyPartsXml) {
        Vector items = new Vector();
        HashSet internalItems = new HashSet(_internalItems);
        try {
            NodeList sdmItems = SDMWebServiceUtil.parseXml(iFamilyPartsXml).getElementsByTagName("SDMItem");
            for (int i = 0; i < sdmItems.getLength(); i++) {
                Element sdmItem = (Element) sdmItems.item(i);
                HashMap item = new HashMap();
                item.put("TargetClass", sdmItem.getAttribute("TargetClass"));
                for (Node node = sdmItem.getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (node instanceof Element)
                        item.put(((Element) node).getAttribute("name"), ((Element) node).getAttribute("value"));
                }
                if ("Internal Item".equals(item.get("TargetClass")) && !internalItems.add(item.get("Item ID") + "/" + item.get("Revision")))
                    return false;
                items.add(item);
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        _items.addAll(items);
        _internalItems = internalItems;
        return true;
    }

    public static Document newDocument(String iRootName) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(document.createElement(iRootName));
            return document;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toXml(Document iDocument) {
        try {
            StringWriter writer = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(iDocument), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
