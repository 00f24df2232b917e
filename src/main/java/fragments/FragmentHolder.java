package fragments;

/** A fragment's view transition, with the effect whose callback hears that it ended. */
public class FragmentHolder {
    public final Effect effect;

    public FragmentHolder(Object callback) {
        effect = new Effect(callback);
    }

    public static final class Effect {
        public final Object callback;

        public Effect(Object callback) {
            this.callback = callback;
        }
    }
}
