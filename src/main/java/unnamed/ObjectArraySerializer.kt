package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class ObjectArraySerializer<ElementKlass, Element : ElementKlass>(
    private val kClass: KClass<ElementKlass>,
    eSerializer: KSerializer<Element>
) : ArraySerializerBase<Element, Array<Element>, ArrayList<Element>>(eSerializer) {
    public override val descriptor: SerialDescriptor = ArraySerialDescriptor(eSerializer.descriptor)

    public override fun Array<Element>.iterator(): Iterator<Element> = this.iterator()
    public override fun Array<Element>.collectionSize(): Int = size
    public override fun Array<Element>.toBuilder(): ArrayList<Element> = ArrayList(asList())
    public override fun ArrayList<Element>.builderSize(): Int = size
    public override fun ArrayList<Element>.toResult(): Array<Element> = toArray(kClass)

    public override fun ArrayList<Element>.ensureCapacity(size: Int) {
        ensureCapacity(size)
    }

    public override fun builder(): ArrayList<Element> = ArrayList()

    public override fun ArrayList<Element>.insert(index: Int, element: Element) {
        add(index, element)
    }
}
