/*
 * Static, stateless helpers for screen measurement, unit conversion and notch detection, built on
 * Android display metrics and window APIs. The dp and px conversions read density from the
 * context's DisplayMetrics and round by adding 0.5 before truncating to int. getSafeScreenHeight
 * ties the rest together: it switches the window to a full-screen layout, reads the real display
 * height, asks hasNotch, and subtracts the status bar height only when a notch is found. hasNotch
 * tries vendor-specific probes before the Android P display-cutout check, and reflection failures
 * in the probes are treated as no notch.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 系统屏幕相关工具类
 */
public class ScreenUtils
{
    /**
     * Feature code passed to FtFeature.isFeatureSupport in hasVivoNotch.
     */
    public static final int FT_NOTCH_FLAG = 0x00000020;
    public static final int DISPLAY_SPACING_DP = 8;

    /**
     * 获取屏幕高度
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context)
    {
        // heightPixels from the resource metrics can be smaller than the physical height that
        // getRealScreenHeight reports when system bars take up part of the display.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取真实屏幕高度
     *
     * @param activity 上下文
     * @return 真实屏幕高度
     */
    public static int getRealScreenHeight(Context activity)
    {
        // Goes through WindowManager and getRealMetrics, so the result is the full display height
        // in pixels, including areas the resource metrics leave out.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        return realMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context activity)
    {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕宽度(dp)
     *
     * @param context 上下文
     * @return dp
     */
    public static float getScreenWidthDp(Context context)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Falls back to a density of 1, so a zero or negative density never causes a division by
        // zero.
        float density = displayMetrics.density > 0 ? displayMetrics.density : 1;
        // The int cast rounds the value before it is widened back to float, so the result has no
        // fraction. For example, 1080 px at density 2.75 is 392.73 + 0.5, truncated to 393.
        return (int) (displayMetrics.widthPixels / density + 0.5F);
    }

    /**
     * 获取状态栏高度
     *
     * @param act 上下文
     * @return 状态栏高度
     */
    public static float getStatusBarHeight(Context act)
    {
        //获得状态栏高度
        Resources resources = act.getApplicationContext().getResources();
        int statusBarHeight = 0;
        // Looks up the framework dimen by name. An id of 0 means it was not found, and the method
        // then returns 0; otherwise it returns the int pixel size as a float.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            statusBarHeight = act.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive input: 10 dp at density 2.75
        // is 27.5 + 0.5, giving 28. For negative input the cast truncates toward zero, so -1 dp at
        // density 3 gives -2.5 and returns -2.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dip转为PX
     *
     * @param context  上下文
     * @param dipValue dip值
     * @return px值
     */
    public static int dipToPx(Context context, float dipValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same formula as dpToPx, so the two return identical results for the same input.
        return (int) (dipValue * scale + 0.5f);
    }

    public static float spToPx(Context context, float spValue)
    {
        // applyDimension scales sp by the display's scaled density, which includes the user's font
        // scale, and the float is returned unrounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * px转dp
     *
     * @param context 上下文
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dp(Context context, float pxValue)
    {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Guards against zero density as getScreenWidthDp does. For example, 240 px at density 3
        // is 80 + 0.5, truncated to 80.
        float density = displayMetrics.density > 0 ? displayMetrics.density : 1;
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 得到安全屏幕高度，有刘海时减去状态栏高度
     *
     * @param activity 上下文
     * @return dp值
     */
    public static float getSafeScreenHeight(Activity activity)
    {
        // Runs first so the window is already in full-screen layout before measuring. As a result,
        // this query also changes the activity's window flags.
        setNotchFullscreen(activity);
        int screenHeight = ScreenUtils.getRealScreenHeight(activity);
        // The status bar is subtracted only when a notch is detected. For example, a real height
        // of 2340 px, a status bar of 80 px and density 3 give 2260 / 3 = 753.33 + 0.5, truncated
        // to 753 dp.
        if (ScreenUtils.hasNotch(activity))
            return px2dp(activity, (screenHeight - ScreenUtils.getStatusBarHeight(activity)));
        else
            return px2dp(activity, screenHeight);
    }

    /**
     * 设置刘海屏适配
     *
     * @param activity activity
     */
    public static void setNotchFullscreen(Activity activity)
    {
        // A null activity is ignored rather than causing a throw.
        if (activity == null)
        {
            return;
        }
        try
        {
            // Lays content out behind the status and navigation bars and hides the navigation bar.
            // Immersive mode keeps it hidden until the user swipes from the edge.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            //设置导航栏半透明
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        catch (Exception e)
        {
            // Any failure is only logged, and the window keeps whatever flags were applied before
            // it.
            e.printStackTrace();
        }
    }

    /**
     * 判断是否含有刘海屏
     *
     * @param context 上下文
     * @return 判断是否含有刘海屏
     */
    public static boolean hasNotch(Activity context)
    {
        // The checks run in order and stop at the first match: the MIUI property, then Huawei,
        // OPPO and vivo, and finally the Android P cutout. Each probe yields false on devices
        // where its class, feature or API is absent.
        boolean notch = false;
        //小米刘海屏
        if (getSystemPropertyInt("ro.miui.notch", context) == 1)
        {
            notch = true;
        }
        else if (hasHuaweiNotch(context))
        {
            notch = true;
        }
        else if (hasOppoNotch(context))
        {
            notch = true;
        }
        else if (hasVivoNotch(context))
        {
            notch = true;
        }
        else if (hasAndroidPNotch(context))
        {
            notch = true;
        }
        return notch;
    }

    /**
     * 获得系统属性
     *
     * @param key     key
     * @param context 上下文
     * @return 返回结果
     */
    public static int getSystemPropertyInt(String key, Activity context)
    {
        int ret = 0;
        // Off MIUI the reflective lookup is skipped and 0 is returned, which hasNotch reads as no
        // notch.
        if (isMiui())
        {
            try
            {
                ClassLoader cl = context.getClassLoader();
                @SuppressWarnings("rawtypes") Class SystemProperties = cl.loadClass("android.os.SystemProperties");
                //参数类型
                @SuppressWarnings("rawtypes")
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                // Resolves SystemProperties.getInt(String, int) by reflection. The second argument
                // set below is the default, 0, returned when the key is unset.
                @SuppressWarnings("unchecked") Method SystemProperties_getInt = SystemProperties.getMethod("getInt", typeArgs);
                //参数
                Object[] valueArgs = new Object[2];
                valueArgs[0] = key;
                valueArgs[1] = 0;
                // getInt is static, so the receiver passed to invoke is ignored. Each caught
                // failure is logged and leaves ret at 0.
                ret = (Integer) SystemProperties_getInt.invoke(SystemProperties, valueArgs);
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 判断是否有Android P以上的刘海屏
     *
     * @param activity 上下文
     * @return 判断是否有Android P以上的刘海屏
     */
    public static boolean hasAndroidPNotch(Activity activity)
    {
        boolean ret = false;
        // Below Android P this check is skipped, so the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            try
            {
                final Class windowInsetsClass = Class.forName("android.view.WindowInsets");
                Method getDisplayCutoutMethod = windowInsetsClass.getMethod("getDisplayCutout");
                // getRootWindowInsets is null until the decor view is attached. Invoking on null
                // then throws, and the catch turns that into false. Any non-null cutout counts as
                // a notch.
                Object displayCutout = getDisplayCutoutMethod.invoke(activity.getWindow().getDecorView().getRootWindowInsets());
                if (displayCutout != null)
                {
                    ret = true;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 是否为MIUI系统
     *
     * @return 是否为MIUI系统
     */
    public static boolean isMiui()
    {
        try
        {
            // Only tests whether the class can be loaded; any failure to load it means the method
            // returns false.
            Class.forName("miui.os.Build");
            return true;
        }
        catch (Exception ignored)
        {
        }
        return false;
    }

    /**
     * 判断华为手机是否有刘海
     *
     * @param context 上下文
     * @return 是否有刘海
     */

    public static boolean hasHuaweiNotch(Context context)
    {
        boolean ret = false;
        try
        {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the receiver passed to invoke is ignored. Any Throwable,
            // including a class missing on other devices, leaves ret false without logging.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        }
        catch (Throwable e)
        {
        }
        return ret;
    }

    /**
     * 判断OPPO手机是否有刘海屏
     *
     * @param context 上下文
     * @return 返回结果
     */
    public static boolean hasOppoNotch(Context context)
    {
        // Asks the package manager for a vendor feature name, which is reported false on devices
        // that do not declare it.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断vivo手机是否有刘海
     *
     * @param context 上下文
     * @return 是否有刘海
     */
    public static boolean hasVivoNotch(Context context)
    {
        boolean ret = false;
        try
        {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Casts the reflective result straight to boolean. A missing class or method lands in
            // the catch and yields false.
            ret = (boolean) get.invoke(FtFeature, FT_NOTCH_FLAG);
        }
        catch (Throwable e)
        {
            ret = false;
        }
        return ret;
    }

    /**
     * 从父布局中移除view
     *
     * @param view 要移除的view
     */
    public static void removeFromParent(View view)
    {
        if (view != null)
        {
            ViewParent parent = view.getParent();
            // Only a ViewGroup parent has the view removed. A null view or any other parent type
            // leaves everything untouched.
            if (parent != null && parent instanceof ViewGroup)
            {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }
    }

}
