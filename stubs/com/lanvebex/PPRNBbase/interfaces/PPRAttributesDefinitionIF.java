// Stand-in for the host (PPR objects of the SDM web client): the attributes (columns) of a result.
package com.lanvebex.PPRNBbase.interfaces;

public interface PPRAttributesDefinitionIF {
    int getAttributesCount();

    PPRNLSStringIF getAttributeName(int iIndex);

    int getAttributeType(int iIndex);
}
