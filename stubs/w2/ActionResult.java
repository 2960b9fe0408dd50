// Stand-in for the billing client's result type as the purchase listener sees it.
package w2;

public class ActionResult extends g_2 {
    public final int responseCode;

    public ActionResult(int responseCode, String message) {
        super(responseCode, message);
        this.responseCode = responseCode;
    }
}
