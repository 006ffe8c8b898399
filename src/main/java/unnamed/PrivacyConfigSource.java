package unnamed;

public interface PrivacyConfigSource extends ConfigSource {
}
