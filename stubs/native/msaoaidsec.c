/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec (a vendor download, not served):
 * an empty JNI library, so that System.loadLibrary("msaoaidsec") in IMEApplication and OaidHelper
 * succeeds. The SDK's Java side (stubs/com/bun/miitmdid) answers as a device without the
 * identifier service. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
