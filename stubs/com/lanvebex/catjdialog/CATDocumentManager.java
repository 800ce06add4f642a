// Stand-in for the host (dialog framework of the SDM web client): the stack of dialogs of a window.
package com.lanvebex.catjdialog;

import java.util.HashMap;
import java.util.Vector;

public class CATDocumentManager {
    private static HashMap _managers = new HashMap();
    private Vector _stack = new Vector();

    /** The manager of the window that holds the dialog. */
    public static CATDocumentManager getDocumentManager(CATDialog iDialog) {
        CATDialog window = iDialog;
        while (window.getFather() != null)
            window = window.getFather();
        CATDocumentManager manager = (CATDocumentManager) _managers.get(window);
        if (manager == null) {
            manager = new CATDocumentManager();
            _managers.put(window, manager);
        }
        return manager;
    }

    public void stack(Object iDialog) {
        _stack.add(iDialog);
    }

    /** Closes the dialog on top of the stack. */
    public void unstack() {
        if (!_stack.isEmpty())
            _stack.remove(_stack.size() - 1);
    }

    public boolean isStacked(Object iDialog) {
        return _stack.contains(iDialog);
    }
}
