// Stand-in for Minecraft's CommandManager (intermediary class_2170): not the real game class. Holds the server's command tree.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment) {
        // Only commands added through the Fabric callback exist here; the game's manager also
        // registers every vanilla command.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), environment);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    // Runs a typed command (with or without its leading slash); a failure answers the source in red.
    public void method_44252(class_2168 source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        try {
            dispatcher.execute(input, source);
        } catch (CommandSyntaxException | RuntimeException e) {
            // With no player the error is dropped, while the game reports it through the source
            // itself.
            if (source.method_44023() != null) {
                source.method_44023().method_7353(class_2561.method_43470(String.valueOf(e.getMessage())).method_27692(class_124.field_1061), false);
            }
        }
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public enum class_5364 {
        field_25421
    }
}
