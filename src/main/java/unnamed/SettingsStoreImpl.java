package unnamed;

/** The pm pool: loaders kept by session key. */
public final class SettingsStoreImpl extends KeyedLoaderPool implements SettingsStore {

    public SettingsStoreImpl() {
        super(StringDecoder.decode(""));
    }

    /** A position's own pool ({@code named}), its tag being the name. */
    public SettingsStoreImpl(String name, boolean named) {
        // When named is true the tag is the name alone; otherwise it is the default pool's tag
        // followed by the name.
        super(named ? name : StringDecoder.decode("") + name);
    }
}
