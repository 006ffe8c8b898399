package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object StatusBarHelper {
    
    private var extraFlagMethod: Method? = null
    private var darkModeMethod: Method? = null
    private var miuiFlagField: Field? = null
    private var lightStatusBarFlag = 0
    
    private fun setMiuiFlag(params: WindowManager.LayoutParams, fieldName: String, z: Boolean): Boolean {
        try {
            val windowParams:Class<out WindowManager.LayoutParams> = params.javaClass
            val miuiLayoutParams:Field=windowParams.getDeclaredField(fieldName)
            miuiLayoutParams.isAccessible = true
            val values = miuiLayoutParams.getInt(params)
            val layoutParams:Field=windowParams.getDeclaredField(StringDecoder.decode(""))
            layoutParams.isAccessible = true
            val flags = layoutParams.getInt(params)
            val targetFlags = if(z) flags or values else flags and values.inv()
            if (flags != targetFlags) {
                layoutParams.setInt(params, targetFlags)
                return true
            }
        } catch (e1: NoSuchFieldException) {
            e1.printStackTrace()
        } catch (e2: IllegalAccessException) {
            e2.printStackTrace()
        } catch (e3: IllegalArgumentException) {
            e3.printStackTrace()
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
        return false
    }
    
    private fun setDarkModeFlag(activity: Activity, z: Boolean, z2: Boolean) {
        val method = darkModeMethod
        if (method != null) {
            try {
                method.invoke(activity, z)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e2: InvocationTargetException) {
                e2.printStackTrace()
            }
        } else if (z2) {
            val window = activity.window
            setLightStatusBar(window, z)
        }
    }
    
    private fun setMiuiWindowFlags(window: Window, i: Int) {
        val attrs: WindowManager.LayoutParams = window.attributes
        val lightModeField = miuiFlagField
        if (lightModeField != null) {
            try {
                if (lightModeField.getInt(attrs) != i) {
                    lightModeField.set(attrs, i)
                    window.attributes = attrs
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }
    
    private fun setSystemUiFlag(view: View, z: Boolean) {
        val visibility = view.systemUiVisibility
        val targetVisibility = if (z) visibility or lightStatusBarFlag else visibility and lightStatusBarFlag.inv()
        if (targetVisibility != visibility) {
            view.systemUiVisibility = targetVisibility
        }
    }
    
    fun setStatusBarLightMode(activity: Activity, i: Int) {
        val method = extraFlagMethod
        if (method != null) {
            try {
                method.invoke(activity, i)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e2: InvocationTargetException) {
                e2.printStackTrace()
            }
        } else {
            val z = isBrightnessBelow(i, 50)
            if (miuiFlagField != null) {
                setDarkModeFlag(activity, z, z)
                val window = activity.window
                setStatusBarLightFlags(window, i)
            } else {
                setDarkStatusBar(activity, z)
            }
        }
    }
    
    fun setStatusBarLightFlags(window: Window, i: Int) {
        try {
            setMiuiWindowFlags(window, i)
            if (Build.VERSION.SDK_INT > 22) {//6.0以上
                setSystemUiFlag(window.decorView, true)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun setLightStatusBar(window: Window, z: Boolean) {
        if (Build.VERSION.SDK_INT < 23) {
            val attrs = window.attributes
            setMiuiFlag(attrs, StringDecoder.decode(""), z)
        } else {
            setSystemUiFlag(window.getDecorView(), z)
            setMiuiWindowFlags(window, 0)
        }
    }
    
    fun isBrightnessBelow(i: Int, i2: Int): Boolean {
        return getLuminance(i) < i2
    }
    
    fun setDarkStatusBar(activity: Activity, z: Boolean) {
        setDarkModeFlag(activity, z, true)
    }
    
    init {
        try {
            extraFlagMethod = Activity::class.java.getMethod(StringDecoder.decode(""), Int::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        
        try {
            darkModeMethod = Activity::class.java.getMethod(StringDecoder.decode(""), Boolean::class.javaPrimitiveType)
        } catch (e2: NoSuchMethodException) {
            e2.printStackTrace()
        }
        
        try {
            miuiFlagField = WindowManager.LayoutParams::class.java.getField(StringDecoder.decode(""))
        } catch (e3: NoSuchFieldException) {
            e3.printStackTrace()
        }
        
        try {
            lightStatusBarFlag = View::class.java.getField(StringDecoder.decode("")).getInt(null)
        } catch (e4: NoSuchFieldException) {
            e4.printStackTrace()
        } catch (e5: IllegalAccessException) {
            e5.printStackTrace()
        }
    }
    
    // Weighted sum of the red, green and blue channels, scaled down by 128.
    fun getLuminance(i: Int): Int {
        return (((i and 0xff0000) shr 16) * 38 + ((i and 0xff00) shr 8) * 75 + (i and 0xff) * 15) shr 7
    }
}
