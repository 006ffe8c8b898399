package unnamed

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
sealed class OptionalValue : SealedBase()  {
    object PresentValue : OptionalValue()
    object AbsentValue : OptionalValue()
}
