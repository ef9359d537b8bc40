/*
 * Base activity that, on creation, drops the window title, makes the status and navigation bars
 * translucent, records itself in the shared ActivityStack and then calls the subclass hook init().
 * It leaves the stack again when destroyed or when the back key is pressed. It also wraps runtime
 * permission requests and checks, and forwards their results to the overridable
 * onPermissionResult.
 */
package com.velvezo.viewfree.base;

import app.util.ActivityStack;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragmentActivity extends FragmentActivity {


    public void requestPermissions(int requestCode, String... permission) {
        ActivityCompat.requestPermissions(BaseFragmentActivity.this, permission, requestCode);
    }

    /**
     * Stops at the first permission not granted; with no arguments the loop never runs and the
     * result is true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup and the stack push come before init(), so anything init() does runs with
        // the window already configured.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        ActivityStack.getInstance().push(BaseFragmentActivity.this);
        init();
    }

    public abstract void init();


    @Override
    public void onDestroy() {
        ActivityStack.getInstance().remove(BaseFragmentActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes this activity from the stack and finishes it here, yet the event still
        // falls through to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.getInstance().remove(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, grantResults);
    }

    /**
     * Empty by default; the permission names are not passed on, so overrides match results by
     * requestCode and by position in grantResults.
     */
    public void onPermissionResult(int requestCode, @NonNull int[] grantResults) {
    }
}
