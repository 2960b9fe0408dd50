// Stand-in for UMP consent's FormError as the form loader reports it.
package r5;

public class h_2 {
}
