// Stand-in for the host (PLM abstraction of the SDM web client): the PLM server of a domain.
package com.lanvebex.ENOVCESInterfaces.CESPLMInterface;

import java.util.HashMap;

public interface CESPLMAdapterIF {
    String getPLMServerName(HashMap iEnv);

    String getPLMServerPort(HashMap iEnv);
}
