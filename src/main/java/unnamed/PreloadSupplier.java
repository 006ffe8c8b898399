package unnamed;

public final class PreloadSupplier implements Provider {
    public PreloadSupplier(ProviderSource data) {
        this.data = data;
    }
    public final ProviderSource data;
    @Override
    public final Object get() {
        ProvisionChecks.INSTANCE.checkProvided(data);
        return data;
    }
}
