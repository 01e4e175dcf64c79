// Stand-in for Minecraft's MinecraftServer: not the real game class. An in-memory integrated server: one world,
// the online players, the command tree, persistent states, and a tick that runs queued tasks, the world and the tick events.
package net.minecraft.server;

import com.google.gson.JsonElement;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer implements Executor {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_26 persistentStates;
    private class_2170 commandManager;
    private int ticks;

    // savedStates: the persistent states of an earlier run of the same world (empty for a new world).
    public MinecraftServer(Map<String, JsonElement> savedStates) {
        this.persistentStates = new class_26(savedStates);
    }

    // Starts the server: builds the command tree (firing CommandRegistrationCallback) and loads the world.
    public void start() {
        commandManager = new class_2170(class_2170.class_5364.field_25421);
        method_3735();
    }

    protected void method_3735() {
        class_3218 overworld = new class_3218(this, class_1937.field_25179);
        worlds.put(class_1937.field_25179, overworld);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_26 persistentStates() {
        return persistentStates;
    }

    public int method_3780() {
        return ticks;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        ticks++;
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        LocalConnection.drainServer();
        for (class_3218 world : worlds.values()) {
            world.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // Saves the persistent states, then fires SERVER_STOPPED.
    public void stop() {
        persistentStates.method_125();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
