package unnamed

fun ElementBinding.isSpecialValue(): Boolean {
    return unwrap() is SpecialValue
}
