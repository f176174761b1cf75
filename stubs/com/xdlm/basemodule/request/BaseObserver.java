// Stand-in for com.xdlm.basemodule.request.BaseObserver: the answer callback of HttpRetrofitHelp.
package com.xdlm.basemodule.request;

public abstract class BaseObserver<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, Throwable e);
}
