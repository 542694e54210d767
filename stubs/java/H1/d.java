// Stand-in for kotlin.collections.AbstractCollection as renamed by R8 (H1.d), for library copies.
package H1;

public abstract class d {
}
