package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

private const val FAST_LOADER_PROPERTY = "kotlinx.coroutines.fast.service.loader"
private val FAST_LOADER_ENABLED = true

// Creates a dispatcher that reports the missing or failed Main dispatcher when it is used
private fun createErrorDispatcher(cause: Throwable? = null, hintOnError: String? = null): ErrorDispatcher =
        if (FAST_LOADER_ENABLED) ErrorDispatcher(cause, hintOnError) else
            cause?.let { throw it } ?: throwMissingMainDispatcher()

@InternalCoroutinesApi
public fun tryCreateDispatcher(factory: MainDispatcherFactory, allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        try {
            factory.createDispatcher(allFactories)
        } catch (cause: Throwable) {
            createErrorDispatcher(cause, factory.hintOnError())
        }

@InternalCoroutinesApi
public fun isMissingDispatcher(dispatcher: MainCoroutineDispatcher): Boolean = dispatcher.immediate is ErrorDispatcher

/**
 * Throws the default exception that is thrown when no implementation of Dispatchers.Main is found.
 */
public fun throwMissingMainDispatcher(): Nothing = throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
