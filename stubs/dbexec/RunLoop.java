// Stand-in for the realtime database client's run loop (not served): runs its tasks in order on
// its own thread.
package dbexec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RunLoop {

    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread loop = new Thread(task, "RunLoop");
        loop.setDaemon(true);
        return loop;
    });

    public void scheduleNow(Runnable task) {
        thread.execute(task);
    }
}
