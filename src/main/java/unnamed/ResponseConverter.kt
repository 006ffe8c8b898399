package unnamed

import com.drake.net.exception.ConvertException
import okhttp3.Response
import okio.ByteString
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

interface ResponseConverter {

    companion object {
        @JvmField
        val DEFAULT: DefaultNetConverter = DefaultNetConverter.instance
    }

    fun <R> convert(succeed: Type, response: Response): R?

    class DefaultNetConverter private constructor() : ResponseConverter {
        companion object {
            val instance = DefaultNetConverter()
        }
        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
        override fun <R> convert(succeed: Type, response: Response): R? = when {
            succeed == String::class.java && response.isSuccessful -> {
                response.body?.string()
            }

            succeed == ByteString::class.java && response.isSuccessful ->{
                response.body?.byteString()
            }

            succeed is GenericArrayType  && succeed.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful -> {
                response.body?.bytes()
            }

            succeed == File::class.java && response.isSuccessful -> {
               ResponseFileUtil.toFile(response)
            }

            succeed == Response::class.java -> {
                response
            }
            else -> throw ConvertException(response, message = "An exception occurred while converting the NetConverter.DEFAULT")
        } as R?
    }
}
