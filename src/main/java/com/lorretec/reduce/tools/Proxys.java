/*
 * Wraps an object in a dynamic proxy that forwards every interface method call to it by
 * reflection. build captures the target's class loader and the interfaces its class directly
 * declares, and getProxy creates a new proxy from them on each call.
 */
package com.lorretec.reduce.tools;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class Proxys<O> {

    protected <T> Proxys(T target) {
        super();
        this.target = (O) target;
        this.loader = target.getClass().getClassLoader();
        // getInterfaces lists only the interfaces this class itself declares, not those inherited
        // from a superclass, so only those methods appear on the proxy.
        this.interfaces = target.getClass().getInterfaces();
    }

    public static <T> Proxys<T> build(T target) {
        synchronized (Proxys.class) {
            return new Proxys<>(target);
        }
    }

    private final ClassLoader loader;
    private final Class<?>[] interfaces;
    private volatile O target;
    private final InvocationHandler handler = (proxy, method, args) ->
            method.invoke(target, args);

    public O getProxy() {
        return (O) Proxy.newProxyInstance(loader, interfaces, handler);
    }
}
