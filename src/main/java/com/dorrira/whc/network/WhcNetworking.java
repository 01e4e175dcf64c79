/*
 * Defines the mod's custom play-phase packets, the byte layout of each one, and the server-side
 * handlers for the packets that clients send. registerServerReceivers first registers every
 * payload type with Fabric's PayloadTypeRegistry in its direction of travel, then binds a global
 * receiver to each client-to-server id: noclip toggle, ring and staff settings, staff paint and
 * undo, and the three sign edits. Each payload record pairs a private buffer-reading constructor
 * with a private write method, and the two must handle the same fields in the same order with the
 * same string limits. The settings helpers at the bottom follow the same contract for the nested
 * settings records.
 */
package com.dorrira.whc.network;

import com.dorrira.whc.block.custom.InfoRoadSignBlock;
import com.dorrira.whc.block.custom.RoadSignBlock;
import com.dorrira.whc.block.custom.StreetSignBlock;
import com.dorrira.whc.block.entity.InfoRoadSignBlockEntity;
import com.dorrira.whc.block.entity.RoadSignBlockEntity;
import com.dorrira.whc.block.entity.StreetSignBlockEntity;
import com.dorrira.whc.item.MagicStaffItem;
import com.dorrira.whc.item.RingOfTaalItem;
import com.dorrira.whc.noclip.NoclipManager;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;
import com.dorrira.whc.sign.RoadSignAccessManager;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Holds only static members, and the private constructor prevents instances.
 */
public final class WhcNetworking {
    /**
     * Each id is built through id() under the "whc" namespace. It serves as the registry key in
     * registerPayloadTypes and as the value the matching record returns from method_56479, so a
     * packet sent under one id is decoded by the codec registered for that id.
     */
    public static final class_8710.class_9154<NoclipTogglePayload> NOCLIP_TOGGLE_PACKET_ID = id("noclip_toggle");
    public static final class_8710.class_9154<RingConfigPayload> RING_OF_TAAL_CONFIG_PACKET_ID = id("ring_of_taal_config");
    public static final class_8710.class_9154<OpenRoadSignPayload> OPEN_ROAD_SIGN_PACKET_ID = id("open_road_sign");
    public static final class_8710.class_9154<UpdateRoadSignPayload> UPDATE_ROAD_SIGN_PACKET_ID = id("update_road_sign");
    public static final class_8710.class_9154<OpenStreetSignPayload> OPEN_STREET_SIGN_PACKET_ID = id("open_street_sign");
    public static final class_8710.class_9154<UpdateStreetSignPayload> UPDATE_STREET_SIGN_PACKET_ID = id("update_street_sign");
    public static final class_8710.class_9154<OpenInfoRoadSignPayload> OPEN_CANON_ROAD_SIGN_PACKET_ID = id("open_canon_road_sign");
    public static final class_8710.class_9154<UpdateInfoRoadSignPayload> UPDATE_CANON_ROAD_SIGN_PACKET_ID = id("update_canon_road_sign");
    public static final class_8710.class_9154<MagicStaffPaintPayload> MAGIC_STAFF_PAINT_PACKET_ID = id("magic_staff_paint");
    public static final class_8710.class_9154<MagicStaffConfigPayload> MAGIC_STAFF_CONFIG_PACKET_ID = id("magic_staff_config");
    public static final class_8710.class_9154<MagicStaffUndoPayload> MAGIC_STAFF_UNDO_PACKET_ID = id("magic_staff_undo");
    public static final class_8710.class_9154<MagicStaffAccessPayload> MAGIC_STAFF_ACCESS_PACKET_ID = id("magic_staff_access");

    /**
     * Set on the first registerPayloadTypes call, so any later call to registerServerReceivers
     * skips payload registration instead of registering the same ids again.
     */
    private static boolean payloadTypesRegistered;

    private WhcNetworking() {
    }

    /**
     * Generic so that each constant's payload type is inferred from the field it is assigned to.
     * The path becomes the path part of a "whc" identifier; for example, "noclip_toggle" gives the
     * whc namespace with path noclip_toggle.
     */
    private static <T extends class_8710> class_8710.class_9154<T> id(String path) {
        return new class_8710.class_9154<>(class_2960.method_60655("whc", path));
    }

