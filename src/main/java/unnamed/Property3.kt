package unnamed

public interface Property3<D, E, out V> : PropertyRef<V>, BinaryFunction<D, E, V> {
    public operator fun get(receiver1: D, receiver2: E): V

    @SinceKotlin("1.1")
    public fun getDelegate(receiver1: D, receiver2: E): Any?


    public override val getter: Getter3<D, E, V>

    public interface Getter3<D, E, out V> : PropertyRef.ValueGetter<V>, BinaryFunction<D, E, V>
}
