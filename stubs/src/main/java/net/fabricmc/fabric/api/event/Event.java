// Stand-in for Fabric API's Event: not the real Fabric API. Holds listeners; invoker() calls them all.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
