// Stand-in for the billing client's subscription update parameters (g old purchase token,
// h original external transaction id, e and f replacement modes).
package androidx.activity.result;

import owners.Owner;

public final class i_2 {
    public Object g;
    public Object h;
    public int e;
    public int f;

    public i_2(Owner owner) {
    }
}
