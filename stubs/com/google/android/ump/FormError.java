// Stand-in for UMP consent's FormError.
package com.google.android.ump;

public class FormError {
}
