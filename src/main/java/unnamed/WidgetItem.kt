package unnamed

import androidx.annotation.Keep
import java.io.Serializable

/** A widget that comes with a theme, shown by its picture. */
@Keep
class WidgetItem : Serializable {
    /**
     * Null until the picture's address is set.
     */
    var imageUrl: String? = null
}
