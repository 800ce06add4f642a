/*
 * Builds and drives a bulk approval dialog for a workflow work item. onCreate resolves each input
 * object to its real objects and asks NCIClientServices for their PLM item ids. It fetches a PLM
 * profile XML per item and flattens it with getPlmProfile into one HashMap row in projAttr, which
 * tblApproval shows through CESBulkNCIRowResult using the label-to-database-name map from
 * getAttributeDefProjSpecTbl. onApply writes the chosen action, translated through
 * actionLstMapping, into the selected rows. onOK sends each row's status to SDMNciResultModel,
 * checks in the work item named by the OID parameter and unstacks the form, so onCreate and
 * createActionList must run before onApply and onOK.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

import ca.galaxia.GalException;
import ca.galaxia.GalWFUtil;
import ca.galaxia.epm.relation.GalIORelCore;
import ca.galaxia.workflow.GalCommandHandler;

import com.lanvebex.PPRNBbase.interfaces.PPRAttributesDefinitionIF;
import com.lanvebex.PPRNBbase.interfaces.implementation.PPRAttributeDefinition;
import com.lanvebex.PPRNBbase.interfaces.implementation.PPRAttributesDefinition;
import com.lanvebex.PPRNBbase.interfaces.implementation.PPRNLSString;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATComboBox;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogBox;
import com.lanvebex.catjdialog.CATDialogFrame;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjdialog.GC;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.lanvebex.pprnblcabase.controller.LCABaseDialogController;
import com.lanvebex.pprnblcabase.utils.LCAJDialogUtils;
import com.lanvebex.pprnblcabase.utils.Message;
import com.lanvebex.sdmnciplugin.SDMNciResultModel;
import com.dassault_systems.ENOVSDMWebClient.adapter.command.SDMActionController;
import com.dassault_systems.ENOVSDMWebClient.adapter.nciservices.NCIClientServices;
import com.dassault_systems.ENOVSDMWebClient.adapter.nciservices.NCIResultModel;
import com.dassault_systems.ENOVSDMWebClient.adapter.util.SDMAttribute;
import com.dassault_systems.ENOVSDMWebClient.adapter.util.SDMWebServiceUtil;
import com.ibm.workflow.api.ExecutionService;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

  public class CESBulkNCIApproval extends LCABaseDialogController{

    public CATDialogBox CESBulkNCIApproval;
    public CATDialogFrame CESBulkNCIApprovalFrm;
    public CATFrame frmApproval;
    public CATLabel  lblAction ;
    public CATComboBox lstAction;
    public CATButton  btnAction; 
    public CATFrame   frmAction;
    public CATButton  btnApply ;
    public CATTable   tblApproval ;
    
    
    
	/**
	 * One HashMap per table row, in table order: a row's Row parameter is its index here, onApply
	 * edits these maps and onOK reads them.
	 */
	public Vector projAttr = null;
	/**
	 * Column label to database column name; the same map instance is handed to the row result, so
	 * both see later changes.
	 */
	public HashMap projDispDbNameMapping = null;
	public CESBulkNCIRowResult proj_row_result = null;
	public CATSession _session;
	public CATFrame frmApproverInfo;
	/**
	 * Localized combo label to the status code written into rows; it stays empty until
	 * createActionList runs.
	 */
	public HashMap actionLstMapping = new HashMap();
	
	
	/**
	 * Resolved from the current session when the object is built, not from _session.
	 */
	private CATMessageCatalog messageCatalog = CATSession.getCurrentSession().getMessageCatalog();
	public static CATIMonitor trace = CATMonitorManager.get("SDMLog");
	
	public CESBulkNCIApproval(CATDialog aFather, String  aId) {
		_session = aFather.getSession();
	}

	
	public CESBulkNCIApproval() {
		_session = CATSession.getCurrentSession();
	}
	
	
	/**
	 * Builds one column per non-null attribute of SDM_ITEM_TO_PLM_ITEM at DETAIL level, titled by
	 * its label, and records label to DB name. Returns null when no property vector comes back. If
	 * two attributes share a label, both columns are added but the mapping keeps only the later DB
	 * name.
	 */
	public PPRAttributesDefinitionIF getAttributeDefProjSpecTbl() {
		
		// Calculate the resulting attributes
		PPRAttributesDefinition m_AttributesDefinition = new PPRAttributesDefinition();
		// Replaced on every call so labels from an earlier call do not linger.
		projDispDbNameMapping = new HashMap();
		String attribs = "SDM_ITEM_TO_PLM_ITEM";
         String attribs_detail = "DETAIL";
		
		
		NCIResultModel model = new NCIResultModel();
		model.initCatBrowser();
		
		Vector clsAttrs = model.getClsProperties(attribs,attribs_detail);
		
		
		if(clsAttrs !=null){
			
			for(int ii=0;ii<clsAttrs.size();ii++){
				SDMAttribute ca_attribute = (SDMAttribute) clsAttrs.get(ii);
				if(ca_attribute!=null){
					String ca_attr_name = ca_attribute.getDBName();
					String label = ca_attribute.getLabel();
					PPRNLSString attrSDM = new PPRNLSString(label);
					m_AttributesDefinition.add(new PPRAttributeDefinition(attrSDM, 0));
					projDispDbNameMapping.put(label,ca_attr_name);
				}
			}
			
			trace.traceText("projDispDbNameMapping::"+projDispDbNameMapping);
			return m_AttributesDefinition;
		}
		else
		return null;
	
	}
   
    
    
    /**
     * Reads the document's data object after super.onCreate. It then turns every resolvable input
     * into zero or more table rows and binds them to a new table model.
     */
    public void onCreate(CATDialog aFather, CATNotification aNotification, Object aData) {
     ENOVILogonToken token = LCAJDialogUtils.getLogonToken(aFather);
     super.onCreate(aFather, aNotification, aData);
     ENOVIDataObject enovObj = getDataObject(_document );
     ENOVIDataObject[] input = GalIORelCore.getInstance().getInputObject(enovObj,token);
     ENOVIDataObject[] realObjects = null;
	
     tblApproval = new CATTable(frmApproval, "table2");
     CESBulkNCITableModel tableModel =  new CESBulkNCITableModel(tblApproval);
	 PPRAttributesDefinitionIF attributesDefinition = getAttributeDefProjSpecTbl();
   
    
    // Create a new Vector to hold the data for the table.
    projAttr = new Vector();
    String objType = null;
    String inputKey = null;
  
    // A null input array leaves projAttr empty, so the table shows no rows.
    if (input != null) {
		for (int i=0;i< input.length;i++) {
			ENOVIDataObject enovDataObject = input[i];
			try {
				// A failure on one input is printed and that input is skipped; the remaining
				// inputs are still processed.
				realObjects = GalIORelCore.getRealIOObject(enovDataObject,token);
			} catch (GalException e) {
			  e.printStackTrace();
			  continue;
			}
			
			String v_id = null;
			String v_version = null;
			String suppleInfoObjId = null;
			
			for (int i2=0;i2<realObjects.length;i2++) {
				ENOVIDataObject realObject = realObjects[i2];
				v_id = (String)realObject.getAttrValue("V_ID");
				v_version = (String)realObject.getAttrValue("V_version");
				trace.traceText("v_id  "+v_id);
				trace.traceText("v_version  "+v_version);
				
				NCIClientServices nciCS = new NCIClientServices();
				Hashtable infoTB = nciCS.getPLMItemId(v_id, v_version, aFather);
				// Items with no PLM id information produce no row.
				if(infoTB ==null){
					continue;
				}
				suppleInfoObjId = (String) infoTB.get("suppleInfoObjId");
				String consumerOrgObj = (String) infoTB.get("consumberOrgobj");
				String internalItemId = (String) infoTB.get("internalItemId");
				StringBuffer IAParam = new StringBuffer();
				IAParam.append("SpecID=").append(suppleInfoObjId).append("|II=").append(internalItemId);
				IAParam.append("|COrg=").append(consumerOrgObj);

				PortalUID puid = PortalUID.getPortalUID("SDM", "ITEM", IAParam.toString(), "INT_ITEM_WITH_SPEC");
				// Row is fixed to 0 here because this identifier only fetches the profile; table
				// rows get their own Row value from CESBulkNCIRowResult.getObjectID.
				puid.addParameter("Row", "0");
				puid.addParameter("RowObjectId", internalItemId);
				objType = "INT_ITEM_WITH_SPEC";
				inputKey = "isWithSpec";
				puid.addParameter("CONTENT_TYPE", objType);
				puid.addParameter("itemType", objType);
				puid.addParameter(inputKey, String.valueOf(true));
				trace.traceText("PortalUID ::"+puid);
				String plmProfile = SDMActionController.getPLMIDforCompare(_session, puid);
				trace.traceText("plmProfile::"+plmProfile);
				HashMap plmInfo = getPlmProfile(plmProfile);
				trace.traceText("plmInfo::"+plmInfo);
				// A profile reporting zero items yields null and adds no row, so projAttr indices
				// stay dense and match table positions.
				if(plmInfo != null)
					projAttr.add(plmInfo);
	         
			}
        
		}
	}
   
    // A Table's Rows is a collection of objects.
    // CESBulkNCIRowResult is an implementation of the PPRQueryObjectsIF interface, 
    // that is, it represents result objects.
    proj_row_result = new CESBulkNCIRowResult(projAttr);
    trace.traceText("proj_row_result::"+proj_row_result);
    // Set the data into the table attributes Mapping.
    proj_row_result.setAttrMapping(projDispDbNameMapping);
	tableModel.init(attributesDefinition,proj_row_result);
    
    // Load the table with the data.
    tblApproval.setKeyModel(tableModel);
   
    // Only one Row can be selected.
    tblApproval.setSelectionMode(1);
    
    frmApproval.setConstraints ( tblApproval , new GC(0 ,0 ,1 ,1, 0, 0 ) );
  	
    
}
	
	/**
	 * Parses the profile XML and reads the text of the first NumberOfItems element; a count of
	 * zero returns null. Otherwise it walks every Col under every Row under every XDItemSet,
	 * storing the Col's dbname attribute against its first child's value. All rows merge into one
	 * map, so a later Col with the same dbname overwrites an earlier one. For example, a Col with
	 * dbname SDM_PLM_REV and text B stores SDM_PLM_REV to B.
	 */
	public HashMap getPlmProfile(String iPlmProfile){
		
		trace.traceText("iPlmProfile::" +iPlmProfile);
		HashMap plmInfo = new HashMap();
		String numberOfItems = null;
		String tempNodeName = "";
		
		Document docXml = SDMWebServiceUtil.parseXml(iPlmProfile);
		Element rootElement = docXml.getDocumentElement();
		
	
		Element rownodeElement = (Element) rootElement.getElementsByTagName("NumberOfItems").item(0);
		
		NodeList nodes = rownodeElement.getChildNodes();
		int nodeCount = nodes.getLength();
		Node valNode = null;
		// If NumberOfItems holds several text nodes, the last one wins.
		for (int numI = 0; numI<nodeCount; numI++) {
			valNode =nodes.item(numI);
			int nodeType = valNode.getNodeType();
			// === === Get data of Entity
			if (nodeType == Node.TEXT_NODE) {
				numberOfItems = valNode.getNodeValue();
			}
		}
		
		
		
		// A non-numeric count throws NumberFormatException out of this method.
		int numberOfItemsInt = Integer.parseInt(numberOfItems);
	    if(numberOfItemsInt!=0){
		
		NodeList setElements =  rootElement.getElementsByTagName("XDItemSet");
		int setElementsCount =  setElements.getLength();
		for (int i =0; i<setElementsCount; i++) {
	     
		 NodeList RowElementList =  ( (Element) setElements.item(i)).getElementsByTagName("Row");
		 int rowElementListCount =  RowElementList.getLength();
		 for (int rel =0; rel<rowElementListCount; rel++){
			
			 NodeList sdmObjId =  ( (Element) RowElementList.item(rel)).getElementsByTagName("Col");
			  int sdmObjIdcount =  sdmObjId.getLength();
			  for (int j =0; j<sdmObjIdcount; j++){
				   Element result1 = ( (Element) sdmObjId.item(j));
			       String nodename =result1.getAttribute("dbname");
					valNode = result1.getFirstChild();
					// An empty Col stores an empty string instead of being skipped.
					tempNodeName = "";
					if (valNode != null)
						tempNodeName = valNode.getNodeValue();
					
					plmInfo.put(nodename,tempNodeName);
			  }
			 
			 
			 }
		 }
		trace.traceText("map::"+plmInfo);
    return plmInfo;
	}
	return null;
	}
	
	
    /**
     * Fills the combo with the localized Approve and Reject labels and maps them to APPROVED and
     * UNAPPROVED. A second call adds the labels to the combo again, while the map entries are just
     * overwritten.
     */
    public void createActionList(CATDialog aFather, CATNotification aNotification, Object aData){
	    
	    String strApprove = messageCatalog.get("CESBulkNCIApproval", "Approve");
	    String strReject  = messageCatalog.get("CESBulkNCIApproval", "Reject");
    	
    	actionLstMapping.put(strApprove, "APPROVED");
    	actionLstMapping.put(strReject, "UNAPPROVED");
    	
    	lstAction.addItem(strApprove);
    	lstAction.addItem(strReject);
    }
    
    
    
    /**
     * Stamps the selected action's status code onto every selected row. A null or empty selection
     * shows the same validation message, and an empty action changes nothing.
     */
    public void onApply(CATDialog aFather, CATNotification aNotification, Object aData){
    	    	
    	String strAction = lstAction.getSelection(); 
    	trace.traceText("strAction::"+strAction);
    	
    	String[] selectedRows = tblApproval.getSelectedKeys();
    	
    	if( (selectedRows == null) ) { 
    		String strValError1 = messageCatalog.get("CESBulkNCIApproval", "ValidationError1");
    		Message oMessage1 = new Message(strValError1,4);
    		LCAJDialogUtils.showStatusMessage(frmApproval, oMessage1);
    	}else if(selectedRows.length ==0){
		    	//Compulsorily Select One, else Cannot execute further 
		    	String strValError1 = messageCatalog.get("CESBulkNCIApproval", "ValidationError1");
	    		Message oMessage1 = new Message(strValError1,4);
	    		LCAJDialogUtils.showStatusMessage(frmApproval, oMessage1);
		    	
		    }else if((strAction !=null) && !"".equals(strAction)){
		    	// Null when the label is not in the mapping, for example if createActionList never
		    	// ran; null is then stored as the status.
		    	String approvalStatus = (String)actionLstMapping.get(strAction);
		    	for(int ii=0;ii< selectedRows.length;ii++){
		    		PortalUID portalUid = PortalUID.getPortalUID(selectedRows[ii]);
					HashMap ulMap = portalUid.extractParameters();
					String rowParam 	= (String)ulMap.get("Row");
					// Keys without a Row parameter are ignored. A Row value is the row's index in
					// projAttr.
					if (rowParam != null && !rowParam.equals("")) {
						int rowNum = Integer.parseInt(rowParam);
						HashMap projInfo = (HashMap) projAttr.get(rowNum);
						if(projInfo != null){
							projInfo.remove("SDM_APPROVAL_STATUS");
							projInfo.put("SDM_APPROVAL_STATUS", approvalStatus);
						}
					} 
		    	}
	    	
			}
    	
    	// Cleared on every path, including after a validation message.
    	tblApproval.setSelectedKeys(null);
    	
    }
    
    /**
     * Pushes each row's status to the database in order, then checks in the work item with the
     * combo's current label as its action. It reports the outcome and always unstacks the form.
     */
    public void onOK(CATDialog aFather, CATNotification aNotification, Object aData){
    	
    	    	
    	int cnt = projAttr.size();
    	HashMap projInfo = null;
    	String objid = null;
    	
        
        
        
        
        SDMNciResultModel nciDB = new SDMNciResultModel();
        boolean inserted =true;
        for(int i =1;i<=cnt;i++){
        	projInfo = (HashMap) projAttr.elementAt(i-1);
        	objid = (String)projInfo.get("SDM_PLM_ITEM_ID");
        	String plmItemRevId = (String)projInfo.get("SDM_PLM_REV");
        	String approvalStatus = (String)projInfo.get("SDM_APPROVAL_STATUS");
        	// APPROVED or Approve in any case becomes Approve; any other value, such as
        	// UNAPPROVED, is passed unchanged.
        	if(approvalStatus.equalsIgnoreCase("APPROVED") || approvalStatus.equalsIgnoreCase("Approve")){
        		approvalStatus ="Approve"; 
			}
			
			// The loop ends at the first row for which this returns true, which also sets inserted
			// to false.
			boolean status =  nciDB.modifyPLMItemStatus(objid,plmItemRevId,approvalStatus);
			if(status){
				inserted =false;
				break;
			}
        	
        	
        }
        
        
        
        
        
        trace.traceText("inserted ::"+inserted);
        
        boolean status=false;
			ExecutionService executionService = GalWFUtil.getServiceFromHash();
			//to fill in the CheckIn WorkItem parameters
			Hashtable CheckinWorkItem_parameters = new Hashtable();
			// The raw combo label is sent, not the mapped status code.
			CheckinWorkItem_parameters.put("action", lstAction.getSelection());
			if(inserted){
				try {
					// An exception is printed and leaves status false, so the failure message is
					// shown.
					status = GalCommandHandler.getInstance().checkinWorkItem(executionService, (String)getParameter("OID"), CheckinWorkItem_parameters,getLogonToken().getUserId());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// On this path no check-in is tried, so status stays false.
				String informMsg = nciDB.getEditMessage();
				trace.traceText("Error Message ::"+informMsg);
			}
      
		
		
		String msg = null;
		Message oMessage = null;
        
		if (status){
		    	trace.traceText("Workitem "+ getParameter("OID") + " successfully checked in");
				msg = messageCatalog.get("CESBulkNCIApproval", "WORKFLOW_COMPLETED");
		    	oMessage = new Message(msg,3);
		} else{
	            msg = messageCatalog.get("CESBulkNCIApproval", "WORKFLOW_SUBMISSION_FAILED");
	            oMessage = new Message(msg,4);
		}
		 // Unstack the form after submitting the workflow
		 
		 LCAJDialogUtils.showStatusMessage(aFather, oMessage);
	     
		 // Runs whatever the outcome, so the user is not kept on the form after a failure.
		 unstack();
	         
    }   
    
    /**
     * Closes the form without writing any row edits.
     */
    public void onCancel(CATDialog aFather, CATNotification aNotification, Object aData){
		
		CATDocumentManager.getDocumentManager(aFather).unstack();
	}
    
   
}
