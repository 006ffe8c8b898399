// Stand-in for com.drake.net.exception.ConvertException (the Net HTTP library), which no registry serves:
// a response body could not be turned into the type asked for.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

class ConvertException(
    val response: Response,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)
