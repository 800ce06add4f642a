// Stand-in for the host (traces of the SDM web client): a trace.
package com.lanvebex.catjsystem.catjsymonitor;

public interface CATIMonitor {
    void traceText(String iText);

    void traceException(String iText, Throwable iException);
}
