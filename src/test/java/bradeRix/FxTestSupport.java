package bradeRix;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;

/**
 * Starts the JavaFX toolkit once for all tests, and runs their steps on its thread.
 */
public final class FxTestSupport {
    private static boolean started;

    private FxTestSupport() {}

    private static synchronized void startToolkit() {
        if (!started) {
            Platform.startup(() -> {});
            Platform.setImplicitExit(false);
            started = true;
        }
    }

    public static <T> T onFx(Callable<T> step) throws Exception {
        startToolkit();
        FutureTask<T> task = new FutureTask<>(step);
        Platform.runLater(task);
        try {
            return task.get();
        }
        catch (ExecutionException failure) {
            // an assertion that failed on the FX thread fails the test as itself
            if (failure.getCause() instanceof Error error)
                throw error;
            throw (Exception) failure.getCause();
        }
    }

    public static void onFx(Runnable step) throws Exception {
        onFx(() -> { step.run(); return null; });
    }

    /** Waits up to five seconds for what a click starts to reach the controls. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !onFx(condition::getAsBoolean); i++)
            Thread.sleep(50);
    }
}
