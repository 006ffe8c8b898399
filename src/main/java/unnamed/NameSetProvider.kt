package unnamed

interface NameSetProvider {

    fun getNames(): Set<String>
}
