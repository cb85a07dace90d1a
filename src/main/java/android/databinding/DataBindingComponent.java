package android.databinding;

/**
 * The app declares no instance binding adapters, so the component the data-binding compiler would generate is empty.
 */
public interface DataBindingComponent {
}
