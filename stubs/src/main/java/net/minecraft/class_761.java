// Stand-in for Minecraft's WorldRenderer (intermediary class_761): not the real game class.
// Each frame extracts the client world's block entities and entities into render states and renders them into a recording queue.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

public class class_761 {
    private final class_310 client;
    private final class_776 blocks = new class_776();
    private final java.util.Map<class_2591<?>, class_827<?, ?>> blockEntityRenderers = new java.util.HashMap<>();
    public class_11659 lastQueue = new class_11659();
    public boolean lastFrameChunkCulling; // whether chunk culling was on while the last frame rendered

    class_761(class_310 client) {
        this.client = client;
    }

    // scheduleTerrainUpdate: the stand-in keeps no chunk meshes to rebuild
    public void method_3292() { }

    /** Renders one frame of the world. */
    public void method_74752() {
        // Only block entities and entities go into the queue; no terrain, sky or chunks are drawn,
        // unlike Minecraft's world renderer.
        class_11659 queue = new class_11659();
        lastFrameChunkCulling = client.field_1730;
        class_12075 camera = new class_12075();
        // The camera sits at the player's feet position, not at eye height as in Minecraft.
        class_243 cameraPos = client.field_1724 == null ? camera.field_63078 : new class_243(client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321());
        camera.field_63078 = cameraPos;
        // Every block entity is rendered, with no distance or frustum check.
        for (class_2586 blockEntity : client.field_1687.blockEntities()) renderBlockEntity(blockEntity, queue, camera, cameraPos);
        class_4604 frustum = new class_4604();
        for (class_1297 entity : client.field_1687.entities()) renderEntity(entity, frustum, queue, camera);
        lastQueue = queue;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderBlockEntity(class_2586 blockEntity, class_11659 queue, class_12075 camera, class_243 cameraPos) {
        class_827 renderer = blockEntityRenderers.computeIfAbsent(blockEntity.method_11017(), type -> {
            class_5614 factory = BlockEntityRendererRegistry.get((class_2591) type);
            return factory == null ? null : factory.create(new class_5614.class_5615(blocks, client.field_1772));
        });
        if (renderer == null) return;
        class_11954 state = renderer.method_74335();
        // The tick delta is always 1.0, so no interpolation between ticks happens.
        renderer.method_74331(blockEntity, state, 1.0F, cameraPos, null);
        class_4587 matrices = new class_4587();
        class_2338 pos = blockEntity.method_11016();
        matrices.method_22904(pos.method_10263() - cameraPos.field_1352, pos.method_10264() - cameraPos.field_1351, pos.method_10260() - cameraPos.field_1350);
        renderer.method_3569(state, matrices, queue, camera);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderEntity(class_1297 entity, class_4604 frustum, class_11659 queue, class_12075 camera) {
        class_897 renderer = client.method_1561().method_3953(entity);
        if (renderer == null || !renderer.method_3933(entity, frustum, entity.method_23317(), entity.method_23318(), entity.method_23321())) return;
        class_10017 state = renderer.method_62425(entity, 1.0F);
        // A fresh matrix stack is passed with no camera-relative translation, unlike block
        // entities above and unlike Minecraft's entity dispatch.
        renderer.method_3936(state, new class_4587(), queue, camera);
    }
}
