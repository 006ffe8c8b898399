package unnamed;

import org.jetbrains.annotations.Nullable;

public interface NamedObject {
    @Nullable
    String getName();

    public static final NamedObject NONE = new NamedObject() {
        @Override
        @Nullable
        public String getName() {
            return null;
        }
    };
}
