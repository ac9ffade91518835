package androidx.databinding;

/**
 * The component that generated bindings hand to their binding adapters; the app's adapters are all
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
