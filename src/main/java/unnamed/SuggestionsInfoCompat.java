/*
 * Reads the SuggestionsInfo constant RESULT_ATTR_HAS_RECOMMENDED_SUGGESTIONS by reflection once,
 * at class load, and exposes it as an int flag.
 */
package unnamed;

import android.view.textservice.SuggestionsInfo;

import java.lang.reflect.Field;

public final class SuggestionsInfoCompat {
    public static final Field RECOMMENDED_ATTR_FIELD = ReflectionUtils.getField(SuggestionsInfo.class, "RESULT_ATTR_HAS_RECOMMENDED_SUGGESTIONS");
    public static final Integer recommendedAttr = ((Integer) ReflectionUtils.getFieldValue(null, null, RECOMMENDED_ATTR_FIELD));
    /**
     * Falls back to 0 whenever the reflected value is null.
     */
    public static final int recommendedFlag = (recommendedAttr != null ? recommendedAttr.intValue() : 0);

    public static int getRecommendedFlag() {
        return recommendedFlag;
    }

}
