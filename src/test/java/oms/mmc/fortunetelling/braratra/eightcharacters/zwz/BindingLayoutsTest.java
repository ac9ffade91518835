/*
 * Finds every generated binding class by its source file under a databinding folder of
 * src/main/java, loads those present in the test build, and inflates each one under the app theme.
 * Failures are collected, so the test does not stop at the first. View bindings inflate through
 * their static inflate. Data bindings inflate the same way when the module's DataBinderMapperImpl
 * is in the build; otherwise the layout is inflated directly and the Impl class is built on its
 * root. The test fails if no binding was exercised or if any failed, and it lists each failure.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class of src/main/java that is in the build inflates its layout and binds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * The package prefix of the app module, used to choose between two bindings with the same
     * simple name.
     */
    private static final String APP = "oms.mmc.fortunetelling.braratra.eightcharacters.zwz.";

    @Test
    public void everyBindingInflatesItsLayout() throws IOException {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        Path src = Paths.get("src/main/java");
        // Keyed by simple name, so each layout is tried once; the TreeMap keeps the order, and
        // with it the failure list, stable between runs.
        Map<String, String> names = new TreeMap<>();
        try (Stream<Path> files = Files.walk(src)) {
            files.map(p -> src.relativize(p).toString())
                    .filter(p -> p.matches(".*/databinding/\\w+Binding\\.(java|kt)"))
                    .map(p -> p.substring(0, p.lastIndexOf('.')).replace('/', '.'))
                    // two modules binding one layout name: the app module's layout wins the merge
                    .forEach(n -> names.merge(n.substring(n.lastIndexOf('.') + 1), n,
                            (a, b) -> b.startsWith(APP) ? b : a));
        }
        List<String> failures = new ArrayList<>();
        int walked = 0;
        for (String name : names.values()) {
            Class<?> c;
            Class<?> impl = null;
            boolean mapped = false;
            try {
                // A class named in the sources but absent from the build, or one that fails to
                // link, is skipped, not failed.
                c = Class.forName(name);
                if (ViewDataBinding.class.isAssignableFrom(c)) {
                    impl = Class.forName(name + "Impl");
                    // The mapper sits in the package above .databinding, so
                    // x.databinding.FooBinding looks for x.DataBinderMapperImpl.
                    mapped = exists(name.substring(0, name.lastIndexOf(".databinding.")) + ".DataBinderMapperImpl");
                }
            } catch (ClassNotFoundException | LinkageError notInBuild) {
                continue;
            }
            // Data binding classes are abstract, with an Impl, so requiring a concrete class keeps
            // them out of the view binding path.
            boolean viewBinding = ViewBinding.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers());
            // A data binding is skipped when it has no Impl, or when no mapper exists and it holds
            // included layouts.
            if (!viewBinding && (impl == null || !mapped && includesBindings(c))) {
                continue;  // included layouts are bound through the module's mapper, so those wait for it
            }
            walked++;
            try {
                Object binding;
                if (viewBinding) {
                    binding = inflate(c, inflater);
                } else if (mapped) {
                    // through DataBindingUtil and the module's mapper, which reads the root's tag
                    binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    // Anything that is not an instance of the class is treated as null, and so is
                    // reported as no binding below.
                    binding = c.isInstance(binding) ? binding : null;
                } else {
                    // the module's mapper is not in the build yet: the Impl maps the tagged views itself
                    String layout = c.getSimpleName().replaceAll("Binding$", "")
                            .replaceAll("(?<=[a-z0-9])(?=[A-Z])", "_").toLowerCase(Locale.ROOT);
                    int id = inflater.getContext().getResources().getIdentifier(layout, "layout", inflater.getContext().getPackageName());
                    View root = inflater.inflate(id, null, false);
                    // A root without the layout/<name>_0 tag is recorded as a failure, but the
                    // Impl is still built on it.
                    if (!("layout/" + layout + "_0").equals(root.getTag())) {
                        failures.add(name + ": root tag " + root.getTag());
                    }
                    // The DataBindingComponent is passed as null.
                    binding = impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
                }
                if (binding == null) {
                    failures.add(name + ": no binding");
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Reflective calls wrap the thrown exception, so the cause is reported when there
                // is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        // Without this check, a build where no binding class loads would pass with nothing
        // checked.
        assertTrue("no binding class in the build", walked > 0);
        assertTrue(failures.size() + " of " + walked + " bindings fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * True when the class has a public field of a data binding type, which is how it holds the
     * bindings of included layouts.
     */
    private static boolean includesBindings(Class<?> c) {
        for (java.lang.reflect.Field f : c.getFields()) {
            if (ViewDataBinding.class.isAssignableFrom(f.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the class loads; linkage errors count as absent, as in the main loop.
     */
    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** inflate(LayoutInflater), or inflate(LayoutInflater, ViewGroup) for a layout merged into its parent */
    private static Object inflate(Class<?> c, LayoutInflater inflater) throws ReflectiveOperationException {
        for (Method m : c.getMethods()) {
            if (m.getName().equals("inflate") && m.getParameterCount() == 1) {
                return m.invoke(null, inflater);
            }
        }
        // A throwaway FrameLayout serves as that parent.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        return c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
    }
}
