/*
 * Base callback that holds a value which callers can seed through setValue.
 */
package com.draledor.travel.core.callback;

/**
 * ResultCallBack基类
 */
public abstract class ResultCallbackBase<T> implements ResultCallback<T> {

    protected T value;

    public void setValue(T value) {
        this.value = value;
    }
}
