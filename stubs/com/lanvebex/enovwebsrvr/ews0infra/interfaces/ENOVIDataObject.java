// Stand-in for the host (ENOVIA web server): an object and its attributes.
package com.lanvebex.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIDataObject {
    Object getAttrValue(String iName);
}
