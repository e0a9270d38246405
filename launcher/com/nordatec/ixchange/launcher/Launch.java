package com.nordatec.ixchange.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.services.GAIABREDRService;
import com.nordatec.ixchange.standin.Headset;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on Robolectric, its host here, as a phone would: with the server and headset
 * stand-ins, the manifest's launcher activity, and each activity and service that the app starts
 * or binds created in turn. Prints each screen the app reaches with its visible texts, and stops
 * after a bounded time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHeadsetDevice.class)
public class Launch {
    /**
     * Length of the run in seconds; run() multiplies it by 1000 for its wall-clock deadline.
     */
    private static final long SECONDS = 30;

    /**
     * Live activities with the controllers that drive their lifecycles, in start order so the last
     * entry is in front; an entry leaves once its activity is finishing and has been destroyed.
     */
    private final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();
    /**
     * Each service instance created here, bound through Host.serveBinds or started by the app; a
     * class is added at most once, and each instance gets onDestroy when run() ends.
     */
    private final List<Service> services = new ArrayList<>();
    /**
     * Last block print() wrote, so an unchanged screen is not printed twice; every block begins
     * with "== ", so the first one always differs from this empty start.
     */
    private String shown = "";

    /**
     * Runs the single test through JUnit outside a test task and exits with 0 if it passed, 1
     * otherwise.
     */
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Started first so the server property Host sets is in place before any app code runs.
        System.out.println("Server stand-in at " + Host.server().getUrl());
        Headset headset = new Headset("X1", "E4:4C:C7:70:00:01");
        // Done before the launch so the first activity already finds Bluetooth on, the headset
        // bonded, music playing and the permissions granted.
        Host.setUp(headset);
        System.out.println("Headset stand-in " + headset.name + " " + headset.address + ": bonded, connected, Bluetooth on");
        // Created before the launch so a bind from any screen gets its binder; the loop then skips
        // start requests for this same class.
        services.add(Host.serveBinds(GAIABREDRService.class));

        // The launcher activity is resolved from the manifest, as a phone's home screen would find
        // it.
        Intent launcher = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        start(launcher);
        // Example: 30 s gives a deadline 30000 ms after this moment.
        long end = System.currentTimeMillis() + SECONDS * 1000;
        while (System.currentTimeMillis() < end) {
            // Runs main-looper tasks due within the next 100 ms of looper time, so delayed posts
            // from the app fire as the loop goes on; the short sleep gives other threads time to
            // work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // The app starts its service before its next screen, so services are created first.
            Intent next;
            // Repeats until a pass starts no activity, since a newly created activity may itself
            // start more services or activities.
            do {
                while ((next = shadowOf(Host.app()).getNextStartedService()) != null) {
                    Class<? extends Service> serviceClass = serviceClass(next);
                    // A bound service is already there: one instance serves every bind.
                    if (services.stream().noneMatch(service -> service.getClass() == serviceClass)) {
                        // Drives the service through create and one start command with start id 1,
                        // as Android does for a first start.
                        services.add(Robolectric.buildService(serviceClass, next).create().startCommand(0, 1).get());
                        System.out.println("Service started: " + serviceClass.getSimpleName());
                    }
                }
                // One activity request per pass; after it is created the inner loop runs again for
                // any services it started.
                next = shadowOf(Host.app()).getNextStartedActivity();
                if (next != null) {
                    start(next);
                }
            } while (next != null);
            // Finishing activities get the rest of their lifecycle and leave the map; removing
            // through keySet changes the map itself, so the top falls back to the screen below.
            screens.keySet().removeIf(activity -> {
                if (activity.isFinishing()) {
                    screens.get(activity).pause().stop().destroy();
                    return true;
                }
                return false;
            });
            // Printed every pass, so changes made by looper tasks, such as a dialog appearing,
            // show even without a new screen.
            print();
            // The user reads the privacy policy and accepts it.
            View accept = top() == null ? null : top().findViewById(R.id.btn_accept);
            // isShown is true only when the button and all its parents are visible and attached;
            // the tap repeats on every pass for as long as the button stays shown.
            if (accept != null && accept.isShown()) {
                System.out.println("User taps: Accept");
                accept.performClick();
            }
        }
        // Their controllers were not kept, so services are ended by calling onDestroy directly.
        for (Service service : services) {
            service.onDestroy();
        }
        System.out.println("Stopped after " + SECONDS + " s");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity top = top();
        // The screen below is paused and stopped as on a device; a finishing one is skipped
        // because the main loop destroys it.
        if (top != null && !top.isFinishing()) {
            screens.get(top).pause().stop();
        }
        // setup() runs create, start, postCreate, resume and visible, so the new screen is in
        // front before it joins the map and is printed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.put(controller.get(), controller);
        print();
    }

    /**
     * Last key of the insertion-ordered map, that is the most recently started activity still
     * alive; null when the map is empty.
     */
    private Activity top() {
        Activity top = null;
        for (Activity activity : screens.keySet()) {
            top = activity;
        }
        return top;
    }

    /** Prints the top screen, and any dialog over it, when what they show has changed. */
    private void print() {
        Activity top = top();
        if (top == null) {
            return;
        }
        // Texts in depth-first order of the view tree, the screen's first, then a marker line and
        // the dialog's texts.
        List<String> texts = new ArrayList<>();
        collect(top.getWindow().getDecorView(), texts);
        // Only the latest dialog Robolectric recorded is looked at, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        // Example: a screen Foo showing texts A and B gives "== Foo ==", then "  A" and "  B" on
        // their own lines.
        String screen = "== " + top.getClass().getSimpleName() + " ==\n  " + String.join("\n  ", texts);
        if (!screen.equals(shown)) {
            shown = screen;
            System.out.println(screen);
        }
    }

    /**
     * A hidden view ends the walk for its whole subtree; a TextView with empty text adds nothing,
     * and an ImageView adds its content description in brackets.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        // Children are visited in child index order, each through the same checks.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
