// Stand-in for the host (PPR objects of the SDM web client): a name that is its own translation.
package com.lanvebex.PPRNBbase.interfaces.implementation;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.catjsystem.CATSession;

public class PPRNLSString implements PPRNLSStringIF {
    private String _name;

    public PPRNLSString(String iName) {
        _name = iName;
    }

    public String getInternalName() {
        return _name;
    }

    public String getNLSName(CATSession iSession) {
        return _name;
    }
}
