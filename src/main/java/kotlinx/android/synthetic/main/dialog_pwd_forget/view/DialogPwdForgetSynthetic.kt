// Hand-written replacement for the removed kotlin-android-extensions synthetic accessors.
package kotlinx.android.synthetic.main.dialog_pwd_forget.view

import android.view.View
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView
import com.dalritro.pipi.wallpaper.R

/**
 * The lookup casts to TextLockSecretProtectionView, so any other class under this id throws
 * ClassCastException.
 */
val View.pwdProtectView: TextLockSecretProtectionView get() = findViewById(R.id.pwdProtectView)
