package unnamed;

import android.content.Context;

import com.soldera.bean.keyboard.KeyboardButtonSoundBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the key sounds: the system key click first, then every file in the assets folder
 * "key_sounds", titled by its name without extension.
 */
public class KeyboardSoundLoader {

    public static final String SOUND_FOLDER = "key_sounds";

    public static List<KeyboardButtonSoundBean> loadSounds(Context context) {
        List<KeyboardButtonSoundBean> sounds = new ArrayList<>();
        sounds.add(new KeyboardButtonSoundBean("默认", ""));
        try {
            String[] names = context.getAssets().list(SOUND_FOLDER);
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    int dot = name.lastIndexOf('.');
                    sounds.add(new KeyboardButtonSoundBean(dot > 0 ? name.substring(0, dot) : name, SOUND_FOLDER + "/" + name));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sounds;
    }
}
