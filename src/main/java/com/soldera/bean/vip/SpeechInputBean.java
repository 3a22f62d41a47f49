/*
 * Keeps a speech-input usage record (user id, usage count, maximum and a local counter) as JSON
 * under the preference key "speech_input". getData reads that key, and saveData and syncOnlineData
 * both overwrite it. saveData and syncOnlineData write the same slot, so whichever runs last wins.
 */
package com.soldera.bean.vip;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

import unnamed.PreferenceUtils;

public class SpeechInputBean implements Serializable {

    private String user_id;
    private int use_count;
    /**
     * A fresh bean, such as the one getData returns when nothing is stored, starts with a limit of
     * 5000.
     */
    private int max_count = 5000;

    private int tempSpeechCount;

    public int getMax_count() {
        return max_count;
    }

    public int getTempSpeechCount() {
        return tempSpeechCount;
    }

    public int getUse_count() {
        return use_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setTempSpeechCount(int tempSpeechCount) {
        this.tempSpeechCount = tempSpeechCount;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * An empty stored string yields a new default bean; otherwise Gson rebuilds the last saved
     * bean.
     */
    public static SpeechInputBean getData() {
        String str = PreferenceUtils.get("speech_input");
        if (str.isEmpty())
            return new SpeechInputBean();

        Gson gson = new Gson();
        Type type = new TypeToken<SpeechInputBean>() {
        }.getType();
        return gson.fromJson(str, type);
    }

    /**
     * Mutates the caller's bean before saving it: it sets the user id and adds one to
     * tempSpeechCount, so 3 is saved as 4. use_count is left unchanged.
     */
    public static void saveData(String uId, SpeechInputBean bean) {


        bean.setUser_id(uId);
        int tempCount = bean.getTempSpeechCount();
        bean.setTempSpeechCount(tempCount +1);

        Gson gson = new Gson();
        String json = gson.toJson(bean);
        PreferenceUtils.put("speech_input",json);

    }

    /**
     *
     * @param maxValomeCount 最大消费量
     * @param interStartCount 消费量
     */
    public static void syncOnlineData(String vipDate,int maxValomeCount,int interStartCount){

        // Replaces any stored record with server values and resets the local counter to 0. The
        // vipDate argument is stored in the user_id field.
        SpeechInputBean instance = new SpeechInputBean();
        instance.setUser_id(vipDate);
        instance.setTempSpeechCount(0);
        instance.setUse_count(interStartCount);
        instance.setMax_count(maxValomeCount);


        Gson gson = new Gson();
        String json = gson.toJson(instance);
        PreferenceUtils.put("speech_input",json);
    }
}
