package app.ad.gdt.nativeload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs the adapters' ad work on the main thread, where the ad SDKs expect it, and records when each
 * deferred task last ran.
 */
public class AdTaskHelper {

    public static void postMainTask(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // Runs at once when called on the main thread, so a caller there never waits on itself.
    public static <T> Future<T> submitCallable(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            future.run();
        } else {
            postMainTask(future);
        }
        return future;
    }

    public static void recordTask(String name, Context context) {
        context.getSharedPreferences("ad_tasks", Context.MODE_PRIVATE).edit()
                .putLong(name, System.currentTimeMillis()).apply();
    }
}
