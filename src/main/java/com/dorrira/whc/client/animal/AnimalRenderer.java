/*
 * Draws decorative animals from Blockbench models listed in a JSON catalog, keyed by
 * "species/variant". The constructor loads the catalog and a separate horse saddle model. Each
 * frame, method_62354 copies the entity's data into a State: appearance, mapped action names,
 * timing, blend and sample count. method_3936 then reads only that State to queue the model and
 * saddle draws. Every stage checks AnimalRenderSettings, and preview builds a standalone State
 * outside the world.
 */
package com.dorrira.whc.client.animal;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrira.whc.WhcMod;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.animal.DecorativeAnimalEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4604;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public final class AnimalRenderer extends class_897<DecorativeAnimalEntity, AnimalRenderer.State> {
	@Environment(EnvType.CLIENT)
	private record Appearance(
			BlockbenchAnimalModel model,
			class_2960 texture,
			float scale,
			float shadow,
			Map<String, String> animations
	) {
		/**
		 * Unmapped actions pass through unchanged, so "idle" with no entry stays "idle".
		 */
		String animation(String action) {
			return animations.getOrDefault(action, action);
		}
	}

	/**
	 * Stays empty, or partly filled, if loading the catalog throws.
	 */
	private final Map<String, Appearance> appearances = new HashMap<>();
	private static final class_2960 SADDLE_TEXTURE = class_2960.method_60655(
			"whc",
			"textures/entity/animal/horse_saddle.png"
	);
	private BlockbenchAnimalModel saddle;

	public AnimalRenderer(class_5617.class_5618 context) {
		super(context);
		// Starts at 0.7, the same fallback used for entries without a shadow and for states
		// without an appearance.
		field_4673 = 0.7F;
		Map<String, BlockbenchAnimalModel> models = new HashMap<>();
		// One try wraps the whole catalog, so a malformed entry stops loading of the remaining
		// entries while those already added are kept.
		try {
			JsonObject catalog = read(class_2960.method_60655("whc", "animals/appearances.json"));
			for (var species : catalog.entrySet()) {
				for (var variant : species.getValue().getAsJsonObject().entrySet()) {
					JsonObject value = variant.getValue().getAsJsonObject();
					String path = value.get("model").getAsString();
					// The cache is keyed by the model path string, so variants that name the same
					// path share one model instance.
					BlockbenchAnimalModel model = models.get(path);
					if (model == null) {
						model = new BlockbenchAnimalModel(read(class_2960.method_60654(path)));
						models.put(path, model);
					}
					Map<String, String> animations = new HashMap<>();
					if (value.has("animations")) {
						for (var animation : value.getAsJsonObject("animations").entrySet()) {
							animations.put(animation.getKey(), animation.getValue().getAsString());
						}
					}
					// Scale defaults to 1 and shadow to 0.7, and the animation map is stored as an
					// immutable copy.
					appearances.put(species.getKey() + "/" + variant.getKey(), new Appearance(
							model,
							class_2960.method_60654(value.get("texture").getAsString()),
							value.has("scale") ? value.get("scale").getAsFloat() : 1.0F,
							value.has("shadow") ? value.get("shadow").getAsFloat() : 0.7F,
							Map.copyOf(animations)
					));
				}
			}
		} catch (Exception error) {
			WhcMod.LOGGER.error("Could not load decorative animal models", error);
		}
		try {
			saddle = new BlockbenchAnimalModel(
					read(class_2960.method_60655("whc", "animals/horse.json")),
					read(class_2960.method_60655("whc", "animals/horse_saddle.json"))
			);
		} catch (Exception error) {
			WhcMod.LOGGER.error("Could not load horse saddle model", error);
		}
	}

	/**
	 * The IOException propagates to the constructor's catch blocks, and try-with-resources closes
	 * the stream.
	 */
	private static JsonObject read(class_2960 id) throws IOException {
		try (var reader = new InputStreamReader(
				class_310.method_1551().method_1478().getResourceOrThrow(id).method_14482(),
				StandardCharsets.UTF_8
		)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	@Override
	public State method_55269() {
		return new State();
	}

	@Environment(EnvType.CLIENT)
	record Preview(State state, Vector3f center, float width, float height) {}

	/**
	 * Returns null for an unknown species/variant. Size is (max - min) * scale / 16, so bounds 16
	 * units tall at scale 1 give a height of 1.
	 */
	Preview preview(String species, String variant) {
		Appearance appearance = appearances.get(species + "/" + variant);
		if (appearance == null) return null;
		BlockbenchAnimalModel.Bounds bounds = appearance.model.previewBounds();
		float scale = appearance.scale / 16.0F;
		Vector3f size = new Vector3f(bounds.max()).sub(bounds.min()).mul(scale);
		State state = new State();
		state.field_58171 = AnimalFeature.ANIMAL;
		state.appearance = appearance;
		// Both action and previous are the same idle animation with blend 1, so there is no
		// crossfade.
		state.action = state.previous = appearance.animation("idle");
		state.blend = 1.0F;
		state.animationSamples = 20;
		state.yaw = 145.0F;
		// full brightness
		state.field_61820 = 15728880;
		state.field_53329 = (float) Math.hypot(size.x, size.z);
		state.field_53330 = size.y;
		// The bounds midpoint is rotated by the same 180 - yaw used in method_3936, which is 35
		// degrees for yaw 145, so the center matches the drawn model.
		Vector3f center = new Vector3f(bounds.min()).add(bounds.max())
				.mul(scale * 0.5F)
				.rotateY((float) Math.toRadians(180.0F - state.yaw));
		return new Preview(state, center, state.field_53329, size.y + size.z * 0.12F);
	}

	@Override
	public boolean method_3933(DecorativeAnimalEntity entity, class_4604 frustum, double x, double y, double z) {
		// When the setting is off, culling always fails, so the entity is skipped.
		return AnimalRenderSettings.isEnabled() && super.method_3933(entity, frustum, x, y, z);
	}

	@Override
	public void method_62354(DecorativeAnimalEntity entity, State state, float partialTick) {
		super.method_62354(entity, state, partialTick);
		// With the setting off, the appearance is cleared and inherited fields are reset so that
		// method_3936 draws nothing.
		if (!AnimalRenderSettings.isEnabled()) {
			state.appearance = null;
			state.field_53333 = true;
			state.field_53335 = false;
			state.field_61821 = 0;
			return;
		}
		state.appearance = appearances.get(entity.species() + "/" + entity.variant());
		state.saddled = entity.species().equals("horse") && entity.isRideable();
		state.yaw = entity.method_5705(partialTick);
		boolean airborneBird = entity.field_6213 == 0
				&& (entity.species().equals("chick") || entity.species().equals("chicken"))
				&& !entity.method_24828()
				&& !entity.method_5799();
		// Priority: field_6213 > 0 gives "dead", then an airborne bird gives "wing_flap",
		// otherwise the entity's own action is used.
		String logicalAction = entity.field_6213 > 0
				? "dead"
				: airborneBird ? "wing_flap" : entity.action();
		state.action = state.appearance == null
				? logicalAction
				: state.appearance.animation(logicalAction);
		state.previous = state.appearance == null
				? entity.previousAction()
				: state.appearance.animation(entity.previousAction());
		state.previousTime = entity.previousTime();
		float elapsed = entity.animationTime(partialTick);
		// An airborne bird's time follows field_6012 / 20, so the flap loops steadily instead of
		// restarting at each action change.
		state.time = airborneBird ? (entity.field_6012 + partialTick) / 20.0F : elapsed;
		// Blend ramps linearly over 0.3: elapsed 0.15 gives 0.5, and 0.3 or more gives 1.
		state.blend = airborneBird ? 1.0F : Math.clamp(elapsed / 0.3F, 0.0F, 1.0F);
		// Samples: below 1024 give 0, below 4096 give 10, and otherwise 4. For example 500 gives
		// 0, 2000 gives 10 and 5000 gives 4.
		state.animationSamples = state.field_53332 < 1024.0 ? 0 : state.field_53332 < 4096.0 ? 10 : 4;
		// field_4673 belongs to the renderer, not the state, so each extraction overwrites it. The
		// value exactly 4096 still keeps a shadow because the test is >.
		field_4673 = state.field_53332 > 4096.0 ? 0.0F
				: state.appearance == null ? 0.7F : state.appearance.shadow;
		state.hurt = entity.field_6235 > 0 || entity.field_6213 > 0;
	}

	@Override
	protected void method_73154(DecorativeAnimalEntity entity, State state) {
		if (AnimalRenderSettings.isEnabled()) {
			super.method_73154(entity, state);
		} else {
			state.field_61823.clear();
			state.field_61822 = 0.0F;
		}
	}

	@Override
	public void method_3936(
			State state,
			class_4587 matrices,
			class_11659 queue,
			class_12075 camera
	) {
		// Checked again because the setting can change after extraction.
		if (!AnimalRenderSettings.isEnabled()) return;
		Appearance appearance = state.appearance;
		if (appearance == null) return;
		matrices.method_22903();
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - state.yaw));
		float scale = appearance.scale / 16.0F;
		matrices.method_22905(scale, scale, scale);
		// Copied into locals so the lambdas capture fixed values instead of the State object.
		String action = state.action;
		String previous = state.previous;
		float time = state.time;
		float previousTime = state.previousTime;
		float blend = state.blend;
		int light = state.field_61820;
		int overlay = class_4608.method_23625(
				class_4608.method_23210(0.0F),
				class_4608.method_23212(state.hurt)
		);
		int animationSamples = state.animationSamples;
		queue.method_73483(
				matrices,
				class_12249.method_75994(appearance.texture),
				(entry, vertices) -> appearance.model.draw(
						entry,
						vertices,
						light,
						overlay,
						action,
						time,
						previous,
						previousTime,
						blend,
						animationSamples
				)
		);
		// The saddle uses the same action, times and blend as the body so it follows the same
		// animation.
		if (state.saddled && saddle != null) {
			BlockbenchAnimalModel saddleModel = saddle;
			queue.method_73483(
					matrices,
					class_12249.method_75994(SADDLE_TEXTURE),
					(entry, vertices) -> saddleModel.draw(
							entry,
							vertices,
							light,
							overlay,
							action,
							time,
							previous,
							previousTime,
							blend,
							animationSamples
					)
			);
		}
		// The pop comes before super, so the inherited rendering does not get the rotation and
		// scale.
		matrices.method_22909();
		super.method_3936(state, matrices, queue, camera);
	}

	@Environment(EnvType.CLIENT)
	public static final class State extends class_10017 {
		private Appearance appearance;
		private boolean hurt;
		private boolean saddled;
		private int animationSamples;
		private float yaw;
		private float time;
		private float previousTime;
		private float blend;
		private String action = "idle";
		private String previous = "idle";
	}
}
