// Stand-in for the host (ENOVIA web server): the logged-on user.
package com.lanvebex.enovwebsrvr.ews0infra.interfaces;

public interface ENOVILogonToken {
    String getUserId();
}
