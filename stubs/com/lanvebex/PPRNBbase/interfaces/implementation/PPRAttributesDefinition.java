// Stand-in for the host (PPR objects of the SDM web client): the attributes of a result, in order.
package com.lanvebex.PPRNBbase.interfaces.implementation;

import com.lanvebex.PPRNBbase.interfaces.PPRAttributesDefinitionIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;

import java.util.Vector;

public class PPRAttributesDefinition implements PPRAttributesDefinitionIF {
    private Vector _attributes = new Vector();

    public void add(PPRAttributeDefinition iAttribute) {
        _attributes.add(iAttribute);
    }

    public int getAttributesCount() {
        return _attributes.size();
    }

    public PPRNLSStringIF getAttributeName(int iIndex) {
        return ((PPRAttributeDefinition) _attributes.get(iIndex))._name;
    }

    public int getAttributeType(int iIndex) {
        return ((PPRAttributeDefinition) _attributes.get(iIndex))._type;
    }
}
