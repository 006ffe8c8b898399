package unnamed

class ValueTypeWrapper(value: Annotation2) : ConstantValue<Annotation2>(value) {
    override fun getType2(module: ContextHolder): ElementBinding {
        return isLoggedIn().type
    }
}
