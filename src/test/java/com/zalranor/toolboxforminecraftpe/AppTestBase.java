/*
 * Sets up each Robolectric test to run the app as a device would. startHost points ApiClint at the
 * shared AddonServer and resets the statics a test may change. controller, launch and follow start
 * activities and record their controllers, and waitFor runs the main looper between steps.
 * stopHost closes every recorded activity after the test. A test calls launch for a screen it
 * opens itself, follow for the screen the app started, and waitFor when the app has posted work to
 * the main looper.
 */
package com.zalranor.toolboxforminecraftpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.android.billingclient.api.BillingClient;
import com.zalranor.toolboxforminecraftpe.net.ApiClint;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.MoreAppsList;
import stubserver.AddonServer;

/**
 * Does the host's part, as a phone would: the stub server on loopback with ApiClint.base_urls
 * pointed at it, androidx.startup's provider, and activities started from the app's intents.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so every test in the JVM shares one server; the first startHost creates it and
     * nothing stops it.
     */
    protected static AddonServer server;
    protected MyApplication app;
    /**
     * Every activity built through controller, in start order, so that stopHost can close each
     * one; JUnit creates a new instance for each test, so the list starts empty.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        if (server == null) {
            server = new AddonServer();
        }
        // Reset before every test because a test may point it elsewhere, as SplashTest does with
        // "missing/".
        ApiClint.base_urls = server.base();
        // These two are statics, so a previous test's more-apps items or purchase approval would
        // otherwise carry over.
        MoreAppsList.items.clear();
        BillingClient.approvePurchasesForTest(false);
        app = MyApplication.instance;
        // Each test is a new process: androidx.startup, which keeps its state in a static, starts
        // lifecycle-process anew for this application.
        Field startup = AppInitializer.class.getDeclaredField("sInstance");
        // Clearing the singleton makes setupContentProvider run the initializers again. The
        // authority follows androidx.startup's applicationId plus ".androidx-startup" pattern.
        startup.setAccessible(true);
        startup.set(null, null);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zalranor.toolboxforminecraftpe.androidx-startup");
    }

    /** Ends the activities, so that the process goes to the background as a phone's would. */
    @After
    public void stopHost() {
        // close takes each activity through pause, stop and destroy.
        controllers.forEach(ActivityController::close);
        // Gives ProcessLifecycleOwner time to post its delayed stop, which it sends about 700 ms
        // after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ProcessLifecycleOwner singleton outlives the test, so the old app is removed;
        // otherwise it would receive the next test's lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; a null intent
        // gives the activity its default intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return controller(type, null).get();
    }

    /** Starts the activity that the app asked for last, which must be of the given type. */
    protected <T extends Activity> T follow(Class<T> type) {
        // Each call takes one started intent off the shadow's record, so a later follow sees only
        // intents started after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // Comparing class names makes a wrong target fail with both names in the message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return controller(type, intent).get();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass checks the deadline, runs all tasks due on the main looper, then sleeps 20 ms
        // so work on other threads, such as the stub server's replies, can move on; a condition
        // that never holds fails with "timed out" after about 10 s.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
