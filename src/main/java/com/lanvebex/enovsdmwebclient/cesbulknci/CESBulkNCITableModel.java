package com.lanvebex.enovsdmwebclient.cesbulknci;

import com.lanvebex.PPRNBbase.interfaces.PPRAttributesDefinitionIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.PPRNBbase.interfaces.PPRQueryObjectsIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATCellSelection;
import com.lanvebex.catjdialog.CATKeyTableModel;
import com.lanvebex.catjdialog.CATKeyTableModelCtxMenuEx;
import com.lanvebex.catjdialog.CATKeyTableModelTypeExCollab;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATTable;
import com.lanvebex.catjdialog.odt.CATIRecordDriverSupport;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.Hashtable;

/**
 * Table model that lists query result objects by ID and reads each cell from the attribute
 * definition and query result. Until init is called it reports no rows and no columns.
 */
public class CESBulkNCITableModel extends CATKeyTableModel implements CATKeyTableModelTypeExCollab, CATIRecordDriverSupport, CATKeyTableModelCtxMenuEx
{
      
	
    protected CATTable _table = null;
    //Attribute Definition
    protected PPRAttributesDefinitionIF _definition = null;
    //Query Result
    protected PPRQueryObjectsIF _result = null;
    
     /**
     * Menu model to get the context menu
     */
    protected ActionMenuModel _menu = null;

    /**
     * Trace log.
     */
    public static CATIMonitor _trace = CATMonitorManager.get( "SDMLog" );    

    
    /**
     * Cell overrides written by setCell. Each key is "column-key" (column 2, key "X1" gives
     * "2-X1"). The column has no dash, so keys never collide. Created on the first setCell and not
     * cleared by init.
     */
    protected Hashtable _overloadValues;
    
     /**
     * Constructor.
     */
    public CESBulkNCITableModel (CATTable iTable)
    {
      super();
      _table = iTable;
      
      // Menu model to get the context menu
      _menu = new ActionMenuModel(_table);      
    }
    
    
     /**
     * Constructor.
     */
    public CESBulkNCITableModel (CATTable iTable, boolean dummy)
    {
      super();
      _table = iTable;
      
    }
    
    
   /**
     * Retourne la classe de résultat
     */
    public PPRQueryObjectsIF getResultRow(){
    	
    	return _result;
       
    }
  
    
    

    /**
     * Method to initialize the table 
     */
    public void init(PPRAttributesDefinitionIF iDefinition,
                     PPRQueryObjectsIF iQueryResult)
    {
      _trace.traceText("CESBulkNCITableModel::init");
      
      // Get the definition
      _definition = iDefinition;
      
      // Get the result class 
      _result = iQueryResult;
    }

      


    /**
     * Method to get the objects keys and to send it to the table
     */    
    public void getKeys(int iFirstRow, String[] oKeys)
    {
      _trace.traceText("CESBulkNCITableModel::getKeys");
      if (_result != null)
      {
         // Get the number of objects in the result
        int max = _result.getObjectsCount();
        // Compute the number of keys to send to the table
        int fIndex = 0;
        // The first row is applied only when the result holds more objects than the buffer. With
        // 100 objects, 20 slots and first row 40, objects 40 to 59 are sent. With 15 objects and
        // 20 slots, objects 0 to 14 are sent and the first row is ignored.
        if (max > oKeys.length)
        {fIndex = iFirstRow;}
        max = Math.min(oKeys.length, max);
        String fKey = null;
        
         // Let's get the objects keys and send them to the table
        for (int i = 0; i < max; i++)
        {
          fKey = _result.getObjectID(i + fIndex);
          // A null ID leaves that slot as it was.
          if (fKey != null) 
          {
            oKeys[i] = fKey;
          }
        }
      }
    }

    
    
     public void stop(CATSession iSession)
     {
        _trace.traceText("CESBulkNCITableModel::stop");
        super.stop(iSession);
      }

    /**
     * Method to get the cell rendering
     */ 
    public int getRenderType(String iKey,int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getRenderType");
      return 0;
    }

    /**
     * Method to tell whether the cell is displayed as a live name
     */       
    public boolean isALiveName (java.lang.String iKey, int iColumn)
    {      
      _trace.traceText("CESBulkNCITableModel::isALiveName");
     
      // Columns whose definition type is 11 are shown as live names.
      return (getValueType(iColumn) == 11);
    }


    /**
     * Method to get the attribute value type
     */
    protected int getValueType(int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getValueType");
      int oValueType=0;
      if (_definition != null)
      {
        oValueType = _definition.getAttributeType(iColumn);
      }
      return oValueType;
    }

    /**
     * Method to get the attribute name
     */
    private String getAttributeName(int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getAttributeName");
      String oName = null;
      if (_definition != null)
      {
          PPRNLSStringIF attributeName = _definition.getAttributeName(iColumn);
          if (attributeName == null)
              oName = null;
          else
              oName = attributeName.getInternalName();
      }
      return oName;
    }

