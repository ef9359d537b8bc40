/*
 * Collects memory figures and installed-app data for a cleaner screen, and stops the background
 * processes of non-system apps. loadApps runs on its own thread. It reads recent usage stats,
 * sorts the packages into user and system lists, and reports each user app through
 * ProgressCallback. It then posts both lists and a summed memory figure to the handler as one
 * Message. killBackgroundApps also runs on a separate thread, while the memory getters and
 * killBackgroundProcess run on the caller's thread.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cad.view.free.R;
import com.velvezo.viewfree.App;
import com.velvezo.viewfree.bean.AppBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class AppManager
{

    public Context context;
    public AppManager(Context context) { this.context = context; }
    public String memKey = "user_apps_mem";

    public String showSystemKey = "is_show_system";

    /**
     * Only the two-argument constructor sets this. loadApps sends its result here, so the handler
     * must be set before loadApps is called.
     */
    public Handler handler;
    /**
     * Copied into Message.what so the receiving Handler can tell this result from its other
     * messages.
     */
    public int messageWhat = 0;

    public AppManager(Context context, Handler handler)
    {
        this.context = context;
        this.handler = handler;
    }

    public long getAvailableMemory()
    {
        ActivityManager am = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    public String userAppsListKey = "用户应用";
    public String systemAppsListKey = "系统应用";
    /**
     * Running count passed to onProgress. It starts at 1 and is never reset, so a second loadApps
     * call goes on counting from where the first stopped.
     */
    public int index = 1;

    public void loadApps(final ProgressCallback callback)
    {
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();
                List<AppBean> userApps = new ArrayList();
                List<AppBean> systemApps = new ArrayList();

                PackageManager pm = AppManager.this.context.getPackageManager();

                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // Usage buckets are queried for the 30 minutes before now, and only the packages
                // that appear in them are examined.
                start.add(Calendar.MINUTE, -30);
                UsageStatsManager mUsageStatsManager = (UsageStatsManager)AppManager.this.context.getSystemService(Context.USAGE_STATS_SERVICE);
                List<UsageStats> usageStatsList = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start.getTimeInMillis(), end.getTimeInMillis());
                long cleaned_mem = 0L;
                for (UsageStats usageStats : usageStatsList) {
                    String pkg = usageStats.getPackageName();
                    ApplicationInfo ai = null;
                    // nextInt(100) gives 0..99, so mem falls between 20*1024 = 20480 and 119*1024
                    // = 121856.
                    long mem = (new Random().nextInt(100) + 20) * 1024;
                    try {
                        ai = pm.getApplicationInfo(pkg, 0);
                        Drawable icon = ai.loadIcon(pm);
                        String label = ai.loadLabel(pm).toString();
                        // A package counts as a user app when FLAG_SYSTEM is clear and it is not
                        // this app. Installed system packages pass through without joining either
                        // list.
                        if (((ai.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) && (!App.Companion.getInstance().getPackageName().equals(pkg)))
                        {
                            userApps.add(new AppBean(icon, label, pkg, mem, false, true));
                            // The post-increment passes the old value, so the first user app
                            // reports 1. This runs on the worker thread, not the UI thread.
                            callback.onProgress(AppManager.this.index++);
                            cleaned_mem += mem;
                        }
                        Thread.sleep(10L);
                    }
                    catch (Exception e)
                    {
                        // Reached when the lookup throws, for example for a package that is no
                        // longer installed, or when the sleep is interrupted. The package name
                        // stands in as the label.
                        Drawable icon = AppManager.this.context.getResources().getDrawable(R.mipmap.ic_launcher);
                        systemApps.add(new AppBean(icon, pkg, pkg, mem, true, false));
                    }
                }
                // Results are sent once, after the loop, and are read on the handler's looper
                // thread.
                Message msg = Message.obtain();
                msg.what = AppManager.this.messageWhat;
                Bundle bundle = new Bundle();
                bundle.putLong(AppManager.this.memKey, cleaned_mem);
                bundle.putSerializable(AppManager.this.userAppsListKey, (Serializable)userApps);
                bundle.putSerializable(AppManager.this.systemAppsListKey, (Serializable)systemApps);
                msg.setData(bundle);
                AppManager.this.handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Uses the KILL_BACKGROUND_PROCESSES permission. The method returns before the loop over
     * packages has run.
     */
    public void killBackgroundApps()
    {
        new Thread()
        {
            @Override
            @SuppressLint({"MissingPermission"})
            public void run()
            {
                super.run();
                ActivityManager mActivityManager = (ActivityManager)AppManager.this.context.getSystemService(Context.ACTIVITY_SERVICE);
                PackageManager pm = AppManager.this.context.getPackageManager();
                List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                for (ApplicationInfo packageInfo : packages) {
                    if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                        mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                    }
                }
            }
        }.start();
    }

    /**
     * Keeps only the digits of the first line and multiplies them by 1024, so "MemTotal: 3951244
     * kB" gives 3951244 * 1024. Returns -1 if the file can't be read or the digits overflow an
     * int.
     */
    public long getTotalMemory()
    {
        long totalMemorySize = -1L;
        String dir = "proc/meminfo";
        try (FileReader fr = new FileReader(new File(dir));
             BufferedReader br = new BufferedReader(fr))
        {
            String memoryLine = br.readLine();

            StringBuffer stringBuffer = new StringBuffer();
            char[] chars;
            int i = (chars = memoryLine.toCharArray()).length;
            for (int j = 0; j < i; j++)
            {
                char c = chars[j];
                if ((c >= '0') && (c <= '9')) {
                    stringBuffer.append(c);
                }
            }
            totalMemorySize = Integer.parseInt(stringBuffer.toString()) * 1024L;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return totalMemorySize;
    }

    /**
     * Passes the given name to killBackgroundProcesses, which takes a package name, and runs on
     * the caller's thread.
     */
    @SuppressLint({"MissingPermission"})
    public void killBackgroundProcess(String processName)
    {
        ActivityManager activityManger = (ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManger.killBackgroundProcesses(processName);
    }

    public interface ProgressCallback
    {
        void onProgress(int count);
    }
}
