// The host's part, done the way the game does it, on the stand-ins: one JVM as in single player.
package example;

import com.cyrilin.bloodlines.FactionManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/**
 * Boots the mod through fabric.mod.json's entrypoints, lets one operator join, ticks the server,
 * then runs each line of standard input as that player's command, ticking after each, and prints
 * what the player was sent and told and how the client sees them.
 */
public final class ExampleHost {
    private ExampleHost() {
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310(server);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        class_3222 player = new class_3222(server, server.method_30002(), "Steve");
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Steve");
        client.field_1724.method_5826(player.method_5667());
        server.method_3760().opLevels.put(player.method_5667(), 4);
        server.method_3760().method_14570(player);
        server.method_3748(() -> true);
        report(player, client);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String command = line.strip().replaceFirst("^/", "");
            if (command.isEmpty()) {
                continue;
            }
            System.out.println("> /" + command);
            try {
                server.method_3734().method_9235().execute(command, player.method_5671());
            } catch (CommandSyntaxException e) {
                System.out.println("  error: " + e.getMessage());
            }
            server.method_3748(() -> true);
            client.method_1574();
            report(player, client);
        }
    }

    /** Prints, then forgets, what the player was sent and told, and the client's view of them. */
    private static void report(class_3222 player, class_310 client) {
        for (class_8710 payload : player.field_13987.sent) {
            System.out.println("  sent: " + payload);
        }
        player.field_13987.sent.clear();
        for (class_2561 message : player.messages) {
            System.out.println("  told: " + message.getString());
        }
        player.messages.clear();
        System.out.println("  client sees: " + FactionManager.getFaction(client.field_1724).key + ", fur "
                + FactionManager.FUR_NAMES[FactionManager.getFur(client.field_1724)]);
    }
}
