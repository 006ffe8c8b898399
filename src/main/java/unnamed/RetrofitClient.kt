package unnamed

import retrofit2.Retrofit

/** The client of `Net`: the served Retrofit, pointed at the app's API host ([ApiHostProvider]). */
class RetrofitClient private constructor(private val retrofit: Retrofit) {

    /** Makes the service that [go] names. */
    fun <T : Any> request(go: NetRequest<T>): T = retrofit.create(go)

    companion object {
        /** A client with the API's base URL; [block] sets the rest of the builder. */
        fun create(block: Retrofit.Builder.() -> Unit): RetrofitClient {
            val builder = Retrofit.Builder().baseUrl(ApiHostProvider.getBaseUrl())
            // Runs after the base URL is set, so calling baseUrl in block replaces it.
            builder.block()
            return RetrofitClient(builder.build())
        }
    }
}
