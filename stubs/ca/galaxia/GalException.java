// Stand-in for the host (Galaxia workflow engine): a workflow call that failed.
package ca.galaxia;

public class GalException extends Exception {
    public GalException(String iMessage) {
        super(iMessage);
    }
}
