// Stand-in for TakePhoto's TakePhotoInvocationHandler (com.jph.takephoto): a proxy that asks the
// InvokeListener before each call and holds the call back while it waits for a permission.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private Object delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(Object delegate) {
        this.delegate = delegate;
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), delegate.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        InvokeParam param = new InvokeParam(delegate, method, args);
        if (PermissionManager.TPermissionType.WAIT.equals(listener.invoke(param))) {
            return null;
        }
        try {
            return param.invoke();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
