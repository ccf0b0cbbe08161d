package com.brirerel.zjsnmxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brirerel.stub.ShopServer;
import com.brirerel.zjsnmxy.ui.HJ_LoginActivity;
import com.mg.core.net.HttpService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: runs the app under Robolectric (its host here) against the stub
 * backend, which is started fresh (and so re-seeded) for every test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowSdkSandboxActivityAuthority.class)
public abstract class AppTest {

    /** Host part: ActivityThread asks this when LocalActivityManager embeds an activity. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class ShadowSdkSandboxActivityAuthority {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /** The running stub backend; a test that stops it sets this to null. */
    protected ShopServer server;

    @Before
    public void startBackendAndService() throws Exception {
        server = ShopServer.start(18080);
        // Android would create the service BaseApp starts; Robolectric only records the start.
        Robolectric.buildService(HttpService.class).create();
    }

    @After
    public void stopBackend() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s; last toast: " + lastToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets delayed messages (timers, the welcome delay) run. */
    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until some activity starts cls, and starts it. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent(cls);
        return start(cls, intent);
    }

    /** Waits until some activity asks to start cls, and returns that intent. */
    protected static Intent nextIntent(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** Whether any toast with this text was shown during the test. */
    protected static boolean toastShown(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Signs in as tel through the login screen, as a user would. */
    protected static void signIn(String tel, String password) {
        HJ_LoginActivity login = start(HJ_LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtUserName)).setText(tel);
        ((EditText) login.findViewById(R.id.edtPassWord)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        nextIntent(com.brirerel.zjsnmxy.ui.MainActivity.class);
    }

    /** Signs in with the seeded account. */
    protected static void signIn() {
        signIn("13800000000", "123456");
    }
}
