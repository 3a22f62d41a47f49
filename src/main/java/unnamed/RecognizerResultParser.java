package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text of one dictation result, e.g. {"sn":1,"ls":false,"ws":[{"bg":0,"cw":[{"w":"今天","sc":0}]}]}:
 * "ws" lists the words in order, each with its candidates in "cw", best first.
 */
public class RecognizerResultParser {

    /**
     * The best candidate of every word, joined. A string that is not such a result gives "".
     */
    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
