package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays short key sounds with a SoundPool. A path is an asset path (as KeyboardSoundLoader gives)
 * or, starting with "/", a file path. Each sound is loaded once; the first play waits for the load.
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
        Integer soundId = soundIds.get(path);
        if (soundId != null) {
            if (!waiting.containsKey(soundId)) {
                soundPool.play(soundId, volume, volume, 1, 0, speed);
            }
            return;
        }
        try {
            soundId = path.startsWith("/") ? soundPool.load(path, 1) : soundPool.load(context.getAssets().openFd(path), 1);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        soundIds.put(path, soundId);
        waiting.put(soundId, new float[]{volume, speed});
    }
}
