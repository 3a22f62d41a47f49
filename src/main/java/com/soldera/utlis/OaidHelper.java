/*
 * Obtains the device OAID through the MSA identifier SDK, caches it in preferences and hands it to
 * an AppIdsUpdater. Construction loads the native library and records whether the CPU ABI is
 * supported. getDeviceIds(Context) answers from the cached OAID when one is stored. Otherwise the
 * four-argument overload initialises the certificate and the SDK with this object as listener.
 * onSupport then passes the supplier on and saves its OAID, so later calls take the cached path.
 * startTimeMillis and endTimeMillis are static and shared by all instances.
 */
package com.soldera.utlis;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.PreferenceUtils;

/**
 * OAID
 */
public class OaidHelper implements IIdentifierListener {
    public static final String TAG = "OaidHelper";
    public static final int HELPER_VERSION_CODE = 20230516;
    public static final String ASSET_FILE_NAME_CERT = "com.soldera.ime.cert.pem";

    /**
     * Becomes true only when InitCert succeeds; until then every SDK request tries the certificate
     * again.
     */
    private boolean isCertInit = false;
    private boolean isArchSupport = false;
    /**
     * Passed to InitSdk as its log switch.
     */
    public boolean isSDKLogOn = true;
    private final AppIdsUpdater appIdsUpdater;

    /**
     * Both hold System.nanoTime() readings, so getTimeConsume reports nanoseconds.
     */
    public static long startTimeMillis = 0;
    public static long endTimeMillis = 0;

    /**
     * Loads the SDK's native library and sets isArchSupport, which isArchSupport() reports.
     */
    public OaidHelper(AppIdsUpdater appIdsUpdater) {
        loadLibrary("msaoaidsec");
        this.appIdsUpdater = appIdsUpdater;
    }

    public String loadLibrary(String libName) {
        StringBuilder errMsg = new StringBuilder();
        try {
            // The ABI is read reflectively from android.os.SystemProperties. isArchSupport is set
            // before System.loadLibrary, so a failed load still leaves it true. A reflection
            // failure leaves the earlier value, which is false on a new instance.
            Class<?> _SystemProperties = Class.forName("android.os.SystemProperties");
            String prop = (String) _SystemProperties
                    .getMethod("get", String.class, String.class)
                    .invoke(_SystemProperties, "ro.product.cpu.abi", "");
            // Any ABI string containing x86, such as x86_64, skips loading the library.
            if (prop.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(libName);
            }
        } catch (Throwable e) {
            // 出错时保留当前的架构判断
        }

        if (!isArchSupport) {
            errMsg.append("Arch: x86\n");
        } else {
            errMsg.append("Arch: Not x86");
        }

        return errMsg.toString();
    }

    public static String loadPemFromAssetFile(Context ctx, String assetsFileName) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = ctx.getAssets().open(assetsFileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            // Each line gets a trailing newline, so the PEM text ends with one. An IOException,
            // such as a missing asset, yields an empty string.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }

    public void saveOaid(String oaid) {
        PreferenceUtils.putString("device_oaid", oaid);
    }

    public String getOaid() {
        return PreferenceUtils.getString("device_oaid", "");
    }

    public void getDeviceIds(Context context) {
        // An empty cached value sends the request to the SDK. A stored value is replayed to the
        // updater without contacting the SDK, with empty VAID and AAID.
        String cachedOaid = getOaid();
        if (cachedOaid.isEmpty()) {
            getDeviceIds(context, true, true, true);
            // Set once InitSdk returns; onSupport may set it again when the supplier arrives.
            endTimeMillis = System.nanoTime();
        } else {
            if (appIdsUpdater != null) {
                IdSupplier idSupplier = new IdSupplier() {
                    @Override
                    public boolean isSupported() {
                        return true;
                    }

                    @Override
                    public boolean isLimited() {
                        return false;
                    }

                    @Override
                    public String getOAID() {
                        return cachedOaid;
                    }

                    @Override
                    public String getVAID() {
                        return "";
                    }

                    @Override
                    public String getAAID() {
                        return "";
                    }
                };
                appIdsUpdater.onIdsValid(idSupplier);
            }
            endTimeMillis = System.nanoTime();
        }
    }

    /**
     * 初始化证书并通过 MSA SDK 获取设备标识
     */
    public void getDeviceIds(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        if (!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                // InitCert receives the PEM text from the assets, or an empty string if the asset
                // could not be read; an Error leaves isCertInit false.
                isCertInit = MdidSdkHelper.InitCert(context, OaidHelper.loadPemFromAssetFile(context, OaidHelper.ASSET_FILE_NAME_CERT));
            } catch (Error error) {
                error.printStackTrace();
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error error) {
            error.printStackTrace();
        }

        int errCode;
        try {
            // Only Error is caught. errCode then becomes 0, which matches none of the codes below,
            // so this method delivers no supplier.
            errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this);
        } catch (Error error) {
            error.printStackTrace();
            errCode = 0;
        }

        // 以下错误码直接回调一个空的 IdSupplierImpl
        IdSupplier _supplier = new IdSupplierImpl();
        if (errCode == 1008616) {
            onSupport(_supplier);
        } else if (errCode == 1008612) {
            onSupport(_supplier);
        } else if (errCode == 1008613) {
            onSupport(_supplier);
        } else if (errCode == 1008611) {
            onSupport(_supplier);
        } else if (errCode == 1008615) {
            onSupport(_supplier);
        }
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        // With no updater the OAID is not saved either, so the cache stays as it was.
        if (_supplier == null) {
            return;
        }
        if (appIdsUpdater == null) {
            return;
        }
        appIdsUpdater.onIdsValid(_supplier);
        // Saving after notification means the next getDeviceIds(Context) call takes the cached
        // branch whenever this OAID is non-empty.
        saveOaid(_supplier.getOAID());
        endTimeMillis = System.nanoTime();
    }

    public long getTimeConsume() {
        // Example: a start of 1,000,000 and an end of 6,000,000 gives 5,000,000 ns. The cached
        // branch never sets startTimeMillis, so there the result uses whatever start value an
        // earlier SDK call left, or 0.
        return endTimeMillis - startTimeMillis;
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    /**
     * Receives the supplier either from onSupport or from the cached branch of getDeviceIds.
     */
    public interface AppIdsUpdater {
        void onIdsValid(IdSupplier idSupplier);
    }
}
