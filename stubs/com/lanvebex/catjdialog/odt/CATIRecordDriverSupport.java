// Stand-in for the host (dialog framework of the SDM web client): a widget that names its record driver.
package com.lanvebex.catjdialog.odt;

public interface CATIRecordDriverSupport {
    String getRecordDriverName();
}
