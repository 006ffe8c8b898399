package unnamed;

/** The cm pool: loaders kept by position id. */
public final class NamedCacheImpl extends KeyedLoaderPool implements NamedCache {

    public NamedCacheImpl() {
        super(StringDecoder.decode(""));
    }

    public NamedCacheImpl(String name) {
        super(name);
    }
}
