// Stand-in for the MSA OAID SDK (a vendor download, not served by any registry): the device
// identifiers and whether the device offers them.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
