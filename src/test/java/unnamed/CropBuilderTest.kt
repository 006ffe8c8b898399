package unnamed

import android.graphics.Bitmap
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The make flow's crop step cuts the middle at the aspect ratio and shrinks it to the size allowed. */
@RunWith(RobolectricTestRunner::class)
class CropBuilderTest {

    @Test
    fun cropsTheMiddleSquareAndShrinksIt() {
        val builder = CropBuilder.of(Uri.parse("file:///a.jpg"), Uri.parse("file:///b.jpg"), null)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(100, 100)
        val cut = builder.crop(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888))
        assertEquals(100, cut.width)
        assertEquals(100, cut.height)
    }
}
