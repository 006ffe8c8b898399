/*
 * A callback with one method, which receives a BaseQueryBuilder request to handle.
 */
package unnamed

interface EventCallback {
    fun handleEvent(request: BaseQueryBuilder)
}