    /**
     * Method to get the attribute display alias
     */
    private String getAttributeAlias(int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getAttributeAlias");
      String oName = null;
      if (_definition != null)
      {
          PPRNLSStringIF attributeName = _definition.getAttributeName(iColumn);
          if (attributeName == null)
              oName = null;
          else
              oName = attributeName.getNLSName(_table.getSession());
      }
      return oName;
    }

    /**
     * Method to get the attribute value
     */
    protected Object getValue(String iKey,int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getValue");
      Object oValue = null;

      if (_result != null)
      {
        // The attribute name may be null here; it is passed to the query result as is.
        oValue= _result.getObjectAttributeValue(iKey, getAttributeName(iColumn));    
      }

      return oValue;      
    }

    /**
     * Method to get the cell values
     */
    public String getCell(java.lang.String iKey, int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getCell");
      // Values set through setCell take precedence over the query result
      if (_overloadValues != null) {
          String res = (String)_overloadValues.get(""+iColumn+"-"+iKey);
          if (res != null) {
              return res;
          }
      }
      
      Object fCellObject = getValue(iKey, iColumn);

      return (fCellObject == null?"":fCellObject.toString());
    }


    /**
     * Method to get the number of attributes
     */
    public int getColumnCount()
    {
      _trace.traceText("CESBulkNCITableModel::getColumnCount");
      int oColumnCount = 0;
      if (_definition!=null)
        oColumnCount = _definition.getAttributesCount();
      return oColumnCount;
    }

    public java.lang.String getColumnTitle(int iColumn)
    {
      _trace.traceText("CESBulkNCITableModel::getColumnTitle");
      String oName = getAttributeAlias(iColumn);
      // Used when there is no definition or the attribute has no name.
      if (oName == null) oName = "Undefined";
      return oName;
    }

    public int getKeyCount()
    {
      _trace.traceText("CESBulkNCITableModel::getKeyCount");
      int oKeyCount=0;
      if (_result != null) oKeyCount = _result.getObjectsCount();
      return oKeyCount;
    }

    public boolean isColumnSortable(int iColumn) {
      return false;
    }

    /**
     * Method to get the table column alignment
     */       
    public int getColumnAlignment(int iColumn)
    {      
      _trace.traceText("CESBulkNCITableModel::getColumnAlignment");
      
      int oAlignment = 0;      
      int fColumnType = getValueType(iColumn);
      // Columns of type 5 or 1 get alignment 2; all others get 0.
      if ((fColumnType == 5) || (fColumnType == 1))
      {
        oAlignment = 2;
      }
      return oAlignment;
    }
    
    public  CATMenuModel getContextualMenu(String iKey, int iColumn)
    {
       String[] fArrOfSelectedKeys  = _table.getSelectedKeys();
       CATCellSelection sel=_table.getSelection();
      
       _trace.traceText("CESBulkNCITableModel:inside getContextualMenu"+sel);
       // The clicked cell is set first. A non-empty multi-selection then replaces it, so the menu
       // acts on all selected keys.
       if(sel !=null)
       {
           _trace.traceText("CESBulkNCITableModel: sel._column :"+ sel._column+ " sel._key:"+sel._key+" sel._row:"+sel._row);
         PortalUID[] fUIDArray=new PortalUID[1];
         fUIDArray[0]=PortalUIDServices.convertToUID(sel._key);
         if(_menu!=null){
         _menu.setObjectUID(_table.getSession(), fUIDArray);
         }
         
       }
       
       //Setting all the selected Objects in to the UIDarray
       if ((fArrOfSelectedKeys != null) && (fArrOfSelectedKeys.length != 0))
       {
         PortalUID[] fUIDArray=new PortalUID[fArrOfSelectedKeys.length];
     
         for(int i=0;i<fArrOfSelectedKeys.length;i++)
         {
             fUIDArray[i]=PortalUIDServices.convertToUID(fArrOfSelectedKeys[i]);
         }
           if(_menu!=null){
         _menu.setObjectUID(_table.getSession(), fUIDArray);
           }
      
       }
            
      return _menu;
    }

     public String getRecordDriverName()
     {
         return null;
     }
     
     
    /**
     * Overrides the displayed value of a cell.
     */
    public void setCell(String iKey, int iColumn,String iValue)
    {
       
        if (_overloadValues == null) {
            _overloadValues = new Hashtable();
        }  
    // Must build the key the same way as getCell, or the override is never read.
    _overloadValues.put(""+iColumn+"-"+iKey,iValue);
          
    }


    /**
     * this method is used to make column not filterable
     * iColumn The column index.
     * @return <code>false</code> means that column is not filterable.
     **/
    public boolean isColumnFilterable (int iColumn) 
    {
      return false;
    }

     public String getAdvancedFilterEditor(int iColumn)
    {
      return null;
    }

    public int getType(String iKey,int iColumn)
    {
      // Column 0 reports type 16; all other columns report 0.
      return (iColumn==0) ? 16 : 0;
    }
    
    
    
    
}
