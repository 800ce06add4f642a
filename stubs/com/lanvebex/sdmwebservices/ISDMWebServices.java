// Stand-in for the host (SDM web services): the command interface of the SDM server.
package com.lanvebex.sdmwebservices;

import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.sdmwebservices.types.Parameter;

public interface ISDMWebServices {
    String executeCommand(SessionToken iToken, Parameter[] iParameters) throws CATServiceException;
}
