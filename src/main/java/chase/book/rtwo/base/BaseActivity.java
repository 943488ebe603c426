/*
 * Template for every screen. onCreate sets the layout from getContentViewId, binds views,
 * registers with EventBus when the subclass declares subscriber methods, and only then calls init.
 * As a result, subclasses can use bound views, activity and mContext inside init. The loading tip
 * keeps a single dialog in loadingDialog. onActivityResult sends the return from the permission
 * settings screen to turnSystemPermissionBack.
 */
package chase.book.rtwo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the views are looked up by id in the content
        // that was just set.
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        // Registration is conditional, so onDestroy checks isRegistered before it unregisters.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        // Called last so that bound views, activity, mContext and any EventBus registration are
        // already in place.
        init();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * EventBus refuses to register an object without @Subscribe methods, so only such screens are
     * registered.
     */
    public static boolean hasSubscriber(Object target) {
        // getDeclaredMethods sees only the runtime class's own methods, so a @Subscribe method
        // inherited from a parent class does not count.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected void showLoading(String msg) {
        // Dismissing first means that repeated showLoading calls leave one dialog on screen rather
        // than a stack.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // The dismiss is posted on the given view and closes the tip after 1500 ms; it does not
        // touch loadingDialog.
        view.postDelayed(tipDialog::dismiss, 1500);
    }

    /**
     * Called when the settings screen opened by XXPermissions.startPermissionActivity returns.
     */
    protected void turnSystemPermissionBack() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == XXPermissions.REQUEST_CODE) {
            turnSystemPermissionBack();
        }
    }
}
