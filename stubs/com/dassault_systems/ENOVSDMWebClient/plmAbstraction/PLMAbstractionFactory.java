// Stand-in for the host (PLM abstraction of the SDM web client): the adapters of the PLM server.
package com.dassault_systems.ENOVSDMWebClient.plmAbstraction;

import com.lanvebex.ENOVCESInterfaces.CESPLMInterface.CESPLMAdapterIF;
import com.lanvebex.ENOVCESInterfaces.CESPLMInterface.CESPLMQueryAdapterIF;
import com.lanvebex.catjsystem.CATSession;

public class PLMAbstractionFactory {
    public static CESPLMAdapterIF getPLMPartImpl(CATSession iSession, String iDomainType) {
        return PLMServer.getInstance();
    }

    public static CESPLMQueryAdapterIF getPLMNCIImpl(CATSession iSession, String iDomainType) {
        return PLMServer.getInstance();
    }
}
