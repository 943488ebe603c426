/*
 * Stand-in for the picker library com.quexin.pickmedialib (the maker's own, not served here):
 * picks images through the system's picker and asks for permissions.
 */
package com.quexin.pickmedialib.utils.permission;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.XXPermissions;

import java.util.Arrays;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();

        void noPermission();
    }

    /**
     * Calls havePermission when every permission is held; otherwise asks for them (all-files
     * access on its settings page) and answers by what is held afterwards.
     */
    public static void requestPermissionsTurn(ComponentActivity activity, String title,
                                              HavePermissionListener listener, String... permissions) {
        if (allGranted(activity, permissions)) {
            listener.havePermission();
            return;
        }
        String key = "permissions:" + title + ":" + System.nanoTime();
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        Runnable answer = () -> {
            holder[0].unregister();
            if (allGranted(activity, permissions)) {
                listener.havePermission();
            } else {
                listener.noPermission();
            }
        };
        if (Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> answer.run());
            holder[0] = launcher;
            launcher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> answer.run());
            holder[0] = launcher;
            launcher.launch(permissions);
        }
    }

    private static boolean allGranted(ComponentActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (!XXPermissions.isGranted(activity, permission)) {
                return false;
            }
        }
        return true;
    }
}
