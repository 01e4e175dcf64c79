// Stand-in for Fabric loader's Knot class loader: not the real Fabric loader. Defines game, stand-in and mod
// classes itself, each passed through the mixin transformer; everything else is left to the parent.
package net.fabricmc.loader.impl.mixin;

import java.io.IOException;
import java.io.InputStream;

public class MixinClassLoader extends ClassLoader {
    static { registerAsParallelCapable(); }

    // Also usable as the JVM's system class loader: -Djava.system.class.loader=net.fabricmc.loader.impl.mixin.MixinClassLoader
    public MixinClassLoader(ClassLoader parent) {
        super("whc-mixin", parent);
    }

    static boolean definesItself(String name) {
        return (name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.") || name.startsWith("com.mojang.") || name.startsWith("com.dorrira."))
                && !name.startsWith("net.fabricmc.loader.impl.mixin.");
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!definesItself(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) throw new ClassNotFoundException(name);
                    bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = MixinLoader.transformer().transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }
}
