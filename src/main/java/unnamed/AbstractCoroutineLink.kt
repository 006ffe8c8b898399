package unnamed

public abstract class AbstractCoroutineLink : AbstractCoroutineBase(), ContextElement
