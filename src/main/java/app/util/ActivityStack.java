/*
 * Keeps a process-wide stack of activities, created on first use, that callers push and remove.
 * getTopActivity returns the last one pushed. finishOthers finishes every entry of a different
 * class from the given activity, and finishAllAndExit finishes all of them and then kills the
 * process. push, remove and finishOthers synchronize on the instance; the other methods do not.
 */
package app.util;

import android.app.Activity;
import android.os.Process;

import java.util.Iterator;
import java.util.Stack;

/**
 * Description:
 * 进行Activity堆栈管理
 */
public class ActivityStack {

    /**
     * activity管理栈
     */
    public volatile Stack<Activity> activities;

    /**
     * 单例实例
     */
    public static ActivityStack instance;
    /**
     * 是否正在执行关闭Activity的方法
     */
    public boolean finishing = false;

    /**
     * 获取管理栈
     */
    private Stack<Activity> getActivities() {
        if (activities == null) {
            activities = new Stack<>();
        }

        return activities;
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }

        return instance;
    }

    /**
     * 向管理栈中添加一个Activity
     *
     * @param activity 需要添加的Activity
     */
    public synchronized void push(Activity activity) {
        getActivities().add(activity);
    }

    /**
     * 获得栈中最顶层的Activity对象，不是从栈删除该activity
     *
     * @return 返回栈顶的Activity
     */
    public Activity getTopActivity() {
        if (activities == null) {
            activities = this.getActivities();
        }
        // Throws NoSuchElementException when the stack is empty.
        return activities.lastElement();
    }

    /**
     * 结束管理栈中所有的Activity，并退出应用程序
     */
    public void finishAllAndExit() {
        // Reads the field directly, so a push or getStackSize must have created the stack first.
        for (Activity activity : activities) {
            if (null != activity) {
                activity.finish();
            }
        }
        // 清理内存缓存
        System.gc();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 获取栈中Activity的数量
     */
    public int getStackSize() {
        return getActivities().size();
    }

    /**
     * 删除指定Activity的缓存
     *
     * @param activity 需要删除的Activity
     */
    public synchronized void remove(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * 关闭除指定Activity外的其他所有activity
     *
     * @param except 除此类名以外的Activity均将被关闭，可以为空
     */
    public synchronized void finishOthers(final Activity except) {
        // The finishing flag turns a nested call into a no-op while a pass is running, since the
        // monitor is reentrant.
        if (finishing || activities == null || activities.size() <= 0) {
            return;
        }

        finishing = true;
        // 遍历栈中的所有activity，关闭非指定的activity
        for (Iterator<Activity> iter = activities.iterator(); iter.hasNext(); ) {
            Activity act = iter.next();
            // A null except finishes nothing. Entries that share except's class name survive along
            // with except itself: for the stack [Main, Detail, Main2] with except = Main, only
            // Detail is finished. iter.remove deletes the entry during the loop without a
            // ConcurrentModificationException.
            if (act != null && except != null
                    && !except.getComponentName().getClassName()
                    .equals(act.getComponentName().getClassName())
                    && !except.equals(act)) {
                act.finish();
                iter.remove();
            }
        }
        finishing = false;
    }
}
