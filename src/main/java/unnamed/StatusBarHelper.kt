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
    
    private fun setMiuiFlag(params: WindowManager.LayoutParams, fieldName: String, enable: Boolean): Boolean {
        try {
            val windowParams:Class<out WindowManager.LayoutParams> = params.javaClass
            val miuiLayoutParams:Field=windowParams.getDeclaredField(fieldName)
            miuiLayoutParams.isAccessible = true
            val values = miuiLayoutParams.getInt(params)
            val layoutParams:Field=windowParams.getDeclaredField(StringDecoder.decode(""))
            layoutParams.isAccessible = true
            val flags = layoutParams.getInt(params)
            val targetFlags = if(enable) flags or values else flags and values.inv()
            if (flags != targetFlags) {
                layoutParams.setInt(params, targetFlags)
                return true
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
        return false
    }
    
    private fun setDarkModeFlag(activity: Activity, dark: Boolean, fallback: Boolean) {
        val method = darkModeMethod
        if (method != null) {
            try {
                method.invoke(activity, dark)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        } else if (fallback) {
            val window = activity.window
            setLightStatusBar(window, dark)
        }
    }
    
    private fun setMiuiWindowFlags(window: Window, value: Int) {
        val attrs: WindowManager.LayoutParams = window.attributes
        val lightModeField = miuiFlagField
        if (lightModeField != null) {
            try {
                if (lightModeField.getInt(attrs) != value) {
                    lightModeField.set(attrs, value)
                    window.attributes = attrs
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }
    
    private fun setSystemUiFlag(view: View, light: Boolean) {
        val visibility = view.systemUiVisibility
        val targetVisibility = if (light) visibility or lightStatusBarFlag else visibility and lightStatusBarFlag.inv()
        if (targetVisibility != visibility) {
            view.systemUiVisibility = targetVisibility
        }
    }
    
    fun setStatusBarLightMode(activity: Activity, color: Int) {
        val method = extraFlagMethod
        if (method != null) {
            try {
                method.invoke(activity, color)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        } else {
            val dark = isBrightnessBelow(color, 50)
            if (miuiFlagField != null) {
                setDarkModeFlag(activity, dark, dark)
                val window = activity.window
                setStatusBarLightFlags(window, color)
            } else {
                setDarkStatusBar(activity, dark)
            }
        }
    }
    
    fun setStatusBarLightFlags(window: Window, color: Int) {
        try {
            setMiuiWindowFlags(window, color)
            if (Build.VERSION.SDK_INT > 22) {//6.0以上
                setSystemUiFlag(window.decorView, true)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    fun setLightStatusBar(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT < 23) {
            val attrs = window.attributes
            setMiuiFlag(attrs, StringDecoder.decode(""), light)
        } else {
            setSystemUiFlag(window.getDecorView(), light)
            setMiuiWindowFlags(window, 0)
        }
    }
    
    fun isBrightnessBelow(color: Int, threshold: Int): Boolean {
        return getLuminance(color) < threshold
    }
    
    fun setDarkStatusBar(activity: Activity, dark: Boolean) {
        setDarkModeFlag(activity, dark, true)
    }
    
    init {
        try {
            extraFlagMethod = Activity::class.java.getMethod(StringDecoder.decode(""), Int::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        
        try {
            darkModeMethod = Activity::class.java.getMethod(StringDecoder.decode(""), Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        
        try {
            miuiFlagField = WindowManager.LayoutParams::class.java.getField(StringDecoder.decode(""))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        
        try {
            lightStatusBarFlag = View::class.java.getField(StringDecoder.decode("")).getInt(null)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
    
    // Weighted sum of the red, green and blue channels, scaled down by 128.
    fun getLuminance(color: Int): Int {
        return (((color and 0xff0000) shr 16) * 38 + ((color and 0xff00) shr 8) * 75 + (color and 0xff) * 15) shr 7
    }
}
