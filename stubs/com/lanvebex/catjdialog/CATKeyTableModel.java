// Stand-in for the host (dialog framework of the SDM web client): what a table reads to show itself.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

public abstract class CATKeyTableModel {
    public abstract int getKeyCount();

    public abstract void getKeys(int iFirstRow, String[] oKeys);

    public abstract int getColumnCount();

    public abstract String getColumnTitle(int iColumn);

    public abstract String getCell(String iKey, int iColumn);

    /** Called by the table when it is closed. */
    public void stop(CATSession iSession) {
    }
}
