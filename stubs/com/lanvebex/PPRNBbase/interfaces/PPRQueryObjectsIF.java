// Stand-in for the host (PPR objects of the SDM web client): the objects (rows) of a result.
package com.lanvebex.PPRNBbase.interfaces;

public interface PPRQueryObjectsIF {
    String getObjectID(int iRowNum);

    Object getObjectAttributeValue(String iObjectID, String iAttrID);

    int getObjectsCount();
}
