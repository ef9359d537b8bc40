/*
 * Static entry points that read device identifiers from the shared IdSource singleton, each
 * passing the application context and one of the singleton's key fields, and forward the enable
 * flag to it. isSupported takes no caller context: it resolves an application context by
 * reflection, keeps the resolved Method in a static field for reuse, and then asks IdSource.
 */
package oaid.store;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {

    public static final String TAG = "OpenIdHelper";

    /**
     * Filled by the first isSupported call and reused by later calls.
     */
    public static Method currentApplicationMethod;

    public static String getOaid(Context context) {
        IdSource source = IdSource.getInstance();
        return source.getId(context.getApplicationContext(), source.oaidKey);
    }

    /**
     * @param enable flag passed on to {@link IdSource}
     */
    public static void setEnabled(boolean enable) {
        IdSource.getInstance().setEnabled(enable);
    }

    public static final boolean isSupported() {
        final Context context;
        try {
            if (currentApplicationMethod == null) {
                // Looks up the hidden ActivityThread.currentApplication() to get a Context without one being passed in
                final Class activityThread = Class.forName("android.app.ActivityThread");
                currentApplicationMethod = activityThread.getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }
            // The method is static, hence the null receiver; any lookup or invocation failure is
            // logged and reported as unsupported.
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (final Exception ex) {
            Log.e(TAG, "ActivityThread:currentApplication --> " + ex.toString());
            return false;
        }
        // A null application context also yields false without reaching IdSource.
        if (context == null) {
            return false;
        }

        return IdSource.getInstance().isSupported(context, false);
    }

    public static String getVaid(Context context) {
        IdSource source = IdSource.getInstance();
        return source.getId(context.getApplicationContext(), source.vaidKey);
    }

    public static String getAaid(Context context) {
        IdSource source = IdSource.getInstance();
        return source.getId(context.getApplicationContext(), source.aaidKey);
    }

    public static String getUdid(Context context) {
        IdSource source = IdSource.getInstance();
        return source.getId(context.getApplicationContext(), source.udidKey);
    }
}
