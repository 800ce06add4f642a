// Stand-in for the host (PLM abstraction of the SDM web client): the PLM domain type id, from the setting PLM_DOMAIN_TYPE_ID.
package com.dassault_systems.ENOVSDMWebClient.plmAbstraction;

import com.lanvebex.catjsystem.CATSession;

public class PLMAbstractionFactoryUtils {
    public static String getIdFromSetting(CATSession iSession) {
        return System.getProperty("PLM_DOMAIN_TYPE_ID", "ENOVIA_V5");
    }
}
