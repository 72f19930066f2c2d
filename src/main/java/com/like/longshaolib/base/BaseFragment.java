/*
 * Fragment of the longshaolib screens. Its view is getResId() (a layout id, or a ready View).
 * When the view exists, the presenter named by the subclass's type argument (BaseFragment<XPresenter>,
 * built through its no-arg constructor; none for a raw subclass) is attached with the activity and
 * this fragment as its view, and then onInitView and onInitData run, in that order. The presenter
 * is detached in onDestroy; findViewById (BaseViewFragment) looks in the root view. Permission
 * results go to PermissionGen, which calls the fragment's
 * @PermissionSuccess/@PermissionFail methods.
 */
package com.like.longshaolib.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kr.co.namee.permissiongen.PermissionGen;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseFragment<P extends BasePresenter> extends BaseViewFragment {

    protected P mPresenter;

    public abstract Object getResId();

    public abstract void onInitView(@Nullable Bundle savedInstanceState);

    public abstract void onInitData(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Object res = getResId();
        mRootView = res instanceof View ? (View) res : inflater.inflate((Integer) res, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView(_mActivity, this);
            }
        }
        onInitView(savedInstanceState);
        onInitData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)
                        && arg != BasePresenter.class
                        && !Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                    try {
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        throw new IllegalStateException("Cannot create presenter " + arg, e);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public SupportActivity getBaseActivity() {
        return _mActivity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
