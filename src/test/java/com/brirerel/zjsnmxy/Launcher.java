package com.brirerel.zjsnmxy;

import android.app.Activity;
import android.content.Intent;

import com.brirerel.zjsnmxy.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as Android would (application, HttpService, launcher activity) against
 * the stub backend, and prints the screen it lands on. Run: see README.md.
 */
public class Launcher extends AppTest {

    @Test
    public void launch() throws Exception {
        start(WelcomeActivity.class);
        System.out.println("started: WelcomeActivity");
        idleFor(1000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        System.out.println("landed on: " + screen.getClass().getSimpleName());
    }
}
