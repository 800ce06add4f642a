/*
 * Checks the bulk NCI approval dialog against an SDM holding two linked parts pending approval. It
 * covers which inputs become rows, the offered actions, applying an action to the selected rows,
 * OK saving to SDM and checking the work item in, Cancel saving nothing, and whom the contextual
 * menu targets. Each test starts from openOnTwoLinkedParts, which is built with the
 * CESBulkNCIExample helpers. Results are read back through the table, the SDM rows, the work
 * item's check-in parameters and the last message LCAJDialogUtils recorded.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ca.galaxia.epm.relation.GalIORelCore;
import ca.galaxia.workflow.GalCommandHandler;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATCellSelection;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVDataObject;
import com.lanvebex.pprnblcabase.utils.LCAJDialogUtils;
import com.lanvebex.pprnblcabase.utils.Message;
import com.lanvebex.sdmwebservices.SDMServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class CESBulkNCIApprovalTest {
    private SDMServer sdm;
    private String oid;
    private CESBulkNCIApproval approval;

    /** The approval dialog opened on a work item whose inputs are two parts linked in SDM. */
    @Before
    public void openOnTwoLinkedParts() {
        sdm = CESBulkNCIExample.startSDM();
        // Uses a new oid for each setup: the command handler is one shared instance, so with a
        // fixed oid one test would see another's check-in.
        oid = "WI-" + System.nanoTime();
        ENOVDataObject workItem = CESBulkNCIExample.newWorkItem(oid);
        for (int i = 0; i < CESBulkNCIExample.PARTS.length; i++) {
            CESBulkNCIExample.addPart(workItem, CESBulkNCIExample.PARTS[i]);
            CESBulkNCIExample.linkPart(sdm, CESBulkNCIExample.PARTS[i]);
        }
        approval = CESBulkNCIExample.openApproval(workItem);
        approval.createActionList(approval.CESBulkNCIApproval, null, null);
    }

    private String[] keys() {
        return CESBulkNCIExample.getKeys(approval.tblApproval);
    }

    private String approvalStatusShown(int row) {
        // Skips the title line; column 3 is Approval Status, the fourth title.
        return CESBulkNCIExample.readTable(approval.tblApproval)[row + 1][3];
    }

    private String approvalStatusInSDM(String part) {
        // Reads SDM's stored row rather than the table, so it shows only what OK saved.
        return (String) sdm.findRow(part, "A.1").get("SDM_APPROVAL_STATUS");
    }

    @Test
    public void opensWithATableOfTheLinkedPartsAndLeavesOutInputsWithNoSDMRow() {
        String[][] table = CESBulkNCIExample.readTable(approval.tblApproval);
        assertArrayEquals(new String[] {"PLM Item ID", "PLM Revision", "PLM Status", "Approval Status"}, table[0]);
        assertArrayEquals(new String[] {"PRT-100", "A.1", "RELEASED", "PENDING_APPROVAL"}, table[1]);
        assertArrayEquals(new String[] {"PRT-200", "A.1", "RELEASED", "PENDING_APPROVAL"}, table[2]);

        // inputs with no PLM object, a part unknown to SDM, a part whose internal item has no row; a column with no value
        ENOVDataObject workItem = CESBulkNCIExample.newWorkItem(oid + "-partly-linked");
        // An input with no PLM object behind it; the dialog must pass over it rather than fail.
        GalIORelCore.getInstance().addInputObject(workItem, new ENOVDataObject(), null);
        CESBulkNCIExample.addPart(workItem, "PRT-999");
        CESBulkNCIExample.addPart(workItem, "PRT-300");
        sdm.linkPart("PRT-300", "A.1", "SPEC-PRT-300", "ORG-CONSUMER", "II-PRT-300");
        CESBulkNCIExample.addPart(workItem, "PRT-100");
        // The expected empty cell below relies on findRow returning the stored map itself, so this
        // put changes what the dialog reads.
        sdm.findRow("PRT-100", "A.1").put("SDM_APPROVAL_STATUS", "");
        table = CESBulkNCIExample.readTable(CESBulkNCIExample.openApproval(workItem).tblApproval);
        // Only the title line and PRT-100 remain: PRT-999, PRT-300 and the input with no object
        // are all left out.
        assertEquals(2, table.length);
        assertArrayEquals(new String[] {"PRT-100", "A.1", "RELEASED", ""}, table[1]);
    }

    @Test
    public void actionListOffersApproveAndReject() {
        assertEquals(Arrays.asList("Approve", "Reject"), approval.lstAction.getItems());
    }

    @Test
    public void applyWritesTheActionIntoTheSelectedRowsOnly() {
        // With no selection, apply gives a message of type 4 and changes no row.
        approval.onApply(approval.btnApply, null, null);
        Message message = LCAJDialogUtils.getLastMessage();
        assertEquals("Select at least one row before you apply an action.", message.getText());
        assertEquals(4, message.getType());
        assertEquals("PENDING_APPROVAL", approvalStatusShown(0));
        assertEquals("PENDING_APPROVAL", approvalStatusShown(1));

        approval.lstAction.setSelection("Reject");
        approval.tblApproval.setSelectedKeys(new String[] {keys()[1]});
        approval.onApply(approval.btnApply, null, null);
        assertEquals("PENDING_APPROVAL", approvalStatusShown(0));
        assertEquals("UNAPPROVED", approvalStatusShown(1));
        // Apply also clears the selection, so every apply needs a new one.
        assertNull(approval.tblApproval.getSelectedKeys());
    }

    @Test
    public void okSavesEachRowInSDMAndChecksTheWorkItemIn() {
        approval.tblApproval.setSelectedKeys(new String[] {keys()[0]});
        approval.onApply(approval.btnApply, null, null);
        approval.onOK(approval.CESBulkNCIApproval, null, null);
        // SDM gets the action's label, Approve, and PRT-200, which had no action applied, keeps
        // its status.
        assertEquals("Approve", approvalStatusInSDM("PRT-100"));
        assertEquals("PENDING_APPROVAL", approvalStatusInSDM("PRT-200"));
        assertEquals("Approve", GalCommandHandler.getInstance().getCheckinParameters(oid).get("action"));
        assertEquals(3, LCAJDialogUtils.getLastMessage().getType());
        // OK also removes the dialog from its document manager.
        assertFalse(CATDocumentManager.getDocumentManager(approval.CESBulkNCIApproval).isStacked(approval));

        // a PLM item unknown to SDM: the work item stays open
        openOnTwoLinkedParts();
        sdm.getRows("II-PRT-200").clear();
        approval.onOK(approval.CESBulkNCIApproval, null, null);
        assertNull(GalCommandHandler.getInstance().getCheckinParameters(oid));
        Message message = LCAJDialogUtils.getLastMessage();
        assertEquals("The approval could not be saved: the work item is not checked in.", message.getText());
        assertEquals(4, message.getType());
    }

    @Test
    public void cancelClosesTheDialogAndSavesNothing() {
        CATDocumentManager windowStack = CATDocumentManager.getDocumentManager(approval.CESBulkNCIApproval);
        assertTrue(windowStack.isStacked(approval));
        approval.tblApproval.setSelectedKeys(new String[] {keys()[0]});
        approval.onApply(approval.btnApply, null, null);
        // Cancel after an apply: the applied action is shown in the table but never reaches SDM.
        approval.onCancel(approval.CESBulkNCIApproval, null, null);
        assertFalse(windowStack.isStacked(approval));
        assertEquals("PENDING_APPROVAL", approvalStatusInSDM("PRT-100"));
        assertNull(GalCommandHandler.getInstance().getCheckinParameters(oid));
    }

    @Test
    public void contextualMenuActsOnTheSelectedRowsElseOnTheClickedCell() {
        CESBulkNCITableModel model = (CESBulkNCITableModel) approval.tblApproval.getKeyModel();
        String[] keys = keys();
        approval.tblApproval.setSelection(new CATCellSelection(keys[1], 1, 0));
        // With only a cell selected, the menu targets the clicked row alone.
        ActionMenuModel menu = (ActionMenuModel) model.getContextualMenu(keys[1], 0);
        assertEquals(keys[1], uids(menu)[0]);
        assertEquals(1, uids(menu).length);

        approval.tblApproval.setSelectedKeys(keys);
        // With rows selected, the same menu object comes back, now targeting every selected row,
        // even though it was asked for row 0.
        assertSame(menu, model.getContextualMenu(keys[0], 0));
        assertArrayEquals(keys, uids(menu));
    }

    private static String[] uids(ActionMenuModel menu) {
        // Turns the menu uids into text to compare them with the table keys, which are their
        // string forms.
        PortalUID[] uids = menu.getObjectUID();
        String[] keys = new String[uids.length];
        for (int i = 0; i < uids.length; i++)
            keys[i] = uids[i].toString();
        return keys;
    }
}
