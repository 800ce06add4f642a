// Stand-in for the host (Galaxia workflow engine): the execution service of the session.
package ca.galaxia;

import com.ibm.workflow.api.ExecutionService;

public class GalWFUtil {
    private static ExecutionService _service = new ExecutionService();

    public static ExecutionService getServiceFromHash() {
        return _service;
    }
}
