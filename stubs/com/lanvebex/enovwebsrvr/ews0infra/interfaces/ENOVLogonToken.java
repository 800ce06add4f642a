// Stand-in for the host (ENOVIA web server): a logon token for the host to hand in.
package com.lanvebex.enovwebsrvr.ews0infra.interfaces;

public class ENOVLogonToken implements ENOVILogonToken {
    private String _userId;

    public ENOVLogonToken(String iUserId) {
        _userId = iUserId;
    }

    public String getUserId() {
        return _userId;
    }
}
