// Stand-in for the GDT ad SDK (not served): an ad event (100 loaded, 101 error) with its parameters.
package com.qq.e.comm.adevent;

public class ADEvent {
    private final int type;
    private final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public <T> T getParam(Class<T> cls) {
        for (Object param : params) {
            if (cls.isInstance(param)) return cls.cast(param);
        }
        return null;
    }
}
