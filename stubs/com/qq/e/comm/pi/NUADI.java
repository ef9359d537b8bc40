// Stand-in for the GDT ad SDK (not served): the native ad delegate NativeUnifiedAD drives.
package com.qq.e.comm.pi;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.List;

public interface NUADI {
    void setMinVideoDuration(int seconds);

    void setMaxVideoDuration(int seconds);

    void setVastClassName(String name);

    void setCategories(List<String> categories);

    void loadData(int count);

    void loadData(int count, LoadAdParams params);

    String getAdNetWorkName();
}
