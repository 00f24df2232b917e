package providers;

/** The crypto provider setting. */
public final class ProviderSettings {
    public static final shared.Holder INSTANCE = new shared.Holder();
}
