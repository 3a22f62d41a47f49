package unnamed;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * Any int, negative ones included.
     */
    public static int nextInt() {
        return RANDOM.nextInt();
    }
}
