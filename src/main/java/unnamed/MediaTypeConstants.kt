package unnamed

import com.luck.picture.lib.config.SelectMimeType

/**
 * The picker's media types, which also serve as the request codes of the make flows: the video
 * flows pick from all media, the picture flows from pictures only.
 */
object MediaTypeConstants {
    fun mediaTypeVideo(): Int = SelectMimeType.ofAll()

    fun mediaTypePicture(): Int = SelectMimeType.ofImage()
}
