// Stand-in for the host (PPR objects of the SDM web client): a name and its translation.
package com.lanvebex.PPRNBbase.interfaces;

import com.lanvebex.catjsystem.CATSession;

public interface PPRNLSStringIF {
    String getInternalName();

    String getNLSName(CATSession iSession);
}
