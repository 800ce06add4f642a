// Stand-in for the host (dialog controllers of the SDM web client): the logged-on user and the status bar.
package com.lanvebex.pprnblcabase.utils;

import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;

import java.util.HashMap;

public class LCAJDialogUtils {
    private static HashMap _logonTokens = new HashMap();
    private static Message _lastMessage;

    public static void setLogonToken(CATSession iSession, ENOVILogonToken iToken) {
        _logonTokens.put(iSession, iToken);
    }

    public static ENOVILogonToken getLogonToken(CATDialog iDialog) {
        return (ENOVILogonToken) _logonTokens.get(iDialog.getSession());
    }

    public static void showStatusMessage(CATDialog iDialog, Message iMessage) {
        _lastMessage = iMessage;
        System.out.println((iMessage.getType() == 4 ? "[error] " : "[information] ") + iMessage.getText());
    }

    /** The last message shown in the status bar. */
    public static Message getLastMessage() {
        return _lastMessage;
    }
}
