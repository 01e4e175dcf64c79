// Stand-in machinery for Fabric API's networking (not part of the real Fabric API): the in-process link between
// the integrated server and the client. Every payload is encoded with its registered codec and decoded again,
// then queued; the server tick calls drainServer() and the client tick calls drainClient() to run the receivers
// in the order the payloads were sent. Every decoded payload is also kept in sent() for tests to read.
package net.fabricmc.fabric.impl.networking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class LocalConnection {
    public record Sent(class_3222 player, boolean toClient, class_8710 payload) {
    }

    private record Inbound(class_3222 player, class_8710 payload) {
    }

    private static final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> S2C_CODECS = new ConcurrentHashMap<>();
    private static final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> C2S_CODECS = new ConcurrentHashMap<>();
    private static final Map<class_8710.class_9154<?>, ServerPlayNetworking.PlayPayloadHandler<?>> SERVER_RECEIVERS = new ConcurrentHashMap<>();
    private static final Map<class_8710.class_9154<?>, ClientPlayNetworking.PlayPayloadHandler<?>> CLIENT_RECEIVERS = new ConcurrentHashMap<>();
    private static final Queue<Inbound> TO_SERVER = new ConcurrentLinkedQueue<>();
    private static final Queue<class_8710> TO_CLIENT = new ConcurrentLinkedQueue<>();
    private static final List<Sent> SENT = Collections.synchronizedList(new ArrayList<>());
    private static volatile class_3222 player;
    private static volatile class_310 client;

    private LocalConnection() {
    }

    /** The client is in game as this server player. */
    public static void connect(class_3222 serverPlayer, class_310 localClient) {
        player = serverPlayer;
        client = localClient;
    }

    public static void disconnect() {
        player = null;
        client = null;
        TO_SERVER.clear();
        TO_CLIENT.clear();
    }

    public static List<Sent> sent() {
        return SENT;
    }

    public static void registerCodec(boolean toClient, class_8710.class_9154<?> id, class_9139<? super class_9129, ?> codec) {
        Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = toClient ? S2C_CODECS : C2S_CODECS;
        class_9139<? super class_9129, ?> previous = codecs.putIfAbsent(id, codec);
        if (previous != null && previous != codec) {
            throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
        }
    }

    public static boolean registerServerReceiver(class_8710.class_9154<?> id, ServerPlayNetworking.PlayPayloadHandler<?> handler) {
        requireCodec(C2S_CODECS, id);
        return SERVER_RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static boolean registerClientReceiver(class_8710.class_9154<?> id, ClientPlayNetworking.PlayPayloadHandler<?> handler) {
        requireCodec(S2C_CODECS, id);
        return CLIENT_RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static boolean canSendToClient(class_3222 target, class_8710.class_9154<?> id) {
        // Fabric API answers from the channels the player's client announced; here the target must
        // be the connected player and a client receiver must be registered locally.
        return target != null && target == player && CLIENT_RECEIVERS.containsKey(id);
    }

    public static void sendToClient(class_3222 target, class_8710 payload) {
        // The payload is encoded and decoded at once in process, and the receiver gets the decoded
        // copy only when a tick calls drainClient(), unlike Fabric API, where packets cross the
        // network connection.
        class_8710 copy = roundTrip(S2C_CODECS, payload);
        SENT.add(new Sent(target, true, copy));
        // A payload for any player other than the connected one is only recorded in SENT, whereas
        // Fabric API sends it over that player's connection.
        if (target == player) {
            TO_CLIENT.add(copy);
        }
    }

    public static void sendToServer(class_8710 payload) {
        class_3222 sender = player;
        if (sender == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_8710 copy = roundTrip(C2S_CODECS, payload);
        SENT.add(new Sent(sender, false, copy));
        TO_SERVER.add(new Inbound(sender, copy));
    }

    @SuppressWarnings("unchecked")
    public static void drainServer() {
        for (Inbound in; (in = TO_SERVER.poll()) != null; ) {
            var handler = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) SERVER_RECEIVERS.get(in.payload().method_56479());
            if (handler != null) {
                handler.receive(in.payload(), new ServerPlayNetworking.Context(in.player()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static void drainClient() {
        for (class_8710 payload; (payload = TO_CLIENT.poll()) != null; ) {
            var handler = (ClientPlayNetworking.PlayPayloadHandler<class_8710>) CLIENT_RECEIVERS.get(payload.method_56479());
            class_310 receiver = client;
            if (handler != null && receiver != null) {
                handler.receive(payload, new ClientPlayNetworking.Context(receiver));
            }
        }
    }

    private static void requireCodec(Map<class_8710.class_9154<?>, ?> codecs, class_8710.class_9154<?> id) {
        if (!codecs.containsKey(id)) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + id.id() + "\"");
        }
    }

    @SuppressWarnings("unchecked")
    private static class_8710 roundTrip(Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs, class_8710 payload) {
        var codec = (class_9139<class_9129, class_8710>) codecs.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered for this direction");
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 decoded = codec.decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + payload.method_56479().id() + " was larger than expected, found "
                + buf.readableBytes() + " bytes extra");
        }
        return decoded;
    }
}
