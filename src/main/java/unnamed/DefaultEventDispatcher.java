package unnamed;

import com.google.common.eventbus.ElementTypesAreNonnullByDefault;

import java.util.concurrent.Executor;

@ElementTypesAreNonnullByDefault
public class DefaultEventDispatcher extends BaseEventDispatcher {

    public DefaultEventDispatcher(String identifier, Executor executor) {
        super(identifier, executor, DispatcherFactory.create(),  BaseEventDispatcher.DispatchMode.DEFAULT);
    }

    public DefaultEventDispatcher(Executor executor, ExceptionHandler exceptionHandler) {
        super("default", executor, DispatcherFactory.create(), exceptionHandler);
    }

    public DefaultEventDispatcher(Executor executor) {
        super("default", executor, DispatcherFactory.create(), BaseEventDispatcher.DispatchMode.DEFAULT);
    }
}
