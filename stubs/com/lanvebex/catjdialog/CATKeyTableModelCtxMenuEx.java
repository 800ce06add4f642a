// Stand-in for the host (dialog framework of the SDM web client): a key model with a contextual menu.
package com.lanvebex.catjdialog;

public interface CATKeyTableModelCtxMenuEx {
    CATMenuModel getContextualMenu(String iKey, int iColumn);
}
