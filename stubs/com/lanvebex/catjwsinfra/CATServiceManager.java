// Stand-in for the host (web services infrastructure): the web services registered under their urn.
package com.lanvebex.catjwsinfra;

import java.util.HashMap;

public class CATServiceManager {
    private static CATServiceManager _instance = new CATServiceManager();
    private HashMap _services = new HashMap();

    public static CATServiceManager getInstance() {
        return _instance;
    }

    public void registerService(String iUrn, Object iService) {
        _services.put(iUrn, iService);
    }

    public Object findService(String iUrn) {
        return _services.get(iUrn);
    }
}
