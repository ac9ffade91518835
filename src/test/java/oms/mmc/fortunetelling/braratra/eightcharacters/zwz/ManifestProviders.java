/*
 * Recreates, inside a Robolectric test, the content providers that the app's manifest declares, as
 * process start does on a device. create first clears the static singletons that AppInitializer
 * and WorkManagerImpl keep, so that an earlier application in the same JVM leaves none set. It
 * then reads the provider list from the package manager and builds each provider with its
 * ProviderInfo. forget does the reflective clearing.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * The manifest's content providers, created as the phone creates them when the app's process starts: androidx.startup's
 * InitializationProvider among them initialises WorkManager, ProcessLifecycleOwner and the activity stack. Robolectric
 * creates none.
 */
public final class ManifestProviders {

    private ManifestProviders() {
    }

    public static void create(Application app) throws Exception {
        // A new process holds no initialised components: those of an earlier application in this JVM go.
        forget(AppInitializer.class, "sInstance");
        forget(WorkManagerImpl.class, "sDefaultInstance");
        // The delegate is cleared too, because WorkManagerImpl.getInstance returns a set delegate
        // in place of the instance that the providers set up here.
        WorkManagerImpl.setDelegate(null);
        // GET_META_DATA is requested because androidx.startup's InitializationProvider finds the
        // initializers it runs in its provider's meta-data entries.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    private static void forget(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
