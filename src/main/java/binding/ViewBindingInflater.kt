/*
 * Finds a ViewBinding class among the generic type arguments of an object's superclasses and calls
 * that class's static inflate method through reflection.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding that a class names as its type argument (class X : Base<XxxBinding>).
 */
object ViewBindingInflater {

    /**
     * The binding class is the first ViewBinding type argument on owner's superclass chain; the view
     * is inflated with parent's layout params but not attached. Null when no superclass names one.
     */
    @JvmStatic
    fun inflate(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        var type = owner.javaClass.genericSuperclass
        while (type != null && type != Any::class.java) {
            if (type is ParameterizedType) {
                // Type variables such as T are not Class objects and are skipped, so Base<T>
                // passes the search on to a higher ancestor; interfaces are never searched.
                val cls = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (cls != null) {
                    // Calls the static inflate(LayoutInflater, ViewGroup, boolean) method that
                    // generated binding classes carry, with false so nothing is attached.
                    return (cls as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false) as ViewBinding
                }
                // Moves up to the raw class's own generic superclass, e.g. from
                // BaseFragment<FragmentHomeBinding> to whatever BaseFragment extends.
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        return null
    }
}
