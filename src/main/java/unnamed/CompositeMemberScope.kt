package unnamed

class CompositeMemberScope(inner: List<MemberScope2>) : MemberScope2 {
    private val scopes = inner

    override fun getFunctionNames(thisDescriptor: AdResponse): List<KotlinType> = scopes.flatMap { it.getFunctionNames(thisDescriptor) }

    override fun collectFunctions(
        thisDescriptor: AdResponse,
        name: KotlinType,
        result: MutableCollection<SimpleFunctionDescriptor>
    ) {
        scopes.forEach {
            it.collectFunctions(thisDescriptor, name, result)
        }
    }

    override fun collectProperties(
        thisDescriptor: AdResponse,
        name: KotlinType,
        result: MutableCollection<SimpleFunctionDescriptor>
    ) {
        scopes.forEach {
            it.collectProperties(thisDescriptor, name, result)
        }
    }

    override fun collectClassifiers(
        thisDescriptor: AdResponse,
        result: MutableList<NullableKotlinType>
    ) {
        scopes.forEach {
            it.collectClassifiers(thisDescriptor, result)
        }
    }

    override fun getPropertyNames(thisDescriptor: AdResponse): List<KotlinType> =
        scopes.flatMap { it.getPropertyNames(thisDescriptor) }
}
