/*
 * A constant holding null, typed as the builtins' nullable Nothing.
 */
package unnamed

class NullableNothingType : ConstantValue<Nothing?>(null) {

    override fun getType(module: ContextHolder): ElementSource = module.builtIns.nullableNothingType

}
