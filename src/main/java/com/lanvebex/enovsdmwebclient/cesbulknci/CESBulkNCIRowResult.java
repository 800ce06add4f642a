/*
 * Presents the dialog's Vector of row HashMaps to the table as query results. Each row's
 * identifier is a PortalUID string carrying the row index as its Row parameter.
 * getObjectAttributeValue reads that index back, maps the column label to a database name through
 * tblAttrMapping and reads the value from the row map. The Vector is held by reference, so
 * addObject and removeObject change the caller's list too.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

import com.lanvebex.PPRNBbase.interfaces.PPRQueryObjectsIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.HashMap;
import java.util.Vector;

public class CESBulkNCIRowResult implements PPRQueryObjectsIF  {
    private Vector rows = null; 	// Rows as HashMaps of attribute values
    
    public static CATIMonitor _trace = CATMonitorManager.get("SDMLog");
    
    // HashMap for AttrMapping table
    public HashMap tblAttrMapping = null;
    
    
    public CESBulkNCIRowResult(Vector iRows) {
        rows = iRows;
    }
    

    public void setAttrMapping(HashMap iMapping) {
    	tblAttrMapping = iMapping;
    }

    

	/**
	 * For row 2 with CDM_ITEM_ID X the data part is "2=ITEMID=X" and Row is 2. An out-of-range
	 * index still gets a Row parameter but empty data.
	 */
	public String getObjectID(int iRowNum){
		
		String itemId = "";
		String attrStr = "";
		String RowNum = ""+iRowNum;
		HashMap rowheader = null;
		StringBuffer buffer= new StringBuffer();
		if (rows != null && iRowNum < rows.size()) {
				rowheader = (HashMap)rows.get(iRowNum);	
				if(rowheader != null){
					itemId = (String)rowheader.get("CDM_ITEM_ID");
					attrStr=attrStr+"ITEMID="+itemId;
					buffer.append(iRowNum).append("=").append(attrStr);
				}
		} 
		
		PortalUID portalUID = PortalUID.getPortalUID("SDMAdapter","", buffer.toString(),"MANUFACTURER_CATALOG");
		portalUID.addParameter("Row", RowNum);
		portalUID.addParameter("Extention", "CATPart");
		return portalUID.toString();
		
	}
	
	@Override
	public Object getObjectAttributeValue(String iObjectID, String iAttrID) {
		
		
		PortalUID portalUID = PortalUID.getPortalUID(iObjectID);
		HashMap ulMap = portalUID.extractParameters();
		String rowParam 	= (String)ulMap.get("Row");
		
		HashMap table = null;
		if (rowParam != null && !rowParam.equals("")) {
			int rowNum = Integer.parseInt(rowParam);
			if (rows != null && rowNum < rows.size())
				table = (HashMap) rows.get(rowNum);
		} 
		
		
		// With no mapping every cell is an empty string. An unknown label or a missing row also
		// gives an empty string, while a mapped key absent from the row gives null.
		if(tblAttrMapping!= null){
			String mappedIAattr =  (String)tblAttrMapping.get(iAttrID);
			String value="";
			if(mappedIAattr !=null && table != null)
				value = (String)table.get(mappedIAattr);
		    return value;
		}
			
		return "";
	}
	
	@Override
	public int getObjectsCount() {
		if (rows != null)
		return rows.size();
		return 0;
	}

	public Object getObject(int iPos) {
		if (rows != null && iPos < rows.size())
		return rows.get(iPos);
		return null;
	}

	public void addObject(Object iParam) {
		if (rows != null && iParam != null)
		rows.add(iParam);	
	}

	
	/**
	 * Removing a row shifts later indices, so Row values in identifiers issued earlier then point
	 * one row further on.
	 */
	public void removeObject(int iParam) {
		if (rows != null && iParam < rows.size())
		rows.remove(iParam);	
	}
	
	
	
	
}
