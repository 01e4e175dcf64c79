// Stand-in for Fabric loader's launcher (Knot): not the real Fabric loader. The start of the program:
// reads fabric.mod.json from the classpath, calls the mods' entrypoints once, starts an in-memory integrated
// server with one world and one player who joins, then reads standard input as what that player types.
// Given an output folder argument, it runs the fabric-datagen entrypoints instead and writes their files there.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.mixin.MixinLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7439;
import net.minecraft.server.MinecraftServer;

public final class WhcLauncher {
    private static boolean initialized;
    private final MinecraftServer server;
    private class_3222 player;
    private class_310 client;

    private WhcLauncher(MinecraftServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        if (MixinLoader.runInside(WhcLauncher.class, args)) return; // the game and the mod run with the mixins applied
        if (args.length > 0) { // an output folder: data generation instead of a game
            generate(Path.of(args[0]));
            return;
        }
        WhcLauncher game = start(new HashMap<>());
        game.player.field_13987.listeners.add(WhcLauncher::print);
        game.player.field_13987.sentPackets.forEach(WhcLauncher::print);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                game.type(line);
            }
            game.tick(1);
        }
        game.stop();
    }

    private static void print(class_2596<?> packet) {
        if (packet instanceof class_7439 message) {
            System.out.println((message.comp_765() ? "[action bar] " : "[chat] ") + message.comp_763().getString());
        }
    }

    // Loads the mods (once per JVM), starts a server on the given saved persistent states, and lets the player join.
    public static synchronized WhcLauncher start(Map<String, JsonElement> savedStates) {
        initialize();
        MinecraftServer server = new MinecraftServer(savedStates);
        server.start();
        WhcLauncher game = new WhcLauncher(server);
        game.player = game.join("Player");
        game.client = LocalClient.attach(game.player);
        return game;
    }

    private static synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            MixinLoader.applyAll();
            for (String name : entrypoints("main")) {
                ((ModInitializer) instantiate(name)).onInitialize();
            }
            LocalClient.initializeClients();
        }
    }

    // Loads the mods, then runs each mod's fabric-datagen entrypoints, which write their files into the output folder.
    private static void generate(Path output) throws IOException {
        initialize();
        for (JsonObject mod : mods()) {
            List<String> names = entrypoints(mod, "fabric-datagen");
            if (names.isEmpty()) continue;
            FabricDataGenerator generator = new FabricDataGenerator(output, mod.get("id").getAsString());
            for (String name : names) {
                ((DataGeneratorEntrypoint) instantiate(name)).onInitializeDataGenerator(generator);
            }
            generator.run();
        }
    }

    // A player connects: joins the player list and the overworld; JOIN fires.
    public class_3222 join(String name) {
        class_3218 world = server.method_30002();
        class_3222 joined = new class_3222(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3244 handler = new class_3244(server, joined);
        server.method_3760().method_14571().add(joined);
        world.method_8649(joined);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler::method_14364, server);
        return joined;
    }

    // A player disconnects: DISCONNECT fires, then the player leaves the list and the world.
    public void leave(class_3222 leaving) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(leaving.field_13987, server);
        server.method_3760().method_14571().remove(leaving);
        leaving.method_31472();
    }

    public MinecraftServer server() {
        return server;
    }

    public class_310 client() {
        return client;
    }

    public class_3222 player() {
        return player;
    }

    public class_3218 world() {
        return server.method_30002();
    }

    // What the player typed into chat: a line beginning with "/" is a command.
    public void type(String line) {
        player.field_13987.chat(line);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            if (client != null) client.tick();
        }
    }

    // The player right-clicks a face of a block with the main hand (using the block or the held item, or placing it).
    public void use(class_2338 pos, class_2350 side) {
        player.field_13974.useBlock(pos, side);
    }

    // The player left-clicks a face of a block.
    public void attack(class_2338 pos, class_2350 side) {
        player.field_13974.attackBlock(pos, side);
    }

    // The player breaks a block.
    public boolean breakBlock(class_2338 pos) {
        return player.field_13974.method_14266(pos);
    }

    // Every player leaves, then the server stops (persistent states are saved; SERVER_STOPPED fires).
    public void stop() {
        if (client != null) LocalClient.detach(client);
        client = null;
        for (class_3222 online : new ArrayList<>(server.method_3760().method_14571())) {
            leave(online);
        }
        server.stop();
    }

    static List<String> entrypoints(String kind) {
        return mods().stream().flatMap(mod -> entrypoints(mod, kind).stream()).toList();
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        JsonArray list = entrypoints == null ? null : entrypoints.getAsJsonArray(kind);
        return list == null ? List.of() : list.asList().stream().map(JsonElement::getAsString).toList();
    }

    // Every fabric.mod.json on the classpath.
    private static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(WhcLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read fabric.mod.json", e);
        }
        return mods;
    }

    static Object instantiate(String name) {
        try {
            return Class.forName(name, true, WhcLauncher.class.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + name, e);
        }
    }
}
