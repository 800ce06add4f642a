/*
 * Builds an XML request that creates internal items in bulk from PLM objects, and sends it to the
 * SDM web service. Callers first fill the per-item vectors and maps through the setters, then call
 * GetPFDocumentObject to fetch the property definitions as XML. Next they call toXML to turn those
 * definitions plus the item data into an Input_xml document, and finally call syncNCIsToCES with
 * that text. toXML writes an EditSettings element and then an SDMItems element. SDMItems holds one
 * block per item for the selected class, one for the internal item and one for the
 * item-to-PLM-item link, then a revision-info block. The builder helpers share _xmldocument,
 * _propertyListXml, _itemsize and _newItemids, so they must run in the order toXML uses.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

import com.lanvebex.ENOVCESInterfaces.CESPLMInterface.CESPLMAdapterIF;
import com.lanvebex.ENOVCESInterfaces.CESPLMInterface.CESPLMQueryAdapterIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.CATServiceManager;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.pprnblcabase.utils.LCAJDialogUtils;
import com.lanvebex.pprnblcabase.utils.Message;
import com.lanvebex.sdmwebservices.ISDMWebServices;
import com.lanvebex.sdmwebservices.types.Parameter;
import com.dassault_systems.ENOVSDMWebClient.adapter.nciservices.NCESyncModel;
import com.dassault_systems.ENOVSDMWebClient.adapter.util.SDMWebServiceUtil;
import com.dassault_systems.ENOVSDMWebClient.plmAbstraction.PLMAbstractionFactory;
import com.dassault_systems.ENOVSDMWebClient.plmAbstraction.PLMAbstractionFactoryUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CESBulkNCIModel {

    /**
     * One monitor named "SDMLog", shared by every instance, traces each build and service step.
     */
    public static CATIMonitor trace = CATMonitorManager.get("SDMLog");

    /**
     * Name of the root element that toXML creates; every other element is nested under it.
     */
    final String XML_TAG_INPUTXML = "Input_xml";

    /**
     * Element and attribute names used by the builder methods to label items, their target class
     * and each attribute's name, type and value.
     */
    final String XML_TAG_SDMCATEGORIES = "SDMCategories";
    final String XML_TAG_SDMCATEGORY = "SDMCategory";
    final String XML_TAG_ATTRIBUTES = "attributes";
    final String XML_TAG_ATTRIBUTE = "attribute";
    final String XML_TAG_SDMITEMS = "SDMItems";
    final String XML_TAG_SDMITEM = "SDMItem";
    final String XML_ATTR_CATEGORY_NAME = "name";
    final String XML_ATTR_CATEGORY_TYPE = "type";
    final String XML_ATTR_CATEGORY_PARENTCLASS = "parentClass";
    final String XML_ATTR_ATTRIBUTE_NAME = "name";
    final String XML_ATTR_ATTRIBUTE_TYPE = "type";
    final String XML_ATTR_ATTRIBUTE_VALUE = "value";
    final String XML_ATTR_SDMITEM_TARGETCLASS = "TargetClass";
    final String XML_ATTR_ATTRIBUTE_INHERITED = "InHeritedFromParent";

    final String XML_TAG_ATTRIBUTES_MAPPING_INFO = "AttributesMappingInfo";
    final String XML_TAG_MAPPED_ATTRIBUTE = "MappedAttribute";
    final String XML_ATTR_ATTRIBUTE_MAP_NAME = "MapName";

    /**
     * The settings element is written first under the root. The edit options below are set on it
     * as attributes rather than as child elements.
     */
    final String XML_TAG_SETTINGS_ED = "EditSettings";

    final String XML_ATTR_SETTINGS_EDIT_OPERATION = "EditOperation";
    final String XML_ATTR_SETTINGS_CREATE_NEW_REVISION = "CreateNewRevision";
    final String XML_ATTR_SETTINGS_DERIVE_INTERNAL_ITEMNUMBER_FROM_PLMITEMNUMBER = "DeriveInternalItemNoFromPLMItem";
    final String XML_ATTR_SETTINGS_DERIVE_INTERNAL_ITEMDESC_FROM_PLMITEMDESC = "DeriveInternalItemDescriptionFromPLMItem";

    /**
     * Names for the revision-info block. buildRevisionInfoTags writes one PFInternalItem element
     * per CESItemRevisionInfo, carrying these five attributes.
     */
    final String PFALLINTERNALITEMSREVISIONINFO = "PFAllInternalItemsRevisionInfo";
    final String PFINTERNALITEM = "PFInternalItem";
    final String ITEMID = "ItemId";
    final String REVISIONNO = "RevisionNo";
    final String INTERNALITEMOBJECTID = "InternalItemObjectID";
    final String ITEMTOPLMITEMOBJECTID = "ItemToPLMItemObjectId";
    final String INTERNALITEMSCREATORORGID = "InternalItemsCreatorOrgID";
    final String XML_ATTR_SETTINGS_CREATOR_ORGANIZATION = "CreatorOrganization";
    final String XML_ATTR_SETTINGS_CONSUMER_ORGANIZATION = "ConsumerOrganization";

    /**
     * Attribute name spelled as it stands; toXML writes _ApprovalStauts under it.
     */
    final String XML_ATTR_SETTINGS_APPROVAL_STATUS = "ApprovalStauts";
    /**
     * Static, so each constructor overwrites it with the current session; the adapter factories
     * and the PLM attribute reads use whatever session was stored last.
     */
    public static CATSession _session;
    /**
     * The service proxy and session token are static too, and are reassigned by each constructor,
     * so every instance talks to the service through the most recently looked-up pair.
     */
    private static ISDMWebServices sdmservices;
    private static SessionToken sdmSessionToken;
    private CATMessageCatalog messageCatalog;
    /**
     * Ordered set of CESItemRevisionInfo objects, iterated in insertion order. It must be set
     * before toXML runs, because buildRevisionInfoTags iterates it without a null check.
     */
    private LinkedHashSet _itemRevisionInfo;
    /**
     * Settings copied verbatim into EditSettings. The constructor gives them the string defaults
     * "NCI", "APPROVED" and "FALSE".
     */
    String _EditOperation;
    String _ApprovalStauts;
    String _CreateNewRevision;
    String _CreatorOrganization;
    String _ConsumerOrganization;
    String _DeriveInternalItemNoFromPLMItem;
    String _DeriveInternalItemDescriptionFromPLMItem;
    
    /**
     * One HashMap per item, keyed by names such as CDM_ITEM_ID, CDM_REVISION and
     * CDM_ORGANIZATION_CODE. Its size sets _itemsize. Index i must refer to the same item in
     * _projAttr, _clsSpecs and _plmObjects.
     */
    Vector _intItemAttr;
    /**
     * Document that toXML recreates on each call; the builder helpers append their elements to it.
     */
    Document _xmldocument = null;
    /**
     * Database name of the chosen class. It is sent as the third CLSDBNAMES parameter and matched
     * against each definition's clsdbname attribute.
     */
    String _dbNameSelectedCls;
    /**
     * Label written as the TargetClass of each item's first block.
     */
    String _dbLabelSelectedCls;
    /**
     * Raw XML returned by the getpropdbnames call. Each builder re-parses it to find its
     * XDFormProperties definitions.
     */
    String _propertyListXml;
    /**
     * Number of items, copied from _intItemAttr.size() in buildSupplInfoTags. The later builders
     * loop exactly this many times.
     */
    int _itemsize;
    /**
     * One HashMap per item holding PLM-side values under keys such as SDM_PLM_STATUS,
     * SDM_PLM_ITEM_ID, SDM_PLM_REV and IsCurrentRevision.
     */
    Vector _projAttr;
    /**
     * Generated item ids in the order the CDM_ITEM_ID keys were met. buildInternalItemInfoTags
     * reads entry i as item i's specification pointer.
     */
    Vector _newItemids;
    /**
     * Written as the value of every "PLM Domain" attribute.
     */
    private String _domainName;
    private String _domainType;
    /**
     * PLM object per item, indexed like _intItemAttr. A null entry leaves that item's project as
     * "DEFAULT".
     */
    private PortalUID[] _plmObjects = null;
    /**
     * One HashMap per item from alias to value. Values are looked up through
     * _aliastoDBlabelmapping.
     */
    private Vector _clsSpecs;
    /**
     * Maps a property label from the definitions to the alias key used in the _clsSpecs maps.
     */
    private HashMap _aliastoDBlabelmapping;
    
    /**
     * Compared case-insensitively with "true". A match switches the approval status written in the
     * link blocks to PENDING_APPROVAL.
     */
    private String _WORKFLOW_START_STATUS;
    /**
     * Written as the "Mapping Name" attribute value and passed to mapAttributes after a successful
     * sync.
     */
    private String _mappingName;
    
    /**
     * Attribute mapping handed to NCESyncModel.mapAttributes after a successful sync, but only
     * when it is non-empty and no existing mapping was chosen.
     */
    private HashMap _AttrMappingWithDbnameAlias;
    /**
     * When true, a successful sync skips the attribute-mapping step, even if
     * _AttrMappingWithDbnameAlias has entries.
     */
    private boolean existingMappingSelected;
    
    boolean isExistingMappingSelected() {
		return existingMappingSelected;
	}

	void setExistingMappingSelected(boolean existingMappingSelected) {
		this.existingMappingSelected = existingMappingSelected;
	}

	public void set_AttrMappingWithDbnameAlias(HashMap attrMappingWithDbnameAlias) {
		_AttrMappingWithDbnameAlias = attrMappingWithDbnameAlias;
	}

	public void set_mappingName(String mappingName) {
		_mappingName = mappingName;
	}

	/**
	 * Sets default settings, then binds the session, the message catalog, the service proxy and
	 * the token. The session must be stored before the register manager is asked for the
	 * "SDMAdapter" token.
	 */
	public CESBulkNCIModel() {
        _EditOperation = "NCI";
        _ApprovalStauts = "APPROVED";
        _CreateNewRevision = "FALSE";
        _DeriveInternalItemNoFromPLMItem = "FALSE";
        _DeriveInternalItemDescriptionFromPLMItem = "FALSE";
        _WORKFLOW_START_STATUS="false";
        messageCatalog = CATSession.getCurrentSession().getMessageCatalog();
        _session = CATSession.getCurrentSession();

        // Finds the SDM web service by its URN through the service manager; the cast assumes the
        // registered service implements ISDMWebServices.
        sdmservices = (ISDMWebServices) CATServiceManager.getInstance().findService(
                "urn:com:lanvebex:SDMWebServicesImpl:SDMWebServicesWS:SDMWebServicesImpl");
        WSRegisterManager wsRegisterManager = WSRegisterManager.getRegisterManager(_session);
        // The token is fetched once here and reused for both the getpropdbnames and the sync
        // calls.
        sdmSessionToken = wsRegisterManager.getSessionToken("SDMAdapter");
    }

    public String getWORKFLOW_START_STATUS() {
		return _WORKFLOW_START_STATUS;
	}

	public void setWORKFLOW_START_STATUS(String myWORKFLOW_START_STATUS) {
		_WORKFLOW_START_STATUS = myWORKFLOW_START_STATUS;
	}

	public String getdbNameSelectedCls() {
        return _dbNameSelectedCls;
    }

    public void setdbNameSelectedCls(String dbNameSelectedCls) {
        _dbNameSelectedCls = dbNameSelectedCls;
    }

    public String getdbLabelSelectedCls() {
        return _dbLabelSelectedCls;
    }

    public void setdbLabelSelectedCls(String dbLabelSelectedCls) {
        _dbLabelSelectedCls = dbLabelSelectedCls;
    }

    public String get_ApprovalStauts() {
        return _ApprovalStauts;
    }

    public void set_ApprovalStauts(String approvalstauts) {
        _ApprovalStauts = approvalstauts;
    }

    public String get_ConsumerOrganization() {
        return _ConsumerOrganization;
    }

    public void set_ConsumerOrganization(String consumerOrganization) {
        _ConsumerOrganization = consumerOrganization;
    }

    public String get_CreateNewRevision() {
        return _CreateNewRevision;
    }

    public void set_CreateNewRevision(String createNewRevision) {
        _CreateNewRevision = createNewRevision;
    }

    public String get_CreatorOrganization() {
        return _CreatorOrganization;
    }

    public void set_CreatorOrganization(String creatorOrganization) {
        _CreatorOrganization = creatorOrganization;
    }

    public String get_DeriveInternalItemDescriptionFromPLMItem() {
        return _DeriveInternalItemDescriptionFromPLMItem;
    }

    public void set_DeriveInternalItemDescriptionFromPLMItem(String deriveInternalItemDescriptionFromPLMItem) {
        _DeriveInternalItemDescriptionFromPLMItem = deriveInternalItemDescriptionFromPLMItem;
    }

    public String get_DeriveInternalItemNoFromPLMItem() {
        return _DeriveInternalItemNoFromPLMItem;
    }

    public void set_DeriveInternalItemNoFromPLMItem(String deriveInternalItemNoFromPLMItem) {
        _DeriveInternalItemNoFromPLMItem = deriveInternalItemNoFromPLMItem;
    }

    public String get_EditOperation() {
        return _EditOperation;
    }

    public void set_EditOperation(String editOperation) {
        _EditOperation = editOperation;
    }

    /**
     * Asks the service for property definitions of three classes in one call: the internal-item
     * class, the item-to-PLM-item class and the selected class. CLSDBNAMES is repeated once per
     * class. On a service exception the stack trace is printed and _propertyListXml keeps its
     * previous value.
     */
    void GetPFDocumentObject() {
        Parameter[] params = new Parameter[6];
        params[0] = new Parameter("page", "SDMFamilyPartsPage");
        params[1] = new Parameter("EVENT", "getpropdbnames");
        params[2] = new Parameter("CLSDBNAMES", "CDM_INTERNAL_ITEM");
        params[3] = new Parameter("CLSDBNAMES", "SDM_ITEM_TO_PLM_ITEM");
        params[4] = new Parameter("CLSDBNAMES", _dbNameSelectedCls);
        params[5] = new Parameter("invokedComponent", "SDMFamilyPartsComponent");

        // Call Web Service now
        try {
            // The reply is kept as text; buildSupplInfoTags, buildInternalItemInfoTags and
            // buildItemtoPLMItemInfoTags each parse it again.
            _propertyListXml=sdmservices.executeCommand(sdmSessionToken, params);
            trace.traceText("after calling getpropdbnames::" + _propertyListXml);
        } catch (CATServiceException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the full request and returns it as a string. The root gets EditSettings, then
     * SDMItems and its class blocks, then internal-item blocks, link blocks and revision info,
     * appended in that order. The result is serialized with an identity transformer.
     */
    public String toXML() {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        ByteArrayOutputStream baos = null;
        Transformer transformerLocal = null;

        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
            // A new document on every call, so a repeated call does not append to an earlier
            // result.
            _xmldocument = docBuilder.newDocument();
            Element rootNode = _xmldocument.createElement(this.XML_TAG_INPUTXML);
            _xmldocument.appendChild(rootNode);
            Element childNode = _xmldocument.createElement(this.XML_TAG_SETTINGS_ED);
            childNode.setAttribute(this.XML_ATTR_SETTINGS_EDIT_OPERATION, this._EditOperation);
            childNode.setAttribute(this.XML_ATTR_SETTINGS_APPROVAL_STATUS, this._ApprovalStauts);
            childNode.setAttribute(this.XML_ATTR_SETTINGS_CREATE_NEW_REVISION, this._CreateNewRevision);
            
            // Creator and consumer organizations come from the SDMNCI entries of the message
            // catalog, so values set through set_CreatorOrganization and set_ConsumerOrganization
            // are not what is written here.
            childNode.setAttribute(this.XML_ATTR_SETTINGS_CREATOR_ORGANIZATION, messageCatalog.get("SDMNCI", "DEFAULT_CREATOR_ORG_ID"));
            childNode.setAttribute(this.XML_ATTR_SETTINGS_CONSUMER_ORGANIZATION, messageCatalog.get("SDMNCI", "DEFAULT_CONSUMER_ORG_ID"));           
            childNode.setAttribute(this.XML_ATTR_SETTINGS_DERIVE_INTERNAL_ITEMNUMBER_FROM_PLMITEMNUMBER,
                    this._DeriveInternalItemNoFromPLMItem);
            childNode.setAttribute(this.XML_ATTR_SETTINGS_DERIVE_INTERNAL_ITEMDESC_FROM_PLMITEMDESC,
                    this._DeriveInternalItemDescriptionFromPLMItem);
            rootNode.appendChild(childNode);


            // Must run before the other builders: it creates SDMItems and fills _itemsize and
            // _newItemids, which the later helpers rely on.
            buildSupplInfoTags(rootNode);
           
            // Only one SDMItems element exists under the root at this point, so item(0) is the
            // element buildSupplInfoTags just created.
            NodeList nodeLst = rootNode.getElementsByTagName(this.XML_TAG_SDMITEMS); // get
            // nodelist
            // of
            // SDMITEMS
           
            Node sdmItemslement = nodeLst.item(0);
            // Tracing the local name of a node made with createElement, which is not
            // namespace-aware, gives null here.
            trace.traceText("sdmItemslement local name "+sdmItemslement.getLocalName());
            
            // With n items, SDMItems ends up holding n class blocks, n internal-item blocks, n
            // link blocks and one revision-info element, in that order.
            buildInternalItemInfoTags(sdmItemslement);
            buildItemtoPLMItemInfoTags(sdmItemslement);
            buildRevisionInfoTags(sdmItemslement);
            // A transformer with no stylesheet copies the DOM unchanged into the byte stream.
            TransformerFactory transFactory = TransformerFactory.newInstance();
            try {
                transformerLocal = transFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            DOMSource source = new DOMSource(_xmldocument);
            baos = new ByteArrayOutputStream();
            StreamResult resultStream = new StreamResult(baos); // we want a
            // stream of
            // bytes, not a
            // file
            try {
                transformerLocal.transform(source, resultStream);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

        } catch (ParserConfigurationException e1) {
            e1.printStackTrace();
        }
        // Decodes the bytes as UTF-8, the identity transformer's default output encoding for XML.
        return baos.toString(StandardCharsets.UTF_8);
    }

    /**
     * Sends the request with EVENT "sync" and reads ROLLBACK_FLAG from the reply. On success it
     * may store the attribute mapping. It shows a status message and returns true only when the
     * flag is not "TRUE" and nothing threw along the way.
     */
    boolean syncNCIsToCES(String familyPartsXml,CATFrame frame) {
    	Parameter[] params = new Parameter[4];
        params[0] = new Parameter("page", "SDMFamilyPartsPage");
        params[1] = new Parameter("EVENT", "sync");
        params[2] = new Parameter("FAMILYPARTSXML", familyPartsXml);
        params[3] = new Parameter("invokedComponent", "SDMFamilyPartsComponent");
        boolean status = false;
        // Call Web Service now
        try {
            String invokeCommand = sdmservices.executeCommand(sdmSessionToken, params);
            trace.traceText("after calling sync::" + invokeCommand);

            // Takes the text of the first ROLLBACK_FLAG element anywhere under the reply's root.
            String rollBackFlag = SDMWebServiceUtil.parseXml(invokeCommand).getDocumentElement()
                    .getElementsByTagName("ROLLBACK_FLAG").item(0).getFirstChild().getNodeValue();
            trace.traceText("ROLLBACK->" + rollBackFlag);
            Message msg = null;
            // The comparison is exact and case-sensitive, so a flag of "true" or "FALSE" both
            // count as success.
            if (rollBackFlag.equals("TRUE")) {
                String errorMessage = messageCatalog.get("CESBulkNCI", "CESBulkNCI.FAILURE"); 
                msg = new Message(errorMessage, 4);               
            } else {
            	// _AttrMappingWithDbnameAlias must be set before a sync. If it is null, the
            	// exception lands in the final catch, status stays false and no message is shown.
            	if(_AttrMappingWithDbnameAlias.size()>0 && !existingMappingSelected){
            		NCESyncModel ncesyncModel = new NCESyncModel();
            		// The part adapter is chosen by _domainType and asked for the PLM server name
            		// and port with the session in the environment map.
            		CESPLMAdapterIF plmPrt = PLMAbstractionFactory.getPLMPartImpl(_session,_domainType);
            		 HashMap envMap = new HashMap();
                     envMap.put("CATSESSION_OBJ", _session);
                     String plmServerName=plmPrt.getPLMServerName(envMap);                     
                    // Joined as host and port, for example "plmsrv" and 8080 give "plmsrv:8080",
                    // which is passed to mapAttributes.
                    String plmportandServer=plmServerName+":"+plmPrt.getPLMServerPort(envMap);
                    ncesyncModel.mapAttributes(_mappingName,_AttrMappingWithDbnameAlias,_dbNameSelectedCls,plmportandServer);
                	
            	}
            	// Set only after mapping finished, so a failure inside mapAttributes leaves the
            	// result false and skips the success message.
            	status= true;
            	String errorMessage = messageCatalog.get("CESBulkNCI", "CESBulkNCI.SUCCESS");
                msg = new Message(errorMessage, 3);
            }
            // Runs for both outcomes, showing whichever message the branch above chose.
            LCAJDialogUtils.showStatusMessage(frame, msg);

        } catch (CATServiceException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;

    }

    /**
     * Appends one PFAllInternalItemsRevisionInfo element under SDMItems. Inside it, one
     * PFInternalItem per entry of _itemRevisionInfo in set order, carrying the old item id,
     * revision, internal-item object id, link object id and creator organization id.
     */
    private void buildRevisionInfoTags(Node sdmItemslement) {
        Element attrPFInternalItem = _xmldocument.createElement(this.PFALLINTERNALITEMSREVISIONINFO);
        sdmItemslement.appendChild(attrPFInternalItem);

        Iterator itr = _itemRevisionInfo.iterator();
        trace.traceText("_itemRevisionInfo size "+this._itemRevisionInfo.size());
        while (itr.hasNext()) {
            CESItemRevisionInfo ci = (CESItemRevisionInfo) itr.next();
            Element attrSDMItem = _xmldocument.createElement(this.PFINTERNALITEM);
            attrPFInternalItem.appendChild(attrSDMItem);
            attrSDMItem.setAttribute(this.ITEMID,
                    ci.getOld_itemid());
            attrSDMItem.setAttribute(this.REVISIONNO,
                    ci.getOld_item_revision());
            attrSDMItem.setAttribute(this.INTERNALITEMOBJECTID,
                    ci.getOld_itemObjid());
            attrSDMItem.setAttribute(this.ITEMTOPLMITEMOBJECTID, ci.getItemToPLMObjid());
            attrSDMItem.setAttribute(this.INTERNALITEMSCREATORORGID,
                    ci.getCreatorOrgObjid());
        }
    }
    
    /**
     * Appends one "Item To PLM Item Entity" block per item. Each block holds one attribute per
     * property of the SDM_ITEM_TO_PLM_ITEM definition, filled from the item's internal and PLM
     * maps and from settings. Any exception is rethrown as a RuntimeException, which propagates
     * out of toXML.
     */
    private void buildItemtoPLMItemInfoTags(Node sdmItemslement) {
    
        try {
            NodeList listOfClas;
            Document document = SDMWebServiceUtil.parseXml(_propertyListXml);
            listOfClas = document.getDocumentElement().getElementsByTagName("XDFormProperties");

            trace.traceText("XDFormProperties length " + listOfClas.getLength());
            String itemid = null;
            String revision = null;
            String plm_status=null;
            String plm_itemid=null;
            String plm_rev="---";
            String projectDomainName=null;
            String domainTypeId=null;
            String isCurrentRevision = "YES";
            try{
            	// The domain type id comes from the settings; if reading it fails the error is
            	// traced and the value stays null for every "PLM Domain Type" attribute.
            	domainTypeId=PLMAbstractionFactoryUtils.getIdFromSetting(_session);
                }catch(Exception e){
                    trace.traceException("buildItemtoPLMItemInfoTags:getIdFromSetting",e);
                }
            String plmDomainType=domainTypeId;
            String creatorOrganizationCode = null;
            // The PROMOTE_TO_ALL_PROJECTS system property overrides the default "true". With
            // "true" every item gets project "ALL". With "false" each item gets its own project.
            // With any other value, such as "yes", the project stays null for all items.
            String promoteToAllProjects = "true";
            String promoteToAllProjects_SystemProperty = System.getProperty("PROMOTE_TO_ALL_PROJECTS");
            if (promoteToAllProjects_SystemProperty != null) {
                promoteToAllProjects = promoteToAllProjects_SystemProperty;
            }
            if (promoteToAllProjects.equalsIgnoreCase("true")) {
                projectDomainName = "ALL";
            }
            String approvalstatus = "APPROVED";
            // Changes the field as well as the local value. toXML has already written EditSettings
            // by now, so the field change shows only in EditSettings of a later toXML call.
            if(_WORKFLOW_START_STATUS.equalsIgnoreCase("true")){
            	approvalstatus = "PENDING_APPROVAL";
            	this._ApprovalStauts = "PENDING_APPROVAL";
            }
            // One query adapter, chosen by _domainType, serves the project lookup of every item.
            CESPLMQueryAdapterIF adapterPlm = PLMAbstractionFactory.getPLMNCIImpl(_session, _domainType);
            if(listOfClas!=null)
            {
               
                for (int i = 0; i < _itemsize; i++) {

                    Element attrSDMItem = _xmldocument.createElement(this.XML_TAG_SDMITEM);
                    sdmItemslement.appendChild(attrSDMItem);
                    attrSDMItem.setAttribute(this.XML_ATTR_SDMITEM_TARGETCLASS, "Item To PLM Item Entity");
                    // Per-item values are reset on each pass, so a key missing from one item's map
                    // does not inherit the previous item's value.
                    itemid = null;
                    revision = null;
                    creatorOrganizationCode = null;
                    plm_status = null;
                    plm_itemid = null;
                    plm_rev = "---";
                    isCurrentRevision = "YES";
                    HashMap itemmap = (HashMap) _intItemAttr.elementAt(i);
                    Iterator attrItrt = itemmap.keySet().iterator();    
                    
                    // Project of the PLM object, unless promoted to all projects
                    String target = "DEFAULT"; 					
                    // _plmObjects must hold at least _itemsize entries, indexed like _intItemAttr.
                    PortalUID obj = _plmObjects[i];
                    if (obj!= null) {
                        HashMap<String, Object> env = new HashMap<String, Object>();
                        env.put("CATSESSION_OBJ", _session);
                        
						// Reads the object's V_project attribute; it is used only when promotion
						// to all projects is "false".
						target = (String) adapterPlm.getObjectAttributeValue(obj, "ENOVIA_VPMPartVersion@V_project", env);
                    }
                    if(promoteToAllProjects.equalsIgnoreCase("false")){
                    	projectDomainName = target;
                    }
                    trace.traceText("SDMDomain_Name "+projectDomainName);
                    
                    // Only the id, revision and organization code are taken from the internal-item
                    // map; other keys are ignored.
                    while (attrItrt.hasNext()) {
                        Object key = attrItrt.next();
                        if (key.equals("CDM_ITEM_ID")) {
                            itemid = (String) itemmap.get(key);
                        } else if (key.equals("CDM_REVISION")) {
                        	revision = (String) itemmap.get(key);
                        } else if (key.equals("CDM_ORGANIZATION_CODE")){
                        	creatorOrganizationCode = (String) itemmap.get(key);
                        }
                    }
                    // Uses the same index i into _projAttr, so that vector must be ordered like
                    // _intItemAttr.
                    HashMap projatrrmap = (HashMap) _projAttr.elementAt(i);
                    attrItrt = projatrrmap.keySet().iterator();
                    while (attrItrt.hasNext()) {
                        Object key = attrItrt.next();
                        trace.traceText("key " + key + "   value " + projatrrmap.get(key));
                        if (key.equals("SDM_PLM_STATUS")) {
                        	plm_status = (String) projatrrmap.get(key);
                        } else if (key.equals("SDM_PLM_ITEM_ID")) {
                        	plm_itemid = (String) projatrrmap.get(key);
                        } 
                        else if(key.equals("SDM_PLM_REV")){
                            plm_rev=(String) projatrrmap.get(key);
                        }
                        else if(key.equals("IsCurrentRevision")){
                            isCurrentRevision=(String) projatrrmap.get(key);
                        }

                    }

                    // Scans every returned definition but uses only the one whose clsdbname is
                    // SDM_ITEM_TO_PLM_ITEM; the order of the definition's children sets the order
                    // of the attributes.
                    for (int j = 0; j < listOfClas.getLength(); j++) {
                        Node nd = listOfClas.item(j);
                        if (nd != null) {
                            Element nodeEle = (Element) nd;
                            trace.traceText("nodeEle name  " + nodeEle.getNodeName());
                            String clsDBName = nodeEle.getAttribute("clsdbname");
                            trace.traceText("clsdbname " + clsDBName);
                            if (clsDBName.equals("SDM_ITEM_TO_PLM_ITEM")) {
                                NodeList propList = nodeEle.getChildNodes();
                                trace.traceText("propList length " + propList.getLength());
                                if (propList != null) {
                                    for (int k = 0; k < propList.getLength(); k++) {
                                        // Every child node is cast to Element, so the definitions
                                        // must contain no text or whitespace nodes. A text node
                                        // would throw here, and the catch below rethrows it.
                                        Element proplistelem = (Element) propList.item(k);
                                        trace.traceText("proplistelem name  " + proplistelem.getNodeName());
                                        trace.traceText("proplistelem.getAttribute  " + proplistelem.getAttribute("label"));
                                        Element proElement = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, proplistelem.getAttribute("label"));
                                        String propName = proplistelem.getAttribute("label");
                                        // The "Item Ptr" property becomes a POINTER that names the
                                        // internal item through three nested attributes: its item
                                        // id, revision and organization code.
                                        if(propName.equals("Item Ptr"))
                                        {
                                            proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_TYPE, "POINTER");
                                            //subelement1
                                            Element proElement1 = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                            proElement1.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, "CDM_ITEM_ID");
                                            proElement1.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, itemid);
                                            proElement.appendChild(proElement1);
                                          //subelement2
                                            Element proElement2 = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                            proElement2.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, "CDM_REVISION");
                                            proElement2.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, revision);
                                            proElement.appendChild(proElement2);
                                            
                                          //subelement3
                                            Element proElement3 = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                            proElement3.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, "CDM_ORGANIZATION_CODE");
                                            proElement3.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, creatorOrganizationCode);
                                            proElement.appendChild(proElement3);
                                            
                                        }else{
                                        	// Each known label takes its value from a fixed
                                        	// source; for example "Part Family Revision" is always
                                        	// "1" and "PLM Revision" defaults to "---" when the
                                        	// PLM map has no SDM_PLM_REV.
                                        	if(propName.equals("PLM Domain")){
                                				proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,getdomainName());
                                			 }else if(propName.equals("PLM Item ID")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,plm_itemid);
                                			 }else if(propName.equals("PLM Revision")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,plm_rev);
                                			 }else  if(propName.equals("Part Family Revision")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,"1");
                                			 }else if(propName.equals("PLM Project Domain Ptr")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,projectDomainName);
                                			 }else if(propName.equals("PLM Domain Type")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,plmDomainType);
                                			 }else if(propName.equals("PLM Status")){
                                			 	proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE,plm_status);
                                			 }else if(propName.equals("Approval Status")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, approvalstatus);
                                			 }else if(propName.equals("Mapping Name")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, _mappingName);
                                			 }else if(propName.equals("IsCurrentRevision")){
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, isCurrentRevision);
                                			 }else{
                                				 // Labels not listed above are still written, with an
                                				 // empty value.
                                				 proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, ""); 
                                			 }
                                            
                                        }
                                        
                                        attrSDMItem.appendChild(proElement);

                                    }

                                }
                            }

                        }

                    }

                }
              
            }

        }  catch (SAXException e1) {
            // Checked and unchecked failures are all wrapped in RuntimeException, so toXML stops
            // without returning a document.
            throw new RuntimeException(e1);
        } catch (IOException e1) {
            throw new RuntimeException(e1);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Appends one "Internal Item" block per item. Each block holds one attribute per property of
     * the CDM_INTERNAL_ITEM definition, then CreatorOrganization and ConsumerOrganization, with
     * values taken from the item's internal map and the generated ids.
     */
    private void buildInternalItemInfoTags(Node sdmItemslement) {
        NodeList listOfClas;
        Document document = SDMWebServiceUtil.parseXml(_propertyListXml);
        listOfClas = document.getDocumentElement().getElementsByTagName("XDFormProperties");
        
        trace.traceText("XDFormProperties length " + listOfClas.getLength());
        String itemid = null;
        String revision = null;
        String consumerorg = null;
        String store = null;
        String creatorOrg = null;
        if(listOfClas!=null)
        {
            trace.traceText("inside buildInternalItemInfoTags");
            for (int i = 0; i < _itemsize; i++) {

                Element attrSDMItem = _xmldocument.createElement(this.XML_TAG_SDMITEM);
                sdmItemslement.appendChild(attrSDMItem);
                attrSDMItem.setAttribute(this.XML_ATTR_SDMITEM_TARGETCLASS, "Internal Item");
                itemid = null;
                revision = null;
                consumerorg = null;
                creatorOrg = null;
                HashMap itemmap = (HashMap) _intItemAttr.elementAt(i);
                trace.traceText("itemmap " + itemmap);
                Iterator attrItrt = itemmap.keySet().iterator();

                // Picks the id, revision, consumer and creator organization codes out of the
                // item's map. Note that the consumer key is the literal "Consumer Organisation
                // Code".
                while (attrItrt.hasNext()) {
                    Object key = attrItrt.next();
                    trace.traceText("key " + key);
                    if (key.equals("CDM_ITEM_ID")) {
                        itemid = (String) itemmap.get(key);
                    } else if (key.equals("CDM_REVISION")) {
                        revision = (String) itemmap.get(key);
                    }
                    else if( key.equals("Consumer Organisation Code")){
                        consumerorg= (String) itemmap.get(key);
                    }
                    else if(key.equals("CDM_ORGANIZATION")){
                        store = (String) itemmap.get(key);
                    }
                    else if( key.equals("CDM_ORGANIZATION_CODE")){
                        creatorOrg= (String) itemmap.get(key);
                    }
                }

                // Only the definition whose clsdbname is CDM_INTERNAL_ITEM contributes attributes
                // to this block.
                for (int j = 0; j < listOfClas.getLength(); j++) {
                    Node nd = listOfClas.item(j);
                    if (nd != null) {
                        Element nodeEle = (Element) nd;
                        trace.traceText("nodeEle name  " + nodeEle.getNodeName());
                        String clsDBName = nodeEle.getAttribute("clsdbname");
                        trace.traceText("clsdbname " + clsDBName);
                        if (clsDBName.equals("CDM_INTERNAL_ITEM")) {
                            NodeList propList = nodeEle.getChildNodes();
                            trace.traceText("propList length " + propList.getLength());
                            if (propList != null) {
                                for (int k = 0; k < propList.getLength(); k++) {
                                    // The same cast as in the link builder applies: every child of
                                    // the definition must be an element.
                                    Element proplistelem = (Element) propList.item(k);
                                    trace.traceText("proplistelem name  " + proplistelem.getNodeName());
                                    trace.traceText("proplistelem.getAttribute  " + proplistelem.getAttribute("label"));
                                    Element proElement = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                    proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, proplistelem.getAttribute("label"));
                                    String propName = proplistelem.getAttribute("label");
                                    if (propName.equals("Item ID")) {
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, itemid);
                                    }else if(propName.equals("Revision")) {
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, revision);
                                       
                                    }else if(propName.equals("Defining Specification Ptr")) {
                                        // Points the internal item at the generated id written as
                                        // "ID" in the class block. Entry i matches item i only if
                                        // every item map had exactly one CDM_ITEM_ID key.
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, (String)_newItemids.elementAt(i));
                                       
                                    }
                                    else if(propName.equals("Creator Ptr")) {
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, creatorOrg);
                                                      
                                    }
                                    else {
                                        // Properties without a source here are written with an
                                        // empty value.
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, "");
                                    }

                                    attrSDMItem.appendChild(proElement);

                                }
                                // The two organization attributes are added once per matching
                                // definition, after all of its properties.
                                Element proElement = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, "CreatorOrganization");
                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, creatorOrg);
                                attrSDMItem.appendChild(proElement);

                                proElement = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, "ConsumerOrganization");
                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, consumerorg);
                                attrSDMItem.appendChild(proElement);
                                                               
                            }
                        }
                        
                    }
                   
                }                
               
            }
            
        }
    }
 

    /**
     * Creates SDMItems and appends one block per item, targeting the selected class label. Each
     * block holds an attribute per property of the selected class definition, with values taken
     * through the alias mapping. It also generates the new item ids that the internal-item blocks
     * reuse.
     */
    private void buildSupplInfoTags(Element rootNode) {
        trace.traceText("in buildSupplInfoTags ");
        Element attrSDMItems = _xmldocument.createElement(this.XML_TAG_SDMITEMS);
        rootNode.appendChild(attrSDMItems);
        // _itemsize is fixed here from _intItemAttr, so that vector must be set before toXML runs.
        _itemsize = this._intItemAttr.size();
        NodeList listOfClas;
        Document document = SDMWebServiceUtil.parseXml(_propertyListXml);
        listOfClas = document.getDocumentElement().getElementsByTagName("XDFormProperties");
        trace.traceText("XDFormProperties length " + listOfClas.getLength());
        HashMap suppleInfomap = null;
        HashMap itemmap = null;
        String creatorOrg = null;
        // Cleared on each call, so ids from an earlier toXML run do not shift the index used by
        // buildInternalItemInfoTags.
        _newItemids = new Vector();
        Random rndGen = null;
        Set stset = null;
        if(listOfClas!=null)
        {
            rndGen = new Random();
            Iterator attrItrt;
            // Upper bound, exclusive, for the random suffix, which is therefore 0 to 99.
            int newItemNo = 100;
            for (int i = 0; i < _itemsize; i++) {

                Element attrSDMItem = _xmldocument.createElement(this.XML_TAG_SDMITEM);
                attrSDMItems.appendChild(attrSDMItem);
                attrSDMItem.setAttribute(this.XML_ATTR_SDMITEM_TARGETCLASS, _dbLabelSelectedCls);
                itemmap = (HashMap) _intItemAttr.elementAt(i);
                creatorOrg = null;
                Object key = null;
                String itemid2 = null;
                attrItrt = itemmap.keySet().iterator();
                while (attrItrt.hasNext()) {
                    key = attrItrt.next();
                    Object val = itemmap.get(key);
                    if (key.equals("CDM_ITEM_ID")) {
                        // New item id: original id plus a random suffix
                        int newvalue = rndGen.nextInt(newItemNo);

                        // The suffix is appended as text: id "PN100" with draw 42 gives "PN10042".
                        // A null id becomes "null42". Two items can draw the same suffix.
                        itemid2 = String.valueOf(val) + newvalue;
                        _newItemids.add(itemid2);
                    }
                    else if( key.equals("CDM_ORGANIZATION_CODE")){
                        creatorOrg= (String) itemmap.get(key);
                    }
                }

                // _clsSpecs is indexed like _intItemAttr and must hold a map for every item.
                suppleInfomap = (HashMap) _clsSpecs.elementAt(i);

                trace.traceText("suppleInfomap " + suppleInfomap);
                stset = suppleInfomap.keySet();
                for (int j = 0; j < listOfClas.getLength(); j++) {
                    Node nd = listOfClas.item(j);
                    if (nd != null) {
                        Element nodeEle = (Element) nd;
                        trace.traceText("nodeEle name  " + nodeEle.getNodeName());
                        String clsDBName = nodeEle.getAttribute("clsdbname");
                        trace.traceText("clsdbname " + clsDBName);
                        // Only the definition for _dbNameSelectedCls is used for this block.
                        if (clsDBName.equals(_dbNameSelectedCls)) {
                            NodeList propList = nodeEle.getChildNodes();
                            trace.traceText("propList length " + propList.getLength());
                            if (propList != null) {
                                for (int k = 0; k < propList.getLength(); k++) {
                                    // The same cast as in the other builders applies: every child
                                    // of the definition must be an element.
                                    Element proplistelem = (Element) propList.item(k);
                                    trace.traceText("proplistelem name  " + proplistelem.getNodeName());
                                    trace.traceText("proplistelem.getAttribute  " + proplistelem.getAttribute("label"));
                                    Element proElement = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                    proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, proplistelem.getAttribute("label"));
                                    // Find the alias name from attrib mapp and
                                    // then find the value from attrib map with
                                    // tha alias
                                    String label = proplistelem.getAttribute("label");
                                    trace.traceText("label " + label);
                                    // The "ID" property always gets the generated id, before any
                                    // alias lookup.
                                    if (label.equals("ID")) {
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, itemid2);
                                    } else if(this._aliastoDBlabelmapping.containsKey(label))
                                    
                                    {
                                        // The alias is compared with each key of the item's map by
                                        // equals. If no key matches, the attribute gets no value
                                        // attribute at all, unlike the empty string written for
                                        // unmapped labels.
                                        Object alias = _aliastoDBlabelmapping.get(label);
                                        trace.traceText("alias " + alias);
                                        Iterator it = stset.iterator();
                                        while (it.hasNext()) {

                                            Object oo = it.next();
                                            Object valuefromSupplmap = suppleInfomap.get(oo);
                                            trace.traceText("key " + oo);
                                            trace.traceText("value " + valuefromSupplmap);
                                            if (oo.equals(alias)) {
                                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, (String) valuefromSupplmap);
                                                break;
                                            }

                                        }
                                    } else {
                                        // Labels missing from the alias mapping are written with
                                        // an empty value.
                                        proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, "");
                                    }

                                    attrSDMItem.appendChild(proElement);

                                }
                                // Appended after all class properties, with the creator
                                // organization code read from the item's internal map.
                                Element proElement = _xmldocument.createElement(this.XML_TAG_ATTRIBUTE);
                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_NAME, "CreatorOrganization");
                                proElement.setAttribute(this.XML_ATTR_ATTRIBUTE_VALUE, creatorOrg);
                                attrSDMItem.appendChild(proElement);
                            }
                        }
                    }
                

                }

            }
        }
        

    }

    public Vector getIntItemAttr() {
        return _intItemAttr;
    }

    /**
     * The vector set here decides how many items every builder emits.
     */
    public void setIntItemAttr(Vector itemAttr) {
        _intItemAttr = itemAttr;
    }

    public Vector getprojAttr() {
        return _projAttr;
    }

    public void setprojAttr(Vector projattr) {
        _projAttr = projattr;
    }

    public String getdomainName() {
        return _domainName;
    }

    public void setdomainName(String domainName) {
        _domainName = domainName;
    }

    public PortalUID[] getplmObjects() {
        return _plmObjects;
    }

    /**
     * Indexed like the item vectors; a null entry keeps that item's project "DEFAULT".
     */
    public void setplmObjects(PortalUID[] plmObjects) {
        _plmObjects = plmObjects;
    }

    public Vector getclsSpecs() {
        return _clsSpecs;
    }

    public void setclsSpecs(Vector clsSpecs) {
        _clsSpecs = clsSpecs;
    }

    public HashMap getaliastoDBlabelmapping() {
        return _aliastoDBlabelmapping;
    }

    /**
     * Keys are property labels from the definitions; values are alias keys of the _clsSpecs maps.
     */
    public void setaliastoDBlabelmapping(HashMap aliastoDBlabelmapping) {
        _aliastoDBlabelmapping = aliastoDBlabelmapping;
    }

    LinkedHashSet get_itemRevisionInfo() {
        return _itemRevisionInfo;
    }

    /**
     * Must be set before toXML, since buildRevisionInfoTags iterates it without checking for null.
     */
    void set_itemRevisionInfo(LinkedHashSet _itemRevisionInfo) {
        this._itemRevisionInfo = _itemRevisionInfo;
    }

    String getXML_ATTR_SETTINGS_DERIVE_INTERNAL_ITEMDESC_FROM_PLMITEMDESC() {
        return XML_ATTR_SETTINGS_DERIVE_INTERNAL_ITEMDESC_FROM_PLMITEMDESC;
    }

    String get_domainType() {
        return _domainType;
    }

    /**
     * Selects the PLM adapters used both for the project lookup while building and for the server
     * lookup after a successful sync.
     */
    void set_domainType(String _domainType) {
        this._domainType = _domainType;
    }

}
