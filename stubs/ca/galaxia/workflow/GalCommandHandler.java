// Stand-in for the host (Galaxia workflow engine): work items and their check-in.
package ca.galaxia.workflow;

import com.ibm.workflow.api.ExecutionService;

import java.util.HashMap;
import java.util.Hashtable;

public class GalCommandHandler {
    private static GalCommandHandler _instance = new GalCommandHandler();
    // oid -> null while the work item is open, the check-in parameters once it is checked in
    private HashMap _workItems = new HashMap();

    public static GalCommandHandler getInstance() {
        return _instance;
    }

    public void openWorkItem(String iOid) {
        _workItems.put(iOid, null);
    }

    /** The parameters the work item was checked in with; null while it is open. */
    public Hashtable getCheckinParameters(String iOid) {
        return (Hashtable) _workItems.get(iOid);
    }

    public boolean checkinWorkItem(ExecutionService iService, String iOid, Hashtable iParameters, String iUserId) throws Exception {
        if (!_workItems.containsKey(iOid) || _workItems.get(iOid) != null)
            return false;
        _workItems.put(iOid, iParameters);
        return true;
    }
}
