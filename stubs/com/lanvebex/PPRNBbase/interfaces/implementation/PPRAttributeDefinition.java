// Stand-in for the host (PPR objects of the SDM web client): one attribute, its name and type.
package com.lanvebex.PPRNBbase.interfaces.implementation;

public class PPRAttributeDefinition {
    PPRNLSString _name;
    int _type;

    public PPRAttributeDefinition(PPRNLSString iName, int iType) {
        _name = iName;
        _type = iType;
    }
}
