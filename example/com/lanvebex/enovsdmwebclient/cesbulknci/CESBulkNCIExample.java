/*
 * Sets up an SDM server, a workflow work item and two PLM parts in-process, then drives the bulk
 * NCI approval dialog and a CESBulkNCIModel through the calls the host makes. main runs two
 * scenarios in order: first, one action is applied per row of the dialog on work item WI-1, which
 * is then confirmed with OK; second, a two-resistor model is turned into XML and submitted twice.
 * CESBulkNCIApprovalTest and CESBulkNCIModelTest share the static helpers. SDM, the work item
 * registry, GalIORelCore and PLMServer are reached through shared instances, so what one helper
 * stores is what later calls read.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

import ca.galaxia.epm.relation.GalIORelCore;
import ca.galaxia.workflow.GalCommandHandler;

import com.dassault_systems.ENOVSDMWebClient.plmAbstraction.PLMServer;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATKeyTableModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjwsinfra.CATServiceManager;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVDataObject;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVLogonToken;
import com.lanvebex.pprnblcabase.utils.LCAJDialogUtils;
import com.lanvebex.sdmwebservices.SDMServer;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Vector;

/**
 * The start: plays the host (the SDM web client) around the plug-in. Opens the approval dialog on a work item
 * and drives it, then plays the bulk NCI dialog with CESBulkNCIModel.
 */
public class CESBulkNCIExample {

    static final String SDM_URN = "urn:com:lanvebex:SDMWebServicesImpl:SDMWebServicesWS:SDMWebServicesImpl";
    /**
     * Index i here is row i of the approval table (PRT-100 first, as the approval test expects)
     * and entry i of each parallel list newBulkModel fills.
     */
    static final String[] PARTS = {"PRT-100", "PRT-200"};

    /** Starts SDM with class SDM_ITEM_TO_PLM_ITEM and registers its web services. */
    static SDMServer startSDM() {
        SDMServer sdm = SDMServer.start();
        // The array holds flattened pairs, each dbname followed by its label. The four labels are
        // the approval table's column titles, in this order.
        sdm.addClass("SDM_ITEM_TO_PLM_ITEM", new String[] {"SDM_PLM_ITEM_ID", "PLM Item ID", "SDM_PLM_REV", "PLM Revision",
                "SDM_PLM_STATUS", "PLM Status", "SDM_APPROVAL_STATUS", "Approval Status"});
        CATServiceManager.getInstance().registerService(SDM_URN, sdm);
        return sdm;
    }

    /** An open work item of the workflow. */
    static ENOVDataObject newWorkItem(String oid) {
        ENOVDataObject workItem = new ENOVDataObject();
        workItem.setAttrValue("OID", oid);
        // The shared command handler now knows the oid as an open work item. OK checks it in
        // through the same oid, and getCheckinParameters reads it through that oid too.
        GalCommandHandler.getInstance().openWorkItem(oid);
        return workItem;
    }

    /** Makes version A.1 of a PLM part an input of the work item. */
    static void addPart(ENOVDataObject workItem, String vId) {
        ENOVDataObject part = new ENOVDataObject();
        part.setAttrValue("V_ID", vId);
        part.setAttrValue("V_version", "A.1");
        // Adds a new empty input with the part as the one PLM object behind it. A.1 matches the
        // revision linkPart gives SDM. A part that is added but never linked, such as PRT-999 in
        // the approval test, is left out of the table.
        GalIORelCore.getInstance().addInputObject(workItem, new ENOVDataObject(), new ENOVIDataObject[] {part});
    }

    /** Links version A.1 of a PLM part to its internal item in SDM, pending approval. */
    static void linkPart(SDMServer sdm, String vId) {
        sdm.linkPart(vId, "A.1", "SPEC-" + vId, "ORG-CONSUMER", "II-" + vId);
        HashMap row = new HashMap();
        row.put("CDM_ITEM_ID", "II-" + vId);
        row.put("SDM_PLM_ITEM_ID", vId);
        row.put("SDM_PLM_REV", "A.1");
        row.put("SDM_PLM_STATUS", "RELEASED");
        row.put("SDM_APPROVAL_STATUS", "PENDING_APPROVAL");
        // The row is stored under the same II- id that linkPart used and holds what the approval
        // table shows. A part that is linked but has no row is not listed: the approval test links
        // PRT-300 that way and expects it left out.
        sdm.addRow("II-" + vId, row);
    }

    /** Opens the approval dialog on the work item, as the web client does. */
    static CESBulkNCIApproval openApproval(ENOVDataObject workItem) {
        CATFrame window = new CATFrame(null, "SDMWebClient");
        LCAJDialogUtils.setLogonToken(window.getSession(), new ENOVLogonToken("approver"));
        CESBulkNCIApproval approval = new CESBulkNCIApproval(window, "CESBulkNCIApproval");
        // The table is already filled when onCreate returns, so callers read tblApproval at once.
        // createActionList is a separate step that is still needed before any apply.
        approval.onCreate(window, new CATNotification(), workItem);
        return approval;
    }

