package android.databinding;

/**
 * The component the data binding compiler generates. Every @BindingAdapter of this app is static, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
