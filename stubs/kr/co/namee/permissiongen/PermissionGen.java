/*
 * Stand-in for PermissionGen (kr.co.namee.permissiongen), which no reachable registry serves;
 * written from this app's callers.
 *   PermissionGen.with(activityOrSupportFragment).addRequestCode(100).permissions(...).request();
 * If every permission is already granted, the target's @PermissionSuccess(requestCode = 100)
 * method runs at once; otherwise the missing ones are asked for through the Activity or Fragment,
 * whose onRequestPermissionsResult must hand the answer to
 * PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults), which
 * runs the @PermissionSuccess method when all were granted, else the @PermissionFail one.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionGen {

    private final Object mTarget;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Object target) {
        mTarget = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        Context context = mTarget instanceof Activity ? (Activity) mTarget : ((Fragment) mTarget).getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invoke(mTarget, PermissionSuccess.class, mRequestCode);
        } else if (mTarget instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) mTarget, missing.toArray(new String[0]), mRequestCode);
        } else {
            ((Fragment) mTarget).requestPermissions(missing.toArray(new String[0]), mRequestCode);
        }
    }

    /** Runs the target's success method for requestCode if all were granted, else its fail method. */
    public static void onRequestPermissionsResult(Object activityOrFragment, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invoke(activityOrFragment, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> kind, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(kind);
                int code = a instanceof PermissionSuccess ? ((PermissionSuccess) a).requestCode()
                        : a instanceof PermissionFail ? ((PermissionFail) a).requestCode() : -1;
                if (a != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                    return;
                }
            }
        }
    }
}
