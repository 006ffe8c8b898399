// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_edit_app_name.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

/**
 * Each accessor searches only the receiver's subtree. Called on a view outside the dialog's
 * inflated content, the lookup gives null and the non-null type throws NullPointerException.
 */
val View.editAppNameCancel: TextView get() = findViewById(R.id.editAppNameCancel)
val View.editAppNameClose: ImageView get() = findViewById(R.id.editAppNameClose)
val View.editAppNameEditText: EditText get() = findViewById(R.id.editAppNameEditText)
val View.editAppNameSure: TextView get() = findViewById(R.id.editAppNameSure)
