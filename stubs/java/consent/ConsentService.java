// Stand-in for the consent service: one per process, with its factory and an executor off the
// main thread.
package consent;

import android.content.Context;

import java.util.concurrent.Executors;

public final class ConsentService {
    private static ConsentService instance;

    public final Object factory = new ConsentFactory(this);
    public final Object executor = Executors.newSingleThreadExecutor();

    public static synchronized ConsentService getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentService();
        }
        return instance;
    }
}
