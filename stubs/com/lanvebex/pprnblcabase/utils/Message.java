// Stand-in for the host (dialog controllers of the SDM web client): a status bar message; type 3 information, 4 error.
package com.lanvebex.pprnblcabase.utils;

public class Message {
    private String _text;
    private int _type;

    public Message(String iText, int iType) {
        _text = iText;
        _type = iType;
    }

    public String getText() {
        return _text;
    }

    public int getType() {
        return _type;
    }
}
