package unnamed

/** The service that `Net.create` makes: a Retrofit service interface, by its class. */
typealias NetRequest<T> = Class<T>
