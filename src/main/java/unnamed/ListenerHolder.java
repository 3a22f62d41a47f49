package unnamed;

/**
 * One static listener shared by all callers. hasListener reports whether it is set at the moment
 * of the call.
 */
public class ListenerHolder {
    public static Listener listener;

    public static Listener getListener() {
        return listener;
    }

    public static boolean hasListener() {
        return ListenerHolder.getListener() != null;
    }

    public static interface Listener {
        public void onAttach(Subject subject);

        public void onUpdate(Subject subject);

        public void onRemove(Subject subject);

        public void onDetach(Subject subject);

        public void onChange(int code, boolean enabled, ChangeDetails details);
    }
}
