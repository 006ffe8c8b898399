package unnamed;

/**
 * 回调转发器。
 * 功能：将收到的事件拆分为类型与负载后转发给委托处理器。
 */
public class CallbackForwarder implements EventListener {
    public final EventHandler delegate;

    public CallbackForwarder(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void forwardEvent(Event event) {
        EventHandler handler = delegate;
        if (handler != null) {
            handler.handle(event.getType(), event.getPayload());
        }
    }
}
