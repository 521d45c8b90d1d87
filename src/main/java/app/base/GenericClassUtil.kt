/*
 * Returns the first Class type argument that extends ViewModel, checking the object's own
 * superclass first and then each ancestor upward; null when none names one.
 */
package app.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Reads the ViewModel class a screen names as its generic argument (BaseVmActivity<VM>), walking
 * up from the object's class to the first generic superclass that names one.
 */
object GenericClassUtil {
    @JvmStatic
    fun getGenericClass(screen: Any): Class<*>? {
        var type = screen.javaClass.genericSuperclass
        var cls: Class<*>? = screen.javaClass
        while (cls != null) {
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    // Only concrete Class arguments count; a type variable such as VM is skipped,
                    // and the walk goes on to the next superclass.
                    if (arg is Class<*> && ViewModel::class.java.isAssignableFrom(arg)) {
                        return arg
                    }
                }
            }
            cls = cls.superclass
            type = cls?.genericSuperclass
        }
        return null
    }
}
