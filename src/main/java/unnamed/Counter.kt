package unnamed

data class Counter(var count: Int) {
    override fun toString(): String {
        return StringDecoder.decode("") + count + ")"
    }
}
