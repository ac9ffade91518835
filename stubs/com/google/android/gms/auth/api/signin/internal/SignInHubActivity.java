// Stand-in for Google Sign-In's SignInHubActivity, the screen a sign-in intent opens: it shows
// nothing and finishes at once with RESULT_CANCELED, as when the user backs out.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
