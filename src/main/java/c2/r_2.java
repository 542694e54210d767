/*
 * Joins the a2.t_2 and u_2 interfaces into one type and adds no members of its own.
 */
package c2;

public interface r_2 extends a2.t_2, u_2 {
}
