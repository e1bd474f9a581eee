// Stand-in for Brigadier's CommandDispatcher: walks the registered nodes word by word and runs the command where the input ends.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder that was passed in, whereas Brigadier's register builds the node and
     * returns a LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /**
     * Each word picks the first child it matches, among those whose requirement the source meets:
     * a literal by name, else an argument whose type parses it.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            List<ArgumentBuilder<S, ?>> visible = visibleChildren(node, source);
            for (ArgumentBuilder<S, ?> child : visible) {
                if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
                    next = child;
                    break;
                }
            }
            // Only the first argument child is tried, and its parse error escapes at once;
            // Brigadier tries every argument child and keeps the best parse.
            for (int i = 0; next == null && i < visible.size(); i++) {
                if (visible.get(i) instanceof RequiredArgumentBuilder<?, ?> argument) {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    next = visible.get(i);
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private List<ArgumentBuilder<S, ?>> visibleChildren(ArgumentBuilder<S, ?> node, S source) {
        return node.getArguments().stream().filter(child -> child.getRequirement().test(source)).toList();
    }
}