    static String[] getKeys(CATTable table) {
        CATKeyTableModel model = table.getKeyModel();
        String[] keys = new String[model.getKeyCount()];
        model.getKeys(0, keys);
        return keys;
    }

    /** The table as the host shows it: the column titles, then one line a row. */
    static String[][] readTable(CATTable table) {
        CATKeyTableModel model = table.getKeyModel();
        String[] keys = getKeys(table);
        String[][] lines = new String[keys.length + 1][model.getColumnCount()];
        for (int column = 0; column < model.getColumnCount(); column++) {
            lines[0][column] = model.getColumnTitle(column);
            for (int row = 0; row < keys.length; row++)
                lines[row + 1][column] = model.getCell(keys[row], column);
        }
        return lines;
    }

    static void printTable(CATTable table) {
        String[][] lines = readTable(table);
        for (int i = 0; i < lines.length; i++)
            System.out.println(String.join(" | ", lines[i]));
    }

    /** Adds to SDM's dictionary the classes a bulk NCI writes: internal item, its PLM item link, the components' class. */
    static void addBulkNCIClasses(SDMServer sdm) {
        // Must come before GetPFDocumentObject. The model test expects the fetched property list
        // to hold these three classes in this order, with RESISTOR's last property labelled
        // Tolerance.
        sdm.addClass("CDM_INTERNAL_ITEM", new String[] {"CDM_ITEM_ID", "Item ID", "CDM_REVISION", "Revision",
                "CDM_DEF_SPEC_PTR", "Defining Specification Ptr", "CDM_CREATOR_PTR", "Creator Ptr"});
        // Added again, now with eleven properties where startSDM gave it four.
        sdm.addClass("SDM_ITEM_TO_PLM_ITEM", new String[] {"SDM_ITEM_PTR", "Item Ptr", "SDM_PLM_DOMAIN", "PLM Domain",
                "SDM_PLM_ITEM_ID", "PLM Item ID", "SDM_PLM_REV", "PLM Revision", "SDM_PF_REV", "Part Family Revision",
                "SDM_PROJECT_PTR", "PLM Project Domain Ptr", "SDM_PLM_DOMAIN_TYPE", "PLM Domain Type", "SDM_PLM_STATUS", "PLM Status",
                "SDM_APPROVAL_STATUS", "Approval Status", "SDM_MAPPING_NAME", "Mapping Name", "SDM_IS_CURRENT_REV", "IsCurrentRevision"});
        sdm.addClass("RESISTOR", new String[] {"ID", "ID", "RESISTANCE", "Resistance", "TOLERANCE", "Tolerance"});
    }

    /** A bulk NCI model of two new resistors, revision B of the parts' internal items, as the bulk NCI dialog sets it. */
    static CESBulkNCIModel newBulkModel() {
        CESBulkNCIModel model = new CESBulkNCIModel();
        model.setdbNameSelectedCls("RESISTOR");
        model.setdbLabelSelectedCls("Resistor");
        model.setdomainName("ENOVIA V5");
        model.set_domainType("ENOVIA_V5");
        model.set_mappingName("RESISTOR_MAP");
        // The aliases go from RESISTOR's labels, and the mapping from its dbnames, both to the PLM
        // attribute names that key the spec maps below. Through this chain, the model test expects
        // the second resistor's Resistance to be 20k.
        HashMap aliases = new HashMap();
        aliases.put("Resistance", "V_resistance");
        aliases.put("Tolerance", "V_tolerance");
        model.setaliastoDBlabelmapping(aliases);
        HashMap mapping = new HashMap();
        mapping.put("RESISTANCE", "V_resistance");
        mapping.put("TOLERANCE", "V_tolerance");
        model.set_AttrMappingWithDbnameAlias(mapping);
        // The collections are parallel: entry i of each, plmObjects[i] and the i-th revision info
        // all describe PARTS[i].
        Vector items = new Vector();
        Vector plmAttrs = new Vector();
        Vector specs = new Vector();
        LinkedHashSet revisions = new LinkedHashSet();
        PortalUID[] plmObjects = new PortalUID[PARTS.length];
        for (int i = 0; i < PARTS.length; i++) {
            HashMap item = new HashMap();
            item.put("CDM_ITEM_ID", "II-" + PARTS[i]);
            // Revision B of the existing item II-<part>. The model test expects the new resistor's
            // ID to start with this id, and the internal item's Defining Specification Ptr to
            // equal that ID.
            item.put("CDM_REVISION", "B");
            item.put("CDM_ORGANIZATION_CODE", "ORG-CREATOR");
            item.put("Consumer Organisation Code", "ORG-CONSUMER");
            items.add(item);
            HashMap plm = new HashMap();
            plm.put("SDM_PLM_ITEM_ID", PARTS[i]);
            // Matches B.1 in the uid built below. When this key is removed, the XML gets the
            // default --- rather than another entry's revision.
            plm.put("SDM_PLM_REV", "B.1");
            plm.put("SDM_PLM_STATUS", "IN_WORK");
            plmAttrs.add(plm);
            HashMap spec = new HashMap();
            // Gives 10k for i = 0 and 20k for i = 1.
            spec.put("V_resistance", (i + 1) + "0k");
            spec.put("V_tolerance", "\u00b15%");
            specs.add(spec);
            plmObjects[i] = PortalUID.getPortalUID("ENOVIA", "ENOVIA_VPMPartVersion", PARTS[i] + "/B.1", "PART_VERSION");
            HashMap partVersion = new HashMap();
            partVersion.put("ENOVIA_VPMPartVersion@V_project", "PROJECT-" + (i + 1));
            // Gives the part version its project on PLMServer. The model test expects the project
            // pointer to be ALL by default and PROJECT-(i + 1) when PROMOTE_TO_ALL_PROJECTS is
            // false, and toXML to fail for a uid not added here.
            PLMServer.getInstance().addPartVersion(plmObjects[i], partVersion);
            CESItemRevisionInfo revision = new CESItemRevisionInfo();
            revision.setOld_itemid("II-" + PARTS[i]);
            revision.setOld_item_revision("A");
            revision.setOld_itemObjid("OBJ-II-" + PARTS[i]);
            revision.setItemToPLMObjid("OBJ-LINK-" + PARTS[i]);
            revision.setCreatorOrgObjid("OBJ-ORG-CREATOR");
            revisions.add(revision);
        }
        model.setIntItemAttr(items);
        model.setprojAttr(plmAttrs);
        model.setclsSpecs(specs);
        model.setplmObjects(plmObjects);
        model.set_itemRevisionInfo(revisions);
        return model;
    }

