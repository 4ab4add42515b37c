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

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();
    private final Set<Activity> started = new HashSet<>();
    private boolean foreground = true;
    private Application application;

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private final class Registry extends Lifecycle {
        private final List<Object> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                // A new process (under Robolectric, each test has its own application).
                application = current;
                observers.clear();
                started.clear();
                foreground = true;
                current.registerActivityLifecycleCallbacks(ProcessLifecycleOwner.this);
            }
            observers.add(observer);
            // This stub delivers only ON_START, even while in the background, whereas androidx
            // brings a new observer up to the owner's current state.
            dispatchStart(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return foreground ? State.STARTED : State.CREATED;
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
            for (Object observer : new ArrayList<>(registry.observers)) {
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
            // Here the foreground ends at once and no ON_STOP is sent, whereas androidx delays
            // ON_STOP after the last activity stops.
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
