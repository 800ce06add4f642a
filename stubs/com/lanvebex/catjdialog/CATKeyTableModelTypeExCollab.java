// Stand-in for the host (dialog framework of the SDM web client): a key model that types its cells.
package com.lanvebex.catjdialog;

public interface CATKeyTableModelTypeExCollab {
}
