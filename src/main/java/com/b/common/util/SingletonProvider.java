package com.b.common.util;

/**
 * Creates its instance on the first get() and hands the same one out after that.
 */
public abstract class SingletonProvider<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
