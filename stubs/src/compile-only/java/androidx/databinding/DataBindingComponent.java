// Compile-time only, not packaged: the app generates its own androidx.databinding.DataBindingComponent
// (src/main/java/androidx/databinding/), and a library's data-binding mapper is compiled against
// such a placeholder, as data binding does for library modules. javac finds it on the source path
// and, with -implicit:none, writes no class for it.
package androidx.databinding;

public interface DataBindingComponent {
}