    /**
     * Payload types are registered before any handler is bound, so each id already has a codec
     * when its receiver is attached. Every handler receives the decoded record and a context whose
     * player() is the sending player.
     */
    public static void registerServerReceivers() {
        registerPayloadTypes();

        // Passes the boolean sent by the client straight to NoclipManager.setEnabled for the
        // sender. This handler checks neither the held item nor access.
        ServerPlayNetworking.registerGlobalReceiver(NOCLIP_TOGGLE_PACKET_ID, (payload, context) -> {
            NoclipManager.setEnabled(context.player(), payload.enabled());
        });

        ServerPlayNetworking.registerGlobalReceiver(RING_OF_TAAL_CONFIG_PACKET_ID, (payload, context) -> {
            class_3222 player = context.player();
            // The hand comes from the packet, but the stack is read from the player's own
            // inventory in that hand. Settings can therefore only land on an item the player
            // actually holds there, and any other item ends the handler silently.
            class_1799 stack = player.method_5998(payload.hand());
            if (!(stack.method_7909() instanceof RingOfTaalItem)) {
                return;
            }

            // The held-item check runs before the access check, so only players holding the ring
            // receive a denial message. After sendDenied, nothing is written to the stack.
            if (!InfoRoadSignAccessManager.canAccess(player)) {
                InfoRoadSignAccessManager.sendDenied(player);
                return;
            }

            // The settings were built by readBrushSettings, so their last two fields are always
            // false and true, whatever the client held locally.
            RingOfTaalItem.writeSettings(stack, payload.settings());
        });

        ServerPlayNetworking.registerGlobalReceiver(MAGIC_STAFF_PAINT_PACKET_ID, (payload, context) -> {
            // Position, side and hand are taken as sent by the client. Any validation and the
            // painting itself happen inside MagicStaffItem.paintFromPacket.
            MagicStaffItem.paintFromPacket(context.player(), payload.hand(), payload.pos(), payload.side());
        });

        ServerPlayNetworking.registerGlobalReceiver(MAGIC_STAFF_CONFIG_PACKET_ID, (payload, context) -> {
            class_3222 player = context.player();
            class_1799 stack = player.method_5998(payload.hand());
            // Unlike the ring handler, a player without access is not refused. The settings are
            // still stored, but only after withAdvancedLocked has reduced them. A wrong item in
            // the named hand drops the packet without any message.
            if (stack.method_7909() instanceof MagicStaffItem) {
                MagicStaffItem.StaffSettings settings = payload.settings();
                // Players without access only get the basic settings applied
                if (!InfoRoadSignAccessManager.hasAccess(player)) {
                    settings = settings.withAdvancedLocked();
                }
                MagicStaffItem.writeSettings(stack, settings);
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(MAGIC_STAFF_UNDO_PACKET_ID, (payload, context) -> {
            // The undo payload carries no data, so the only thing identifying what to undo is the
            // sending player passed to undoLastPaint.
            MagicStaffItem.undoLastPaint(context.player());
        });

        ServerPlayNetworking.registerGlobalReceiver(UPDATE_ROAD_SIGN_PACKET_ID, (payload, context) -> {
            class_3222 player = context.player();
            class_2338 pos = payload.pos();
            // Permission is checked against the state at pos before anything changes. The state is
            // looked up again at each later step rather than cached.
            if (!RoadSignAccessManager.canModify(player, player.method_51469().method_8320(pos), pos)) {
                return;
            }
            class_2586 blockEntity = player.method_51469().method_8321(pos);
            // The block entity type decides whether anything changes at all. The block type check
            // below guards only the state write, so the text is still set when the entity matches
            // but the block does not.
            if (blockEntity instanceof RoadSignBlockEntity sign) {
                if (player.method_51469().method_8320(pos).method_26204() instanceof RoadSignBlock) {
                    // Copies the current state with only MODEL and PRESET replaced and writes it
                    // back with flag 3, so every other property of the state is kept.
                    player.method_51469().method_8652(pos, player.method_51469().method_8320(pos)
                        .method_11657(RoadSignBlock.MODEL, payload.model())
                        .method_11657(RoadSignBlock.PRESET, payload.preset()), 3);
                }
                // The three strings arrive as decoded. The codec caps each at 64 characters, so a
                // longer string fails decoding and never reaches this handler.
                sign.setTexts(payload.text(), payload.secondaryText(), payload.tertiaryText());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(UPDATE_STREET_SIGN_PACKET_ID, (payload, context) -> {
            class_3222 player = context.player();
            class_2338 pos = payload.pos();
            // Follows the same steps as the road sign handler, with two text lines and the
            // StreetSignBlock properties. Access is still checked through RoadSignAccessManager.
            if (!RoadSignAccessManager.canModify(player, player.method_51469().method_8320(pos), pos)) {
                return;
            }
            class_2586 blockEntity = player.method_51469().method_8321(pos);
            if (blockEntity instanceof StreetSignBlockEntity sign) {
                if (player.method_51469().method_8320(pos).method_26204() instanceof StreetSignBlock) {
                    player.method_51469().method_8652(pos, player.method_51469().method_8320(pos)
                        .method_11657(StreetSignBlock.MODEL, payload.model())
                        .method_11657(StreetSignBlock.PRESET, payload.preset()), 3);
                }
                sign.setTexts(payload.text(), payload.secondaryText());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(UPDATE_CANON_ROAD_SIGN_PACKET_ID, (payload, context) -> {
            class_3222 player = context.player();
            class_2338 pos = payload.pos();
            // Info signs are gated by InfoRoadSignAccessManager.canModify instead of
            // RoadSignAccessManager, so they follow separate permission rules.
            if (!InfoRoadSignAccessManager.canModify(player, player.method_51469().method_8320(pos), pos)) {
                return;
            }
            class_2586 blockEntity = player.method_51469().method_8321(pos);
            if (blockEntity instanceof InfoRoadSignBlockEntity sign) {
                if (player.method_51469().method_8320(pos).method_26204() instanceof InfoRoadSignBlock) {
                    player.method_51469().method_8652(pos, player.method_51469().method_8320(pos)
                        .method_11657(InfoRoadSignBlock.MODEL, payload.model())
                        .method_11657(InfoRoadSignBlock.PRESET, payload.preset()), 3);
                }
                // The text, limited to 800 characters by the codec, is passed to setText together
                // with the glow flag and alignment, all in one call.
                sign.setText(payload.text(), payload.glow(), payload.alignment());
            }
        });
    }

    /**
     * Every id must be registered for the direction it travels, together with the codec of its own
     * record type. Pairing an id with another record's codec would decode bytes into the wrong
     * layout.
     */
    private static void registerPayloadTypes() {
        // Payload types can only be registered once
        if (payloadTypesRegistered) {
            return;
        }

        payloadTypesRegistered = true;
        // These eight client-to-server types match the eight receivers bound in
        // registerServerReceivers, one handler per type.
        PayloadTypeRegistry.playC2S().register(NOCLIP_TOGGLE_PACKET_ID, NoclipTogglePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(RING_OF_TAAL_CONFIG_PACKET_ID, RingConfigPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UPDATE_ROAD_SIGN_PACKET_ID, UpdateRoadSignPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UPDATE_STREET_SIGN_PACKET_ID, UpdateStreetSignPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UPDATE_CANON_ROAD_SIGN_PACKET_ID, UpdateInfoRoadSignPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(MAGIC_STAFF_PAINT_PACKET_ID, MagicStaffPaintPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(MAGIC_STAFF_CONFIG_PACKET_ID, MagicStaffConfigPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(MAGIC_STAFF_UNDO_PACKET_ID, MagicStaffUndoPayload.CODEC);

        // These four types have no receiver in this class. They are registered in the
        // server-to-client direction so that they can be encoded when sent to clients.
        PayloadTypeRegistry.playS2C().register(OPEN_ROAD_SIGN_PACKET_ID, OpenRoadSignPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OPEN_STREET_SIGN_PACKET_ID, OpenStreetSignPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OPEN_CANON_ROAD_SIGN_PACKET_ID, OpenInfoRoadSignPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(MAGIC_STAFF_ACCESS_PACKET_ID, MagicStaffAccessPayload.CODEC);
    }

    /**
     * Carries the client's requested noclip state; on the wire it is a single boolean.
     */
    public record NoclipTogglePayload(boolean enabled) implements class_8710 {
        /**
         * Built from the record's write method and its buffer constructor. Every record with
         * fields here pairs its encoder and decoder in this same way.
         */
        public static final class_9139<class_9129, NoclipTogglePayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            NoclipTogglePayload::new
        );

        private NoclipTogglePayload(class_9129 buf) {
            this(buf.readBoolean());
        }

        private void write(class_9129 buf) {
            buf.method_52964(enabled);
        }

        /**
         * Returns the id this record's codec was registered under, which is how the networking
         * layer selects the codec for an outgoing instance.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return NOCLIP_TOGGLE_PACKET_ID;
        }
    }

    /**
     * Wire order is the brush settings, written by writeBrushSettings, then the hand as an enum.
     * The buffer constructor reads them back in that order.
     */
    public record RingConfigPayload(RingOfTaalItem.BrushSettings settings, class_1268 hand) implements class_8710 {
        public static final class_9139<class_9129, RingConfigPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            RingConfigPayload::new
        );

        private RingConfigPayload(class_9129 buf) {
            this(readBrushSettings(buf), buf.method_10818(class_1268.class));
        }

        private void write(class_9129 buf) {
            writeBrushSettings(buf, settings);
            buf.method_10817(hand);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return RING_OF_TAAL_CONFIG_PACKET_ID;
        }
    }

    /**
     * Wire order is pos, hand, side. The buffer constructor reads them in the same sequence, so
     * changing the order on only one side corrupts the packet.
     */
    public record MagicStaffPaintPayload(class_2338 pos, class_1268 hand, class_2350 side) implements class_8710 {
        public static final class_9139<class_9129, MagicStaffPaintPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            MagicStaffPaintPayload::new
        );

        private MagicStaffPaintPayload(class_9129 buf) {
            this(buf.method_10811(), buf.method_10818(class_1268.class), buf.method_10818(class_2350.class));
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10817(hand);
            buf.method_10817(side);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return MAGIC_STAFF_PAINT_PACKET_ID;
        }
    }

    /**
     * Wire order is the staff settings, written by writeMagicStaffSettings, then the hand. The
     * hand tells the config handler which held stack to update.
     */
    public record MagicStaffConfigPayload(MagicStaffItem.StaffSettings settings, class_1268 hand) implements class_8710 {
        public static final class_9139<class_9129, MagicStaffConfigPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            MagicStaffConfigPayload::new
        );

        private MagicStaffConfigPayload(class_9129 buf) {
            this(readMagicStaffSettings(buf), buf.method_10818(class_1268.class));
        }

        private void write(class_9129 buf) {
            writeMagicStaffSettings(buf, settings);
            buf.method_10817(hand);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return MAGIC_STAFF_CONFIG_PACKET_ID;
        }
    }

    /**
     * Has no fields, so the codec is built around the single shared INSTANCE instead of a write
     * method and a buffer constructor.
     */
    public record MagicStaffUndoPayload() implements class_8710 {
        public static final MagicStaffUndoPayload INSTANCE = new MagicStaffUndoPayload();
        public static final class_9139<class_9129, MagicStaffUndoPayload> CODEC = class_9139.method_56431(INSTANCE);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return MAGIC_STAFF_UNDO_PACKET_ID;
        }
    }

    /**
     * Server-to-client flag about staff access, encoded as one boolean.
     */
    public record MagicStaffAccessPayload(boolean access) implements class_8710 {
        public static final class_9139<class_9129, MagicStaffAccessPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            MagicStaffAccessPayload::new
        );

        private MagicStaffAccessPayload(class_9129 buf) {
            this(buf.readBoolean());
        }

        private void write(class_9129 buf) {
            buf.method_52964(access);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return MAGIC_STAFF_ACCESS_PACKET_ID;
        }
    }

    /**
     * Server-to-client snapshot of a road sign. Its byte layout matches UpdateRoadSignPayload
     * exactly: pos, three strings each capped at 64, then the model and preset enums.
     */
    public record OpenRoadSignPayload(
        class_2338 pos,
        String text,
        String secondaryText,
        String tertiaryText,
        RoadSignBlock.RoadSignModel model,
        RoadSignBlock.RoadSignPreset preset
    ) implements class_8710 {
        public static final class_9139<class_9129, OpenRoadSignPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            OpenRoadSignPayload::new
        );

        /**
         * Each string is read with the same 64 limit that write uses. If only one side's limit
         * were changed, longer texts would pass one side and fail on the other.
         */
        private OpenRoadSignPayload(class_9129 buf) {
            this(
                buf.method_10811(),
                buf.method_10800(64),
                buf.method_10800(64),
                buf.method_10800(64),
                buf.method_10818(RoadSignBlock.RoadSignModel.class),
                buf.method_10818(RoadSignBlock.RoadSignPreset.class)
            );
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10788(text, 64);
            buf.method_10788(secondaryText, 64);
            buf.method_10788(tertiaryText, 64);
            buf.method_10817(model);
            buf.method_10817(preset);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return OPEN_ROAD_SIGN_PACKET_ID;
        }
    }

    /**
     * Client edit of a road sign, handled by the UPDATE_ROAD_SIGN receiver. It has the same fields
     * and order as OpenRoadSignPayload, so one form of data can round-trip through both.
     */
    public record UpdateRoadSignPayload(
        class_2338 pos,
        String text,
        String secondaryText,
        String tertiaryText,
        RoadSignBlock.RoadSignModel model,
        RoadSignBlock.RoadSignPreset preset
    ) implements class_8710 {
        public static final class_9139<class_9129, UpdateRoadSignPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            UpdateRoadSignPayload::new
        );

        private UpdateRoadSignPayload(class_9129 buf) {
            this(
                buf.method_10811(),
                buf.method_10800(64),
                buf.method_10800(64),
                buf.method_10800(64),
                buf.method_10818(RoadSignBlock.RoadSignModel.class),
                buf.method_10818(RoadSignBlock.RoadSignPreset.class)
            );
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10788(text, 64);
            buf.method_10788(secondaryText, 64);
            buf.method_10788(tertiaryText, 64);
            buf.method_10817(model);
            buf.method_10817(preset);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return UPDATE_ROAD_SIGN_PACKET_ID;
        }
    }

    /**
     * Server-to-client street sign snapshot: pos, two strings capped at 64, then the model and
     * preset enums.
     */
    public record OpenStreetSignPayload(
        class_2338 pos,
        String text,
        String secondaryText,
        StreetSignBlock.StreetSignModel model,
        StreetSignBlock.StreetSignPreset preset
    ) implements class_8710 {
        public static final class_9139<class_9129, OpenStreetSignPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            OpenStreetSignPayload::new
        );

        private OpenStreetSignPayload(class_9129 buf) {
            this(
                buf.method_10811(),
                buf.method_10800(64),
                buf.method_10800(64),
                buf.method_10818(StreetSignBlock.StreetSignModel.class),
                buf.method_10818(StreetSignBlock.StreetSignPreset.class)
            );
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10788(text, 64);
            buf.method_10788(secondaryText, 64);
            buf.method_10817(model);
            buf.method_10817(preset);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return OPEN_STREET_SIGN_PACKET_ID;
        }
    }

    /**
     * Client edit of a street sign, laid out exactly like OpenStreetSignPayload.
     */
    public record UpdateStreetSignPayload(
        class_2338 pos,
        String text,
        String secondaryText,
        StreetSignBlock.StreetSignModel model,
        StreetSignBlock.StreetSignPreset preset
    ) implements class_8710 {
        public static final class_9139<class_9129, UpdateStreetSignPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            UpdateStreetSignPayload::new
        );

        private UpdateStreetSignPayload(class_9129 buf) {
            this(
                buf.method_10811(),
                buf.method_10800(64),
                buf.method_10800(64),
                buf.method_10818(StreetSignBlock.StreetSignModel.class),
                buf.method_10818(StreetSignBlock.StreetSignPreset.class)
            );
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10788(text, 64);
            buf.method_10788(secondaryText, 64);
            buf.method_10817(model);
            buf.method_10817(preset);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return UPDATE_STREET_SIGN_PACKET_ID;
        }
    }

    /**
     * Server-to-client info sign snapshot. It holds one longer text capped at 800, the glow flag,
     * the alignment, then the model and preset enums.
     */
    public record OpenInfoRoadSignPayload(
        class_2338 pos,
        String text,
        boolean glow,
        InfoRoadSignBlockEntity.TextAlignment alignment,
        InfoRoadSignBlock.InfoRoadSignModel model,
        InfoRoadSignBlock.InfoRoadSignPreset preset
    ) implements class_8710 {
        public static final class_9139<class_9129, OpenInfoRoadSignPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            OpenInfoRoadSignPayload::new
        );

        /**
         * The 800 limit here must match the limit in write, and it is the cap the info sign text
         * is bound by on both directions.
         */
        private OpenInfoRoadSignPayload(class_9129 buf) {
            this(
                buf.method_10811(),
                buf.method_10800(800),
                buf.readBoolean(),
                buf.method_10818(InfoRoadSignBlockEntity.TextAlignment.class),
                buf.method_10818(InfoRoadSignBlock.InfoRoadSignModel.class),
                buf.method_10818(InfoRoadSignBlock.InfoRoadSignPreset.class)
            );
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10788(text, 800);
            buf.method_52964(glow);
            buf.method_10817(alignment);
            buf.method_10817(model);
            buf.method_10817(preset);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return OPEN_CANON_ROAD_SIGN_PACKET_ID;
        }
    }

    /**
     * Client edit of an info sign, laid out exactly like OpenInfoRoadSignPayload and consumed by
     * the UPDATE_CANON_ROAD_SIGN receiver.
     */
    public record UpdateInfoRoadSignPayload(
        class_2338 pos,
        String text,
        boolean glow,
        InfoRoadSignBlockEntity.TextAlignment alignment,
        InfoRoadSignBlock.InfoRoadSignModel model,
        InfoRoadSignBlock.InfoRoadSignPreset preset
    ) implements class_8710 {
        public static final class_9139<class_9129, UpdateInfoRoadSignPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> payload.write(buf),
            UpdateInfoRoadSignPayload::new
        );

        private UpdateInfoRoadSignPayload(class_9129 buf) {
            this(
                buf.method_10811(),
                buf.method_10800(800),
                buf.readBoolean(),
                buf.method_10818(InfoRoadSignBlockEntity.TextAlignment.class),
                buf.method_10818(InfoRoadSignBlock.InfoRoadSignModel.class),
                buf.method_10818(InfoRoadSignBlock.InfoRoadSignPreset.class)
            );
        }

        private void write(class_9129 buf) {
            buf.method_10807(pos);
            buf.method_10788(text, 800);
            buf.method_52964(glow);
            buf.method_10817(alignment);
            buf.method_10817(model);
            buf.method_10817(preset);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return UPDATE_CANON_ROAD_SIGN_PACKET_ID;
        }
    }

    /**
     * Reads the five values that writeBrushSettings writes, in the same order: a boolean, an int,
     * then three booleans. The last two constructor arguments are fixed at false and true, so
     * those two settings never come from the wire.
     */
    private static RingOfTaalItem.BrushSettings readBrushSettings(class_2540 buf) {
        return new RingOfTaalItem.BrushSettings(
            buf.readBoolean(),
            buf.method_10816(),
            buf.readBoolean(),
            buf.readBoolean(),
            buf.readBoolean(),
            false,
            true
        );
    }

    /**
     * Writes enabled, radius, strictSurface, safeMode and allowBottom. The int is written with
     * method_10804 and read back with method_10816. The record's remaining two fields are not
     * sent.
     */
    private static void writeBrushSettings(class_2540 buf, RingOfTaalItem.BrushSettings settings) {
        buf.method_52964(settings.enabled());
        buf.method_10804(settings.radius());
        buf.method_52964(settings.strictSurface());
        buf.method_52964(settings.safeMode());
        buf.method_52964(settings.allowBottom());
    }

    /**
     * Reads eight values in the exact order that writeMagicStaffSettings writes them: two
     * booleans, an int, two booleans, the variant mask enum, an int and a boolean.
     */
    private static MagicStaffItem.StaffSettings readMagicStaffSettings(class_2540 buf) {
        return new MagicStaffItem.StaffSettings(
            buf.readBoolean(),
            buf.readBoolean(),
            buf.method_10816(),
            buf.readBoolean(),
            buf.readBoolean(),
            buf.method_10818(MagicStaffItem.BrushVariantMask.class),
            buf.method_10816(),
            buf.readBoolean()
        );
    }

    /**
     * brushFamilyMask and brushDepth are written with the boolean writer, matching the readBoolean
     * calls at the same positions in readMagicStaffSettings. brushSize and brushIntensity use the
     * same int writer as radius above.
     */
    private static void writeMagicStaffSettings(class_2540 buf, MagicStaffItem.StaffSettings settings) {
        buf.method_52964(settings.fastMode());
        buf.method_52964(settings.brushMode());
        buf.method_10804(settings.brushSize());
        buf.method_52964(settings.brushFamilyMask());
        buf.method_52964(settings.brushDepth());
        buf.method_10817(settings.brushVariantMask());
        buf.method_10804(settings.brushIntensity());
        buf.method_52964(settings.ignoreNature());
    }
}
