// Stand-in for Minecraft's ModelCommandRenderer (intermediary class_11683): not the real game class. Only its crumbling-overlay record is used.
package net.minecraft;

public final class class_11683 {
    private class_11683() {
    }

    // ModelCommandRenderer.CrumblingOverlayCommand
    public record class_11792(int progress, class_4587.class_4665 pose) {
    }
}
