package unnamed

internal class LongLiteral(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): ElementSource = module.builtIns.longType

    override fun toString() = value.toString() + ".toLong()"
}
