/*
 * Named mode string with three shared predefined instances; the constructor stores its argument
 * through setValue, and value stays public and changeable.
 */
package unnamed;

public class TextMode {
    public static final TextMode MODE_U_AND_COLON = new TextMode("WITH_U_AND_COLON");
    public static final TextMode MODE_V = new TextMode("WITH_V");
    public static final TextMode MODE_UNICODE = new TextMode("WITH_U_UNICODE");
    public String value;

    public TextMode(String s) {
        setValue(s);
    }

    public void setValue(String s) {
        this.value = s;
    }
}
