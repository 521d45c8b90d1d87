package androidx.databinding;

/**
 * The component that data binding hands to the binding classes: the app's data binding compiler writes this
 * interface, with one getter per binding adapter class that has instance methods. The app's adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
