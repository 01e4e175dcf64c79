// Stand-in for Minecraft's EntityRenderState (intermediary class_10017): not the real game class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_10017 {
    public class_1299<?> field_58171;
    public double field_53325;
    public double field_53326;
    public double field_53327;
    public float field_53329;
    public float field_53330;
    public double field_53332;
    public boolean field_53333;
    public boolean field_53335;
    public int field_61820 = 15728880;
    public int field_61821;
    public float field_61822;
    public final List<Object> field_61823 = new ArrayList<>();
}
