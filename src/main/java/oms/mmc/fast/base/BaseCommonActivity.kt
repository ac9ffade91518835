/*
 * Creates a fragment of fragmentClass by reflection and adds it as the activity's whole content,
 * passing the intent's extras as its arguments.
 */
package oms.mmc.fast.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hosts one fragment of fragmentClass, which gets the activity's extras as its arguments.
 */
abstract class BaseCommonActivity : AppCompatActivity() {

    abstract val fragmentClass: Class<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = fragmentClass.getDeclaredConstructor().newInstance() as Fragment
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
