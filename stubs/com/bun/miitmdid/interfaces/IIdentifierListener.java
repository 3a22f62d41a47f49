// Stand-in for the MSA OAID SDK (a vendor download, not served by any registry): receives the
// identifier supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
