// Stand-in for the billing client's purchase flow parameters.
package billingapi;

import androidx.activity.result.i_2;

import java.util.ArrayList;
import java.util.List;

public final class FlowParams {
    public boolean productHasPackage;
    public String accountId;
    public String profileId;
    public i_2 updateParams;
    public ArrayList skuDetails;
    public boolean personalized;
    public List productParams;
}
