package com.soldera.bean.keyboard;

/**
 * A key sound offered in the key sound settings: its title and its file ("" is the system key
 * click).
 */
public class KeyboardButtonSoundBean {

    private final String title;
    private final String filePath;

    public KeyboardButtonSoundBean(String title, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }
}
