/*
 * Exposes each array element as a ConstantValue without a name; a null element throws when the
 * values are wrapped.
 */
package unnamed

class ArrayValue(
    name : Name?,
    private val values: Array<Any?>
): ConstantValue(name), ValuesProvider {

    override fun wrapValues() : List<ConstantValue> = values.map { value ->
        ConstantValue.instance(value!!, null)
    }

}
