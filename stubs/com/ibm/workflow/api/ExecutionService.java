// Stand-in for the host (IBM workflow engine): the service that executes workflow commands.
package com.ibm.workflow.api;

public class ExecutionService {
}
