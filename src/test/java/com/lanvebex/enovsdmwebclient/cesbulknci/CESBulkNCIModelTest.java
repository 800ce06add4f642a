/*
 * Checks CESBulkNCIModel on the two-resistor model from CESBulkNCIExample. It covers the property
 * definitions GetPFDocumentObject fetches, the XML toXML builds, and how settings, system
 * properties and missing data change that XML. It also checks how syncNCIsToCES stores the result
 * in SDM once and rolls back a repeat. The XML is checked with XPath over
 * SDMWebServiceUtil.parseXml.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dassault_systems.ENOVSDMWebClient.adapter.util.SDMWebServiceUtil;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.pprnblcabase.utils.LCAJDialogUtils;
import com.lanvebex.sdmwebservices.SDMServer;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CESBulkNCIModelTest {
    private SDMServer sdm;
    private CESBulkNCIModel model;

    @Before
    public void setTwoItems() {
        sdm = CESBulkNCIExample.startSDM();
        CESBulkNCIExample.addBulkNCIClasses(sdm);
        model = CESBulkNCIExample.newBulkModel();
        // Uses the same order as main: the classes go into SDM, then the model is built, then its
        // property list is fetched.
        model.GetPFDocumentObject();
    }

    private static String xpath(String xml, String expression) throws XPathExpressionException {
        // Evaluates to a string, so a missing node gives an empty string rather than an error.
        return XPathFactory.newInstance().newXPath().evaluate(expression, SDMWebServiceUtil.parseXml(xml));
    }

    /** The value of an attribute of the index-th SDMItem (from 1) of a target class. */
    private static String value(String xml, String targetClass, int index, String attribute) throws XPathExpressionException {
        // Picks SDMItems by TargetClass (the class label, not its dbname) and attributes by label;
        // index counts from 1, as XPath positions do.
        return xpath(xml, "//SDMItem[@TargetClass='" + targetClass + "'][" + index + "]/attribute[@name='" + attribute + "']/@value");
    }

    @Test
    public void propertyDefinitionsOfTheThreeClassesAreFetched() {
        NodeList forms = SDMWebServiceUtil.parseXml(model._propertyListXml).getElementsByTagName("XDFormProperties");
        assertEquals(3, forms.getLength());
        assertEquals("CDM_INTERNAL_ITEM", ((Element) forms.item(0)).getAttribute("clsdbname"));
        assertEquals("SDM_ITEM_TO_PLM_ITEM", ((Element) forms.item(1)).getAttribute("clsdbname"));
        assertEquals("RESISTOR", ((Element) forms.item(2)).getAttribute("clsdbname"));
        // RESISTOR's properties keep the order addBulkNCIClasses gave them, with Tolerance last.
        assertEquals("Tolerance", ((Element) forms.item(2).getLastChild()).getAttribute("label"));
    }

    @Test
    public void xmlHoldsTheItemsTheirInternalItemsLinksAndRevisions() throws XPathExpressionException {
        String xml = model.toXML();
        assertEquals("INTERNAL", xpath(xml, "//EditSettings/@CreatorOrganization"));
        String newId = value(xml, "Resistor", 2, "ID");
        assertTrue(newId.startsWith("II-PRT-200"));
        assertEquals("20k", value(xml, "Resistor", 2, "Resistance"));
        assertEquals("\u00b15%", value(xml, "Resistor", 2, "Tolerance"));
        assertEquals("II-PRT-200", value(xml, "Internal Item", 2, "Item ID"));
        // Ties the internal item revision to the new resistor created for it.
        assertEquals(newId, value(xml, "Internal Item", 2, "Defining Specification Ptr"));
        assertEquals("PRT-200", value(xml, "Item To PLM Item Entity", 2, "PLM Item ID"));
        assertEquals("APPROVED", value(xml, "Item To PLM Item Entity", 2, "Approval Status"));
        // ALL while PROMOTE_TO_ALL_PROJECTS is unset.
        assertEquals("ALL", value(xml, "Item To PLM Item Entity", 2, "PLM Project Domain Ptr"));
        // Item Ptr is a POINTER attribute whose nested CDM_ITEM_ID names the internal item.
        assertEquals("II-PRT-200", xpath(xml, "//SDMItem[@TargetClass='Item To PLM Item Entity'][2]/attribute[@name='Item Ptr'][@type='POINTER']/attribute[@name='CDM_ITEM_ID']/@value"));
        assertEquals("OBJ-LINK-PRT-200", xpath(xml, "//PFInternalItem[2]/@ItemToPLMItemObjectId"));

        // workflow start status
        model.setWORKFLOW_START_STATUS("true");
        // Setting WORKFLOW_START_STATUS to true turns APPROVED into PENDING_APPROVAL, and it stays
        // set for the rest of this test.
        assertEquals("PENDING_APPROVAL", value(model.toXML(), "Item To PLM Item Entity", 1, "Approval Status"));

        // not promoted to all projects: the PLM part's project
        System.setProperty("PROMOTE_TO_ALL_PROJECTS", "false");
        try {
            assertEquals("PROJECT-2", value(model.toXML(), "Item To PLM Item Entity", 2, "PLM Project Domain Ptr"));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave the property set for other
            // tests.
            System.clearProperty("PROMOTE_TO_ALL_PROJECTS");
        }

        // an item with no PLM revision: the default, not the item before's
        ((HashMap) model._projAttr.get(1)).remove("SDM_PLM_REV");
        // Revisions are not carried over from one item to the next.
        assertEquals("---", value(model.toXML(), "Item To PLM Item Entity", 2, "PLM Revision"));

        // a PLM object the PLM server doesn't know: no XML
        model.setplmObjects(new PortalUID[] {null, PortalUID.getPortalUID("ENOVIA", "ENOVIA_VPMPartVersion", "PRT-404/B.1", "PART_VERSION")});
        try {
            model.toXML();
            fail("XML built without the PLM object's project");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof IOException);
        }
    }

    @Test
    public void syncStoresTheItemsAndTheMappingOnceThenRollsBack() {
        String xml = model.toXML();
        CATFrame frame = new CATFrame(null, "CESBulkNCI");
        assertTrue(model.syncNCIsToCES(xml, frame));
        assertEquals(6, sdm.getItems().size());
        assertEquals("localhost:8080", sdm.getMapping("RESISTOR_MAP").get("plmServer"));
        assertEquals(3, LCAJDialogUtils.getLastMessage().getType());

        // rollback: the same internal items again
        assertFalse(model.syncNCIsToCES(xml, frame));
        assertEquals(6, sdm.getItems().size());
        assertEquals("The new components could not be created in SDM: nothing was saved.", LCAJDialogUtils.getLastMessage().getText());

        // an existing mapping selected: no new mapping saved
        setTwoItems();
        model.setExistingMappingSelected(true);
        assertTrue(model.syncNCIsToCES(model.toXML(), frame));
        assertNull(sdm.getMapping("RESISTOR_MAP"));
    }
}
