package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;

public class ExtensionRegistry2 {

    private static volatile boolean eagerlyParseMessageSets = false;
    private static final ExtensionRegistry2 EMPTY_REGISTRY = new ExtensionRegistry2(true);
    private final Map<ExtensionKey, GeneratedExtension<?, ?>> extensions;

    public ExtensionRegistry2() {
        this.extensions = new HashMap<>();
    }

    private ExtensionRegistry2(boolean empty) {
        this.extensions = Collections.emptyMap();
    }

    public static ExtensionRegistry2 newInstance() {
        return new ExtensionRegistry2();
    }

    public static ExtensionRegistry2 getEmptyRegistry() {
        return EMPTY_REGISTRY;
    }

    public final void add(GeneratedExtension<?, ?> extension) {
        this.extensions.put(new ExtensionKey(extension.getContainingTypeDefaultInstance(), extension.getNumber()), extension);
    }



    @SuppressWarnings("unchecked")
    public <ContainingType extends MessageLite>
    GeneratedExtension<ContainingType, ?> findExtension(
            ContainingType containingType, int number) {
        return (GeneratedExtension<ContainingType, ?>) extensions.get(new ExtensionKey(containingType, number));
    }

    public static final class ExtensionKey {
        private final Object container;
        private final int number;

        public ExtensionKey(Object container, int number) {
            this.container = container;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey other = (ExtensionKey) obj;
            return container == other.container && number == other.number;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(container) * ((1 << 16) - 1) + number;
        }
    }
}
