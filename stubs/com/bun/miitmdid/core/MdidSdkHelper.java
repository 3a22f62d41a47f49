// Stand-in for the MSA OAID SDK (a vendor download, not served by any registry): answers as a device
// without the identifier service. InitSdk returns the SDK's init code and, for such codes, leaves the
// listener uncalled (the caller answers with an empty IdSupplierImpl itself).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {
    /** The SDK version the app's OaidHelper is written for (its HELPER_VERSION_CODE). */
    public static final int SDK_VERSION_CODE = 20230516;
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean certOk = false;

    /** True when pem holds a readable X.509 certificate. */
    public static boolean InitCert(Context context, String pem) {
        try {
            CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)));
            certOk = true;
        } catch (Exception e) {
            certOk = false;
        }
        return certOk;
    }

    /** Nothing to wait for on a device without the identifier service. */
    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return certOk ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
