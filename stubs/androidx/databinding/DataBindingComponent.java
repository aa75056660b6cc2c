/*
 * Stand-in for the data binding runtime's DataBindingComponent, which the data binding compiler
 * generates and which is not to be had here. The project's bindings only pass it on.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
