// Stand-in for the host (object uids of the SDM web client): adapter, type, id, sub-type and parameters, as one string.
package com.lanvebex.PPRNBbase.uid;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PortalUID {
    private String[] _fields;
    private LinkedHashMap _parameters = new LinkedHashMap();

    public static PortalUID getPortalUID(String iAdapter, String iType, String iId, String iSubType) {
        PortalUID uid = new PortalUID();
        uid._fields = new String[] {iAdapter, iType, iId, iSubType};
        return uid;
    }

    /** Reads back the string that toString gave. */
    public static PortalUID getPortalUID(String iUID) {
        String[] parts = iUID.split(";", -1);
        PortalUID uid = getPortalUID(decode(parts[0]), decode(parts[1]), decode(parts[2]), decode(parts[3]));
        for (int i = 4; i < parts.length; i++) {
            String[] parameter = parts[i].split("=", 2);
            uid.addParameter(decode(parameter[0]), decode(parameter[1]));
        }
        return uid;
    }

    public void addParameter(String iName, String iValue) {
        _parameters.put(iName, iValue);
    }

    public HashMap extractParameters() {
        return new HashMap(_parameters);
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < _fields.length; i++)
            buffer.append(i == 0 ? "" : ";").append(encode(_fields[i]));
        for (Iterator it = _parameters.entrySet().iterator(); it.hasNext();) {
            Map.Entry parameter = (Map.Entry) it.next();
            buffer.append(';').append(encode((String) parameter.getKey())).append('=').append(encode((String) parameter.getValue()));
        }
        return buffer.toString();
    }

    private static String encode(String iText) {
        return URLEncoder.encode(iText, StandardCharsets.UTF_8);
    }

    private static String decode(String iText) {
        return URLDecoder.decode(iText, StandardCharsets.UTF_8);
    }
}
