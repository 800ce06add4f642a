// Stand-in for the host (traces of the SDM web client): traces written to java.util.logging, silent by default.
package com.lanvebex.catjsystem.catjsymonitor;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CATMonitorManager {
    public static CATIMonitor get(String iName) {
        final Logger logger = Logger.getLogger(iName);
        return new CATIMonitor() {
            public void traceText(String iText) {
                logger.fine(iText);
            }

            public void traceException(String iText, Throwable iException) {
                logger.log(Level.FINE, iText, iException);
            }
        };
    }
}
