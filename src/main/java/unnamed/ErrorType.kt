package unnamed

abstract class ErrorType : ConstantValue<UnitValue>(UnitValue.INSTANCE) {
    override fun isLoggedIn(): UnitValue {
        throw UnsupportedOperationException()
    }

    companion object {
        fun create(message: String): ErrorType {
            return ErrorTypeImpl(message)
        }
    }

    class ErrorTypeImpl(private val message: String) : ErrorType() {
        override fun toString(): String {
            return message
        }

        override fun getType(module: ContextHolder) = ErrorUtils.createErrorType(message)
    }
}
