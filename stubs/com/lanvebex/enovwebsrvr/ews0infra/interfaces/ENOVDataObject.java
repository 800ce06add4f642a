// Stand-in for the host (ENOVIA web server): a map-backed object for the host to hand in.
package com.lanvebex.enovwebsrvr.ews0infra.interfaces;

import java.util.HashMap;

public class ENOVDataObject implements ENOVIDataObject {
    private HashMap _attributes = new HashMap();

    public Object getAttrValue(String iName) {
        return _attributes.get(iName);
    }

    public void setAttrValue(String iName, Object iValue) {
        _attributes.put(iName, iValue);
    }
}
