// Stand-in for Google Play services' IObjectWrapper (not served): a binder interface with no calls of its own.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    class Stub {
        /** The local object behind the binder, else a wrapper around the binder; null for null. */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(IObjectWrapper.class.getName());
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : () -> binder;
        }
    }
}
