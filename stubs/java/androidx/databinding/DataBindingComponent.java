// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding processor generates per app
// and no served artifact holds.
package androidx.databinding;

public interface DataBindingComponent {
}
