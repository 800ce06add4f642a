// Stand-in for the host (web services registry of the SDM web client): the session token of each adapter.
package com.lanvebex.PPRNBregistry.services.register;

import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjwsinfra.SessionToken;

import java.util.HashMap;

public class WSRegisterManager {
    private static WSRegisterManager _manager = new WSRegisterManager();
    private HashMap _tokens = new HashMap();

    /** The web client has one session: one manager. */
    public static WSRegisterManager getRegisterManager(CATSession iSession) {
        return _manager;
    }

    public SessionToken getSessionToken(String iAdapter) {
        SessionToken token = (SessionToken) _tokens.get(iAdapter);
        if (token == null) {
            token = new SessionToken(iAdapter);
            _tokens.put(iAdapter, token);
        }
        return token;
    }
}
