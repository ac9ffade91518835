// Stand-in for Firebase's FirebaseApp: there is no Firebase project behind this build, so
// initialising does nothing and returns no app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
