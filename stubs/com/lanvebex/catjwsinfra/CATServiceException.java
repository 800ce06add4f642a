// Stand-in for the host (web services infrastructure): a web service call that failed.
package com.lanvebex.catjwsinfra;

public class CATServiceException extends Exception {
    public CATServiceException(String iMessage) {
        super(iMessage);
    }
}
