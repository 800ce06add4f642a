// Stand-in for the host (session of the SDM web client): the user's session and its message catalog.
package com.lanvebex.catjsystem;

public class CATSession {
    private static CATSession _current;
    private CATMessageCatalog _messageCatalog = new CATMessageCatalog();

    public static CATSession getCurrentSession() {
        if (_current == null)
            _current = new CATSession();
        return _current;
    }

    public CATMessageCatalog getMessageCatalog() {
        return _messageCatalog;
    }
}
