// Stand-in for the services library's activity that launches a resolution PendingIntent.
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
}
