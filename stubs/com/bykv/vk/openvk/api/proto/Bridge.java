// Stand-in for the GroMore mediation SDK (not served): the call protocol between the SDK and an adapter.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> cls);

    ValueSet values();
}
