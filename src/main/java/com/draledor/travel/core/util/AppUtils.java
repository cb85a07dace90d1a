/*
 * Static helpers that read device and package facts through the BaseApplication instance, so most
 * of them need no Context argument and work only once that instance exists. This app's version
 * lookups pass its own package name to the general getVersionName and getVersionCode. Those two
 * share one fallback rule: an empty name or an unknown package yields null or 0. The task check
 * and the keyboard hiding go through system services and fail quietly instead of throwing.
 */
package com.draledor.travel.core.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.draledor.travel.BaseApplication;

import java.util.List;

public class AppUtils {
    public static String firstInitKey = "first_init_data_key";
    
    private static String newlyInstalledKey = "newly_installed_key";

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // Reads the application's resources, so the width is in pixels for the current
        // configuration and changes after rotation.
        return BaseApplication.getInstance().getResources()
                .getDisplayMetrics().widthPixels;
    }

    /**
     * 检测包名为packageName的应用是否已经安装
     * 
     * @param context    当前上下文
     * @param packageName    检测的包名
     */
    public static boolean isPackageInstalled(Context context,
            String packageName) {
        try {
            // Flag 0 asks for no extra package details; an unknown package surfaces as
            // NameNotFoundException, which the catch turns into false.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取当前应用版本号(String)
     */
    public static String getAppVersionName() {
        return getVersionName(BaseApplication.getInstance().getPackageName());
    }

    /**
     * 获取当前应用版本号(Integer)
     */
    public static int getAppVersionCode() {
        return getVersionCode(BaseApplication.getInstance().getPackageName());
    }

    /**
     * 根据packageName获取版本名，获取失败时返回null
     */
    public static String getVersionName(String packageName) {
        String versionName = null;
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageInfo packageInfo = BaseApplication.getInstance()
                    .getPackageManager().getPackageInfo(packageName, 0);
            // Reached only when getPackageInfo succeeded; an unknown name jumps to the empty catch
            // and leaves versionName as null.
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
        }

        return versionName;
    }

    /**
     * 根据packageName获取版本号，获取失败时返回0
     */
    public static int getVersionCode(String packageName) {
        int versionCode = 0;
        if (TextUtils.isEmpty(packageName)) {
            return versionCode;
        }
        try {
            PackageInfo packageInfo = BaseApplication.getInstance()
                    .getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
        }

        return versionCode;
    }

    /**
     * 检查栈顶任务的状态
     * 
     * @param context
     * @return 栈顶任务只有一个activity，或其根activity不属于本应用时返回true；
     *         获取不到任务或出错时返回false
     */
    public static boolean isAppForeground(Context context) {

        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for just one task, the one on top of the stack; any failure here, such as a
            // missing service or a refused call, lands in the catch and yields false.
            List<RunningTaskInfo> list = am.getRunningTasks(1);
            if (list == null || list.size() == 0) {
                // 获取的task为null 或者个数为0
                return false;
            }
            
            // 栈顶任务只有一个activity，或根activity的包名与本应用包名不同
            RunningTaskInfo info = list.get(0);
            String packName = context.getPackageName();
            // Example: if this app's task is on top with three activities and its root in this
            // package, both tests fail and the result is false.
            return info.numActivities == 1
                    || (!packName.equals(info.baseActivity.getPackageName()));
        } catch (Exception e) {
            return false;
        }
    }

    public static void hideSoftInput(IBinder binder) {
        InputMethodManager imm = (InputMethodManager) BaseApplication
                .getInstance().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Skips the call when no input method is connected; flags 0 puts no condition on how the
        // keyboard was shown.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

}
