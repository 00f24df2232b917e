// Stand-in for the library's legacy key, which holds its proto serialization in a.
package com.google.crypto.tink.internal;

public class j_2 extends app.core.BaseKey {
    public h0_2 a;

    /** The access check on a legacy key's material: no material type here needs an access token. */
    public static void d(h0_2 serialization) {
    }
}
