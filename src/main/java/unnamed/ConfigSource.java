package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class ConfigSource {
    public abstract String getHeader(String name);

    public abstract boolean isFlagSet(int flag);

    public abstract int getTimeout();

    public abstract boolean isCacheEnabled();

    public abstract int getMethod();

    public abstract boolean shouldRetry();
}
