// Stand-in for the host (message catalogs of the SDM web client): reads the catalog resource <catalog>.properties.
package com.lanvebex.catjsystem;

import java.util.ResourceBundle;

public class CATMessageCatalog {
    public String get(String iCatalog, String iKey) {
        return ResourceBundle.getBundle(iCatalog).getString(iKey);
    }
}
