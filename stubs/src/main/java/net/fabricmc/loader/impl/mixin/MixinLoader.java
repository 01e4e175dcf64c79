// Stand-in for Fabric loader's mixin bootstrap: not the real Fabric loader. Boots sponge-mixin once per JVM.
package net.fabricmc.loader.impl.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.ClassInfo;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinLoader {
    static final String CONFIG = "whc.mixins.json";
    private static ClassLoader loader;
    private static IMixinTransformer transformer;
    private static Set<Config> configs;

    private MixinLoader() {}

    // The transforming loader: the system class loader when the JVM was started with it, else one shared instance.
    public static synchronized ClassLoader create() {
        if (loader == null) {
            ClassLoader system = ClassLoader.getSystemClassLoader();
            loader = system instanceof MixinClassLoader ? system : new MixinClassLoader(MixinLoader.class.getClassLoader());
        }
        return loader;
    }

    // Runs main's main method inside the transforming loader unless it already runs there; true if it did.
    public static boolean runInside(Class<?> main, String[] args) {
        ClassLoader inside = create();
        if (main.getClassLoader() == inside) return false;
        Thread.currentThread().setContextClassLoader(inside);
        try {
            inside.loadClass(main.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    // Loads every mixin target through the transforming loader (a mixin that can't apply throws) and returns the
    // names of the config's mixin classes that were applied.
    public static Set<String> applyAll() {
        transformer().couldTransformClass(MixinEnvironment.getCurrentEnvironment(), MixinLoader.class.getName()); // selects the configs
        Set<String> applied = new TreeSet<>();
        try (InputStreamReader in = new InputStreamReader(create().getResourceAsStream(CONFIG), StandardCharsets.UTF_8)) {
            for (Config config : configs) {
                for (String target : config.getConfig().getTargets()) Class.forName(target, false, create());
            }
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            for (String list : new String[] {"mixins", "client"}) {
                for (JsonElement name : json.getAsJsonArray(list)) {
                    String mixin = json.get("package").getAsString() + "." + name.getAsString();
                    ClassInfo info = ClassInfo.fromCache(mixin);
                    if (info != null && !info.getAppliedMixins().isEmpty()) applied.add(mixin);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return applied;
    }

    static synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration(CONFIG);
            configs = Set.copyOf(Mixins.getConfigs());
            WhcMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = WhcMixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }
}
