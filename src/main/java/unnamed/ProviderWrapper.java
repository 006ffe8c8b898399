package unnamed;

public final class ProviderWrapper implements ValueProvider {
    public final ProviderSource provider;

    public ProviderWrapper(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        ProviderSource source = provider;
        ProviderUtils.INSTANCE.verify(source);
        return source;
    }
}
