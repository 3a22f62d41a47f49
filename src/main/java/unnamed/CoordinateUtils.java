package unnamed;

/**
 * A point kept as an int[2] of {x, y}, so it can be reused without allocating.
 */
public final class CoordinateUtils {

    private CoordinateUtils() {
        // No instance.
    }

    public static int[] newInstance() {
        return new int[2];
    }

    public static int x(final int[] coords) {
        return coords[0];
    }

    public static int y(final int[] coords) {
        return coords[1];
    }

    public static void copy(final int[] destination, final int[] source) {
        destination[0] = source[0];
        destination[1] = source[1];
    }
}
