// Stand-in for Brigadier's CommandDispatcher: not the real library. Parses the input word by word
// down the command tree (the first child that reads the word is taken), then runs the reached node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = parse(root, new StringReader(input), arguments);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private CommandNode<S> parse(CommandNode<S> parent, StringReader reader, Map<String, Object> arguments)
            throws CommandSyntaxException {
        for (CommandNode<S> child : parent.getChildren()) {
            // An argument child whose parse throws ends the whole command here, because the
            // exception leaves the loop. Brigadier catches it, records the error and keeps trying
            // the remaining siblings.
            if (!child.parse(reader, arguments)) {
                continue;
            }
            if (!reader.canRead()) {
                if (child.getCommand() == null) {
                    throw new CommandSyntaxException("Unknown or incomplete command");
                }
                return child;
            }
            if (reader.peek() != ' ') {
                throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
            }
            reader.skip();
            return parse(child, reader, arguments);
        }
        throw new CommandSyntaxException(parent == root ? "Unknown or incomplete command" : "Incorrect argument for command");
    }
}
