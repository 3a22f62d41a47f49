package unnamed;

import com.soldera.utlis.VipHelper;

/**
 * Records each finished voice input: it counts one use towards the speech quota that
 * VipHelper.isNeedOpenVip checks, and uploads the counts when they are due (once a day).
 */
public class SpeechHistory {

    public static void save(String text) {
        VipHelper.getInstance().saveSpeechCount();
        VipHelper.getInstance().uploadSpeechInputData();
    }
}
