package androidx.databinding;

/**
 * What the data-binding compiler writes for an app: the component interface that binding
 * adapters hang off. This app has no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
