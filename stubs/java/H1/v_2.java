// Stand-in for an R8-narrowed element type (H1.v_2) in a copied SendChannel.send signature, for library copies.
package H1;

public class v_2 {
}
