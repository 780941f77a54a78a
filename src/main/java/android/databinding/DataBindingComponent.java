package android.databinding;

/**
 * The app's side of data binding 1.3.1: the component handed to bindings. The app's binding
 * adapters (com.talronia.adapters.CustomBindingAdapter) are static, so it has no getters.
 */
public interface DataBindingComponent {
}
