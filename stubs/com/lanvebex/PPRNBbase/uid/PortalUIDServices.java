// Stand-in for the host (object uids of the SDM web client): uid services.
package com.lanvebex.PPRNBbase.uid;

public class PortalUIDServices {
    public static PortalUID convertToUID(String iUID) {
        return PortalUID.getPortalUID(iUID);
    }
}
