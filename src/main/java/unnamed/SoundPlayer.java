package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays short key sounds with a SoundPool. A path is an asset path (as KeyboardSoundLoader gives)
 * or, starting with "/", a file path; the empty path of the default sound plays the system key
 * click. Each sound is loaded once; the first play waits for the load.
 */
public class SoundPlayer {

    private static SoundPlayer instance;
    private final Context context;
    private final SoundPool soundPool;
    private final Map<String, Integer> soundIds = new HashMap<>();
    private final Map<Integer, float[]> waiting = new HashMap<>();

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context.getApplicationContext());
        }
        return instance;
    }

    private SoundPlayer(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            float[] args;
            synchronized (this) {
                args = waiting.remove(sampleId);
            }
            if (args != null && status == 0) {
                pool.play(sampleId, args[0], args[0], 1, 0, args[1]);
            }
        });
    }

    /**
     * Full volume at the given playback rate (1.0 = normal; SoundPool keeps it within 0.5..2.0).
     */
    public void play(String path, float speed) {
        play(path, 1.0f, speed);
    }

    public synchronized void play(String path, float volume, float speed) {
        if (path.isEmpty()) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, volume);
            return;
        }
        Integer soundId = soundIds.get(path);
        if (soundId != null) {
            if (!waiting.containsKey(soundId)) {
                soundPool.play(soundId, volume, volume, 1, 0, speed);
            }
            return;
        }
        try {
            soundId = soundPool.load(path.startsWith("/") ? path : copyOut(path), 1);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        soundIds.put(path, soundId);
        waiting.put(soundId, new float[]{volume, speed});
    }

    /**
     * SoundPool loads a file by its path: an asset is copied out to the cache folder once.
     */
    private String copyOut(String asset) throws IOException {
        File file = new File(context.getCacheDir(), asset);
        if (!file.exists() && !FileIOUtils.writeFileFromIS(file, context.getAssets().open(asset))) {
            throw new IOException("cannot copy " + asset);
        }
        return file.getPath();
    }
}
