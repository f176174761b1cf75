// Stand-in for com.xdlm.basemodule.BaseViewBindingActivity: an AppCompatActivity whose content is the
// view binding named by its type argument.
package com.xdlm.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.xdlm.ad.AdHelp;
import com.xdlm.basemodule.utils.ToastUtil;
import com.xdlm.basemodule.widget.LoadingDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    protected Context mContext;
    protected Activity mActivity;
    private LoadingDialog loadingDialog;
    private int backToExitSeconds;
    private long lastBackTime = -1;

    public abstract void init();

    public abstract LinearLayoutCompat getBannerAdBox();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        binding = inflateBinding(getClass(), BaseViewBindingActivity.class, getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        LinearLayoutCompat adBox = getBannerAdBox();
        if (adBox != null) {
            AdHelp.showBanner(this, adBox);
        }
    }

    /**
     * Calls the static inflate, taking args, of the binding class that cls gives base as its type
     * argument, e.g. ActSplashBinding.inflate(inflater).
     */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> cls, Class<?> base, Object... args) {
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            for (Method m : bindingClass.getMethods()) {
                if (m.getName().equals("inflate") && m.getParameterTypes().length == args.length) {
                    return (T) m.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(bindingClass.getName() + ".inflate");
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * After this, a back press only toasts, and a second one within the given seconds finishes
     * the activity.
     */
    public void setBackToExit(int seconds) {
        backToExitSeconds = seconds;
    }

    @Override
    public void onBackPressed() {
        if (backToExitSeconds <= 0) {
            super.onBackPressed();
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (lastBackTime < 0 || now - lastBackTime > backToExitSeconds * 1000L) {
            lastBackTime = now;
            ToastUtil.showToast("再按一次退出");
            return;
        }
        finish();
    }

    public void showLoadView() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoadView();
    }

    public void hideLoadView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoadView() {
        hideLoadView();
    }
}
