package oaid.store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the device's advertising ids (OAID, VAID, AAID, UDID) from the system id provider and keeps
 * each for 24 hours (ValueData). An id is null when the provider is missing or reading is turned off.
 */
public class IdSource {

    private static final IdSource instance = new IdSource();
    private static final String PROVIDER = "com.android.id.impl.IdProviderImpl";
    private static final String[] GETTERS = {"getOAID", "getVAID", "getAAID", "getUDID"};

    public final int oaidKey = 0, vaidKey = 1, aaidKey = 2, udidKey = 3;
    private final IdCache cache = new IdCache();
    final Map<Integer, ValueData> values = new HashMap<>();

    public static IdSource getInstance() {
        return instance;
    }

    // Reading stays on until it is turned off.
    public void setEnabled(boolean enabled) {
        cache.setEnabled(enabled);
    }

    public boolean isSupported(Context context, boolean refresh) {
        try {
            Class.forName(PROVIDER);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public synchronized String getId(Context context, int key) {
        if (cache.isEnabledSet() && !cache.isEnabled()) {
            return null;
        }
        ValueData data = values.get(key);
        if (data == null || data.expiresAt <= System.currentTimeMillis()) {
            data = new ValueData(read(context, key), key);
            values.put(key, data);
        }
        return data.value;
    }

    private String read(Context context, int key) {
        try {
            Class<?> provider = Class.forName(PROVIDER);
            return (String) provider.getMethod(GETTERS[key], Context.class)
                    .invoke(provider.getDeclaredConstructor().newInstance(), context);
        } catch (Exception e) {
            return null;
        }
    }
}
