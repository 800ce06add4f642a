// Stand-in for the host (SDM web client adapter): a property of an SDM class.
package com.dassault_systems.ENOVSDMWebClient.adapter.util;

public class SDMAttribute {
    private String _dbName;
    private String _label;

    public SDMAttribute(String iDbName, String iLabel) {
        _dbName = iDbName;
        _label = iLabel;
    }

    public String getDBName() {
        return _dbName;
    }

    public String getLabel() {
        return _label;
    }
}
