/*
 * main runs the single Robolectric test, start, through JUnitCore. It hands over the chosen target
 * in the start property and the server's address in almanac.host and pay.server, stops the server
 * afterwards, and exits 0 only if the test passed. The test builds the first intent and launches
 * it. It then advances the paused main looper a second at a time, swapping in each newly started
 * activity. At the end it prints the texts of the showing activity and draws its decor view to a
 * PNG.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command, not a test: it plays the phone's part. It creates the manifest's providers, starts the app from
 * the manifest's launcher (or from the activity class or deep link given as its argument, as {@code am start} does),
 * follows the activities that start one another while the clock runs on, prints the activity showing and its texts,
 * and writes a screenshot to target/start/&lt;Activity&gt;.png. The app's servers are the stand-in server
 * (stubs/server), started on this machine before the app and stopped with it.
 * {@code mvn -B -o test-compile exec:exec@start [-Dstart=<activity class or deep link>]}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    public static void main(String[] args) throws IOException {
        // A missing argument becomes the empty string, which start reads as "use the manifest's
        // launcher".
        System.setProperty("start", args.length > 0 ? args[0] : "");
        // The app's servers: the stand-in (stubs/server) on this machine, for as long as the app runs.
        StandInServer server = StandInServer.start(0);
        System.setProperty("almanac.host", server.address());
        // The pay screen's product lookup (MMCKeyUtil's pay.server) goes to it too.
        System.setProperty("pay.server", "http://" + server.address() + "/");
        // JUnit passes the test no arguments, so the system properties set above are the only way
        // the target and addresses reach it.
        Result result = JUnitCore.runClasses(StartApp.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status reports the test's outcome; for example, 1 when the named activity could
        // not be resolved and the test threw.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The providers run before any activity is built, as on a device, so that the components
        // they initialise exist when the first activity starts.
        ManifestProviders.create(app);
        String start = System.getProperty("start", "").trim();
        Intent intent;
        // Three forms of argument are accepted. Empty takes the manifest's launcher. Anything
        // containing a colon is parsed as a URI and sent as a VIEW intent limited to this package.
        // Anything else is taken as an activity class name.
        if (start.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest names no launcher activity");
            }
        } else if (start.contains(":")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, start);
        }
        // The flag matches a start from outside any activity, as a launcher makes it; launch
        // builds the activity directly either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Frames come at 60 a second of the clock, as on a phone, so that an endless view animation can't hold it.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<? extends Activity> shown = launch(app, intent);
        // Up to a minute of the clock, a second at a time, following every activity that the showing one starts.
        for (int second = 0; second < 60; second++) {
            // With the choreographer paused, the clock moves only here: each call runs every
            // message due within the next second, so timers such as delayed starts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity also removes the intent it returns, so each started activity
            // is followed only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> previous = shown;
                shown = launch(app, next);
                previous.pause().stop();
                // Only an activity that has called finish is destroyed; one that did not stays
                // stopped underneath, like a back-stack entry.
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
                // Resetting to 0 (then 1 after the loop's increment) gives the new activity up to
                // another 59 seconds.
                second = 0;
            } else if (second >= 10 && !shown.get().isFinishing()) {
                // On a first start the notification guide waits for the user: the user presses its confirm button.
                View confirm = shown.get().findViewById(app.getResources().getIdentifier("btnConfirm", "id", app.getPackageName()));
                // After ten quiet seconds the run ends, with one exception: a NotifyGuideActivity
                // that has a confirm button. That button is pressed and the count restarts,
                // because the guide would otherwise wait indefinitely.
                if (!shown.get().getClass().getSimpleName().equals("NotifyGuideActivity") || confirm == null) {
                    break;
                }
                System.out.println("Pressing: " + shown.get().getClass().getSimpleName() + " btnConfirm");
                confirm.performClick();
                second = 0;
            }
        }
        // A last idle runs whatever is due at the current clock time, so the screen that is
        // printed and drawn has settled.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = shown.get();
        System.out.println("Showing: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor, "  ");
        File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size; with the configured 360 by 720 dp at
        // xhdpi this is 720 by 1440 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Starts the activity that the intent names, or that the package manager resolves it to. */
    private static ActivityController<? extends Activity> launch(Application app, Intent intent) throws ClassNotFoundException {
        // An explicit component names the class directly; otherwise the package manager resolves
        // the intent, as it must for the VIEW intent built from a deep link.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity takes " + intent);
            }
            name = info.activityInfo.name;
        }
        System.out.println("Starting: " + name + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, so it is
        // laid out and showing when returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Walks the tree depth first, keeping the same indent at every depth; a view that is not
     * visible is skipped along with everything under it. A TextView with text prints that text.
     * Any other view with a content description prints it in brackets; for example, a button
     * described as Back prints [Back].
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
