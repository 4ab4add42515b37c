// Stand-in for the process lifecycle owner: its observers' ON_START methods run when they are
// registered (an activity is started then) and each time the app returns to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class A_2 implements Application.ActivityLifecycleCallbacks {
    public static final A_2 n = new A_2();

    /** The registry of observers. */
    public final Registry k = new Registry();

    private final Set<Activity> started = new HashSet<>();
    private boolean foreground = true;
    private Application application;

    public final class Registry {
        private final List<Object> observers = new ArrayList<>();

        public void a(LifecycleObserver observer) {
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                // A new process (under Robolectric, each test has its own application).
                application = current;
                observers.clear();
                started.clear();
                foreground = true;
                current.registerActivityLifecycleCallbacks(A_2.this);
            }
            observers.add(observer);
            dispatchStart(observer);
        }
    }

    private static void dispatchStart(Object observer) {
        for (Method method : observer.getClass().getMethods()) {
            OnLifecycleEvent event = method.getAnnotation(OnLifecycleEvent.class);
            if (event != null && event.value() == Lifecycle.Event.ON_START) {
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
        if (!foreground) {
            foreground = true;
            for (Object observer : new ArrayList<>(k.observers)) {
                dispatchStart(observer);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // An activity started before the registration is not counted; its stop ends the
        // foreground only when nothing counted is started.
        started.remove(activity);
        if (started.isEmpty()) {
            foreground = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
