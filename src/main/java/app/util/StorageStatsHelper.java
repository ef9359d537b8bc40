/*
 * Looks up a package's uid and asks StorageStatsManager for its storage use on each storage
 * volume, handing every result to the registered callback. Set the callback first with
 * setCallback, then call collectStats. Results arrive synchronously on the calling thread, one per
 * volume.
 */
package app.util;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.UUID;

/**
 * 查询指定应用在各存储卷上的存储空间统计信息，结果通过回调返回。
 */
public class StorageStatsHelper {

    public static StorageStatsHelper instance;

    /**
     * Shared by every user of the singleton, so a later setCallback replaces the earlier listener
     * for all of them.
     */
    public StorageStatsCallback callback;

    public interface StorageStatsCallback {
        void onStatsReady(StorageStats stats);
    }

    public static StorageStatsHelper getInstance(){
        if (instance == null){
            synchronized (StorageStatsHelper.class){
                if (instance == null){
                    instance = new StorageStatsHelper();
                }
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void collectStats(Context context,String pkgName) {
        collectStorageStats(context,pkgName);
    }

    /**
     * Returns this so setCallback and collectStats can be chained on getInstance().
     */
    public StorageStatsHelper setCallback(StorageStatsCallback callback) {
        this.callback = callback;
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void collectStorageStats(Context context,String pkgName) {
        StorageStatsManager mStorageStatsManager;
        // 遍历系统存储卷
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        mStorageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        for (StorageVolume volume : mStorageManager.getStorageVolumes()) {
            // A null uuid marks the primary volume, which is mapped to StorageManager.UUID_DEFAULT
            // below.
            String uuidStr = volume.getUuid();
            StorageStats storageStats = null;
            // Resolved again on each pass of the loop. It is -1 when the package is not installed.
            int uid = getUid(context,pkgName);
            try {
                // A removable volume's id is a short serial, not a UUID: it gets no stats, as an unread one.
                UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT
                        : UUID.fromString(uuidStr);
                storageStats = mStorageStatsManager.queryStatsForUid(uuid, uid);
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Called once per volume even when the query threw, with null stats in that case, so
            // receivers must handle null.
            if (null!=callback){
                callback.onStatsReady(storageStats);
            }
        }
    }

    /**
     * 获取应用uid
     * @param context
     * @param pkgName 应用包名
     * @return 指定应用的uid，找不到时为-1
     */
    public int getUid(Context context,String pkgName){
        int uid = -1;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            uid = appInfo.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return uid;
    }

}
