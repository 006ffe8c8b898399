/*
 * Gathers the holder's title, icon, background and label sources into one list, in that order.
 */
package unnamed

fun ContextHolder.collectElements(): Collection<ElementSource> {
    return listOf(
        getSources().getTitleSource(),
        getSources().getIconSource(),
        getSources().getBackgroundSource(),
        getSources().getLabelSource()
    )
}
