// Stand-in for UMP consent's FormError.
package consent;

public class ConsentFormError {
}
