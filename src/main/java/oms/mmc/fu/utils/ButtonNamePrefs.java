/*
 * Lazily created singleton that writes a button name into the private "dataPick" preferences file
 * of the application taken from AppEnvironment.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import oms.mmc.fu.AppEnvironment;

public class ButtonNamePrefs {
    private SharedPreferences prefs;
    private static ButtonNamePrefs instance;

    /**
     * AppEnvironment must already hold an application, and the first getInstance call fixes the
     * preferences file for the life of the process.
     */
    private ButtonNamePrefs() {
        AppEnvironment environment = AppEnvironment.getInstance();
        prefs = environment.getApplication().getSharedPreferences("dataPick", Context.MODE_PRIVATE);
    }

    public static ButtonNamePrefs getInstance() {
        if (instance == null) {
            synchronized (ButtonNamePrefs.class) {
                if (instance == null) {
                    instance = new ButtonNamePrefs();
                }
            }
        }
        return instance;
    }


    //保存button名称
    public void saveButtonName(String buttonName) {
        // apply updates the in-memory value at once and writes to disk in the background, without
        // reporting success.
        prefs.edit().putString("button_name", buttonName).apply();
    }

}
