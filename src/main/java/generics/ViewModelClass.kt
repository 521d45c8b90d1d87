/*
 * Reads generic superclass signatures by reflection. It finds the class only when a subclass
 * declaration names a concrete ViewModel class as a type argument.
 */
package generics

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class that a screen names as a type argument of its generic base class (for
 * example VM of BaseFlowFragment<VM>), found by walking up from the screen's own class.
 */
fun getViewModelClass(owner: Any): Class<*> {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            for (argument in generic.actualTypeArguments) {
                // The first argument that is a ViewModel subclass wins, e.g. Base<Binding, MyVm>
                // gives MyVm. A type variable such as VM is not a Class, so it is skipped.
                if (argument is Class<*> && ViewModel::class.java.isAssignableFrom(argument)) {
                    return argument
                }
            }
        }
        // Climbs one level; past Object the superclass is null and the loop ends.
        type = type.superclass
    }
    throw IllegalArgumentException("No ViewModel type argument on " + owner.javaClass.name)
}
