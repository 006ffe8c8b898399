// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_theme_details_guide

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.dalritro.pipi.wallpaper.R

val View.themeDetailsGuideTutorial: TextView get() = findViewById(R.id.themeDetailsGuideTutorial)
/**
 * gpAllSelect and label_3 repeat names and types from the customize-icon guide package. Both
 * search the same ids, and only the import picks the declaration.
 */
val View.gpAllSelect: Group get() = findViewById(R.id.gpAllSelect)
val View.label_3: TextView get() = findViewById(R.id.label_3)
