/*
 * Appends one identifier segment to a qualified name; the unsafe variant converts its result with
 * toSafe() so it can return a FqName.
 */
package unnamed

fun childOf(fqName: FqName, name: String) = childInternal(fqName, name)

private fun safeChild(fqName: FqNameUnsafe, name: String): FqName =
    fqName.child(Name.identifier(name)).toSafe()

private fun childInternal(fqName: FqName, name: String): FqName =
    fqName.child(Name.identifier(name))

fun safeChildOf(fqName: FqNameUnsafe, name: String): FqName = safeChild(fqName, name)
