// Stand-in for the host (SDM web services): a named parameter of a command.
package com.lanvebex.sdmwebservices.types;

public class Parameter {
    private String _name;
    private String _value;

    public Parameter(String iName, String iValue) {
        _name = iName;
        _value = iValue;
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }
}