    public static void main(String[] args) {
        SDMServer sdm = startSDM();
        ENOVDataObject workItem = newWorkItem("WI-1");
        for (int i = 0; i < PARTS.length; i++) {
            addPart(workItem, PARTS[i]);
            linkPart(sdm, PARTS[i]);
        }
        CESBulkNCIApproval approval = openApproval(workItem);
        System.out.println("== Approval dialog on work item WI-1");
        printTable(approval.tblApproval);

        approval.createActionList(approval.CESBulkNCIApproval, null, null);
        System.out.println("Actions: " + approval.lstAction.getItems());
        System.out.println("== Apply with no row selected");
        approval.onApply(approval.btnApply, null, null);
        String[] keys = getKeys(approval.tblApproval);
        // Pairs row i with action i, so it needs no more rows than lstAction has items: row 0 gets
        // Approve and row 1 gets Reject. The selection is set on each turn because apply clears
        // it.
        for (int i = 0; i < keys.length; i++) {
            approval.lstAction.setSelection((String) approval.lstAction.getItems().get(i));
            approval.tblApproval.setSelectedKeys(new String[] {keys[i]});
            approval.onApply(approval.btnApply, null, null);
        }
        System.out.println("== Approve applied to the first row, Reject to the second");
        printTable(approval.tblApproval);
        System.out.println("== OK");
        // OK writes each applied action, such as Approve, into the row's SDM status and checks
        // WI-1 in. Rows with no applied action keep PENDING_APPROVAL.
        approval.onOK(approval.CESBulkNCIApproval, null, null);
        for (int i = 0; i < PARTS.length; i++)
            System.out.println(PARTS[i] + " A.1 approval status in SDM: " + sdm.findRow(PARTS[i], "A.1").get("SDM_APPROVAL_STATUS"));
        System.out.println("Work item WI-1 checked in with: " + GalCommandHandler.getInstance().getCheckinParameters("WI-1"));

        System.out.println("== Bulk NCI of two resistors");
        addBulkNCIClasses(sdm);
        CESBulkNCIModel model = newBulkModel();
        // Fetches the property definitions of the three classes, so it follows addBulkNCIClasses.
        // Here and in the model test it comes before toXML.
        model.GetPFDocumentObject();
        String xml = model.toXML();
        System.out.println(xml);
        CATFrame frame = new CATFrame(null, "CESBulkNCI");
        // The first submission returns true, leaves six items in SDM (three per part) and saves
        // RESISTOR_MAP.
        System.out.println("Submitted: " + model.syncNCIsToCES(xml, frame));
        for (int i = 0; i < sdm.getItems().size(); i++)
            System.out.println("Stored in SDM: " + sdm.getItems().get(i));
        System.out.println("Mapping saved in SDM: " + sdm.getMapping("RESISTOR_MAP"));
        System.out.println("== The same submitted again");
        // Submits the same internal items again: the call returns false, SDM keeps its six items
        // and the message says nothing was saved.
        System.out.println("Submitted: " + model.syncNCIsToCES(xml, frame));
    }
}
