// Stand-in for the billing client's activity that shows the Play Store purchase screen.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
