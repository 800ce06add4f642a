// Stand-in for the host (web services infrastructure): the token of a session opened on an adapter.
package com.lanvebex.catjwsinfra;

public class SessionToken {
    private String _adapter;

    public SessionToken(String iAdapter) {
        _adapter = iAdapter;
    }
}
