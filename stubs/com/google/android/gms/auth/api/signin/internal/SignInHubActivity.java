// Stand-in for the sign-in library's hub activity: X is its loader manager.
package com.google.android.gms.auth.api.signin.internal;

public class SignInHubActivity extends android.app.Activity {
    public d.y X;
}
