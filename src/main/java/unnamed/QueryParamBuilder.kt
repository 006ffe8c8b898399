package unnamed

open class QueryParamBuilder : BaseQueryBuilder() {

    override fun addEncodableStringParameter(name: String, value: String?, encoded: Boolean) {
        if (value == null) return
        if (encoded) {
            getBuilder().setEncodedQueryParameter(name, value)
        } else {
            getBuilder().setQueryParameter(name, value)
        }
    }

    override fun addNumberParameter(name: String, value: Number?) {
        if (value == null) return
        getBuilder().setQueryParameter(name, value.toString())
    }

    override fun addBooleanParameter(name: String, value: Boolean?) {
        if (value == null) return
        getBuilder().setQueryParameter(name, value.toString())
    }

    override fun addStringParameter(name: String, value: String?) {
        if (value == null) return
        getBuilder().setQueryParameter(name, value)
    }

}
