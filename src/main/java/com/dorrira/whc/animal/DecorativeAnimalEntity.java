/*
 * Defines a decorative animal entity that is driven either by a controller block (owner) or by a
 * ride trip looked up through tripKey, and is discarded once neither still claims it. Species,
 * variant, current action, race hold and riding values live in tracked data. Clients convert the
 * server's action start into their own tick counter to play animations in step. Rider input flows
 * through HorseRidingState into movement speed, boost voices and jumps. Race hold freezes movement
 * and keeps the body facing a stored yaw.
 */
package com.dorrira.whc.animal;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_10584;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1314;
import net.minecraft.class_1316;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5134;

public final class DecorativeAnimalEntity extends class_1314 implements class_1316 {

	/**
	 * Scaled by method_5824 in method_5640. At a factor of 1 it allows squared distances below
	 * 16384.
	 */
	public static final int VIEW_DISTANCE = 128;
	private static final class_2940<Boolean> RIDEABLE = class_2945.method_12791(
			DecorativeAnimalEntity.class, class_2943.field_13323);
	private static final class_2940<Float> RIDE_SPEED =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13320);
	private static final class_2940<Float> JUMP_POWER =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13320);
	private static final class_2940<Boolean> RACE_HELD =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13323);
	private static final class_2940<Integer> RIDING_SNAPSHOT =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13327);
	private final HorseRidingState riding = new HorseRidingState();
	/**
	 * UUID of the rider last seen by syncRider. A change resets riding movement.
	 */
	private UUID inputRider;
	private long nextRidingVoice;
	/**
	 * When set, the animal belongs to a trip in AnimalMounts, and owner checks for discard and
	 * sounds are bypassed.
	 */
	String tripKey;
	private AnimalBehaviorGraph.Node ridingNode;
	/**
	 * Jump strength in 0 to 1, queued by method_6154 and used on the next grounded ridden tick.
	 */
	private float pendingJump;
	private boolean chasing;
	private double chaseGroundSpeed;

	/**
	 * Acts only on an actual change. Each change zeroes the smoothed speed and resets the chase
	 * move control.
	 */
	void chasing(boolean chasing) {
		if (this.chasing == chasing) return;
		this.chasing = chasing;
		chaseGroundSpeed = 0;
		((AnimalChaseMoveControl) field_6207).resetChase();
		if (!chasing) {
			// Leaving the chase: clear the move control and stop any remaining motion.
			field_6207.method_70683();
			method_6125(0.0F);
			method_5938(0.0F);
		}
	}

	boolean isChasing() {
		return chasing;
	}

	/** Horizontal blocks moved per tick while chasing, smoothed. */
	double chaseGroundSpeed() {
		return chaseGroundSpeed;
	}

	/** Whether the chase steering is itself turning the body this tick. */
	boolean chaseIsTurning() {
		return ((AnimalChaseMoveControl) field_6207).isTurning();
	}
	private static final class_2940<String> SPECIES =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13326);
	private static final class_2940<String> VARIANT =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13326);
	private static final class_2940<String> ACTION =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13326);
	private static final class_2940<Long> START =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_39965);
	private static final class_2940<String> PREVIOUS =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13326);
	private static final class_2940<Float> PREVIOUS_TIME =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13320);
	private static final class_2940<Integer> ACTION_TICKS =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13327);
	private static final class_2940<Float> RACE_YAW =
			class_2945.method_12791(DecorativeAnimalEntity.class, class_2943.field_13320);
	private final class_10584 interpolator =
			new class_10584(this, 3);
	private String animationAction;
	private long animationStart, localAnimationStart;
	private int spawnAnimationTicks;
	AnimalControllerBlockEntity owner;

	public DecorativeAnimalEntity(class_1299<? extends DecorativeAnimalEntity> type, class_1937 world) {
		super(type, world);
		// Replaced here so the AnimalChaseMoveControl casts in chasing and chaseIsTurning always
		// hold.
		field_6207 = new AnimalChaseMoveControl(this);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(RIDEABLE, false);
		builder.method_56912(RIDE_SPEED, 0.3F);
		builder.method_56912(JUMP_POWER, 0.7F);
		builder.method_56912(RACE_HELD, false);
		builder.method_56912(RIDING_SNAPSHOT, HorseRidingState.MAX_CHARGES);
		builder.method_56912(SPECIES, "bull");
		builder.method_56912(VARIANT, "brown");
		builder.method_56912(ACTION, "idle");
		builder.method_56912(START, 0L);
		builder.method_56912(PREVIOUS, "idle");
		builder.method_56912(PREVIOUS_TIME, 0F);
		builder.method_56912(ACTION_TICKS, 0);
		builder.method_56912(RACE_YAW, 0F);
	}

	public void configure(AnimalSettings settings) {
		configure(settings, settings.species, settings.variant);
	}

	/**
	 * method_18382 runs after SPECIES is written so the size from method_55694 follows the new
	 * species. Both max and current health are then set to settings.maxHealth.
	 */
	public void configure(AnimalSettings settings, String species, String variant) {
		field_6011.method_12778(SPECIES, species);
		field_6011.method_12778(VARIANT, variant);
		method_18382();
		method_5996(class_5134.field_23716).method_6192(settings.maxHealth);
		method_6033(settings.maxHealth);
	}

	public class_4048 method_55694(class_4050 pose) {
		AnimalCatalog.Species species = AnimalCatalog.get(species());
		return class_4048.method_18384(species.width(), species.height());
	}

	@Override
	public boolean method_5640(double distance) {
		double range = VIEW_DISTANCE * method_5824();
		return distance < range * range || super.method_5640(distance);
	}

	@Override
	public void method_5674(class_2940<?> data) {
		super.method_5674(data);
		// A species change resizes the entity on either side. On the client only, a synced
		// RIDING_SNAPSHOT value restores the local riding state.
		if (SPECIES.equals(data)) method_18382();
		if (RIDING_SNAPSHOT.equals(data) && riding != null && method_73183().method_8608()) {
			riding.restore(field_6011.method_12789(RIDING_SNAPSHOT));
		}
	}

	/**
	 * Writes only when the action or start differs. PREVIOUS_TIME holds the seconds the old action
	 * ran: at time 200 with old start 140 it is 3.0. ACTION_TICKS is computed after START is
	 * replaced, so it measures against the new start.
	 */
	public void action(String action, long start) {
		if (!action.equals(action()) || start != actionStart()) {
			field_6011.method_12778(PREVIOUS, action());
			field_6011.method_12778(PREVIOUS_TIME, (method_73183().method_75260() - actionStart()) / 20F);
			field_6011.method_12778(ACTION, action);
			field_6011.method_12778(START, start);
			field_6011.method_12778(ACTION_TICKS, serverAnimationTicks());
		}
	}

	public String species() {
		return field_6011.method_12789(SPECIES);
	}

	public String variant() {
		return field_6011.method_12789(VARIANT);
	}

	public String action() {
		return field_6011.method_12789(ACTION);
	}

	public long actionStart() {
		return field_6011.method_12789(START);
	}

	public String previousAction() {
		return field_6011.method_12789(PREVIOUS);
	}

	public float previousTime() {
		return field_6011.method_12789(PREVIOUS_TIME);
	}

	private int serverAnimationTicks() {
		// Elapsed ticks clamped to the int range. A start in the future yields 0.
		return (int) Math.clamp(method_73183().method_75260() - actionStart(), 0L, (long) Integer.MAX_VALUE);
	}

	public class_2596<class_2602> method_18002(class_3231 trackedEntity) {
		// The spawn packet carries the elapsed ticks, so a newly tracking client can resume
		// mid-animation.
		return new class_2604(this, trackedEntity, serverAnimationTicks());
	}

	@Override
	public void method_31471(class_2604 packet) {
		super.method_31471(packet);
		spawnAnimationTicks = Math.max(0, packet.method_11166());
		// Nulling animationAction forces syncAnimation to base the next start on
		// spawnAnimationTicks.
		animationAction = null;
	}

	@Override
	public void method_48850(List<class_2945.class_7834<?>> entries) {
		super.method_48850(entries);
		if (method_73183().method_8608()) {
			syncAnimation();
			if (isRaceHeld()) faceRaceGrid();
		}
	}

	/**
	 * Converts the server start into the client's field_6012 clock. With field_6012 at 500 and
	 * ACTION_TICKS 30, localAnimationStart becomes 470, and animationTime reads 1.5 seconds.
	 */
	private void syncAnimation() {
		String action = action();
		long start = actionStart();
		if (animationAction == null) localAnimationStart = field_6012 - spawnAnimationTicks;
		else if (!animationAction.equals(action) || animationStart != start) {
			localAnimationStart = field_6012 - field_6011.method_12789(ACTION_TICKS);
		}
		animationAction = action;
		animationStart = start;
	}

	public float animationTime(float tickProgress) {
		syncAnimation();
		// tickProgress adds the partial tick. The result never goes below zero.
		return (float) Math.max(0, (field_6012 - localAnimationStart + tickProgress) / 20D);
	}

	public boolean isRaceHeld() {
		return field_6011.method_12789(RACE_HELD);
	}

	public void setRaceHeld(boolean held) {
		field_6011.method_12778(RACE_HELD, held);
		if (held) {
			method_18799(class_243.field_1353);
			pendingJump = 0;
		}
	}

	/** Holds the animal in place for a race, facing the given yaw. */
	public void holdForRace(float yaw) {
		// RACE_YAW is written first so faceRaceGrid reads it. Clients reapply it from
		// method_48850.
		field_6011.method_12778(RACE_YAW, yaw);
		setRaceHeld(true);
		faceRaceGrid();
	}

	/** A race-held animal ignores all movement and builds up no fall distance. */
	@Override
	public void method_5784(class_1313 type, class_243 movement) {
		if (isRaceHeld()) {
			method_18799(class_243.field_1353);
			field_6017 = 0;
			return;
		}
		super.method_5784(type, movement);
	}

	private void faceRaceGrid() {
		float yaw = field_6011.method_12789(RACE_YAW);
		method_64578(yaw, false, 0.0F, false);
		method_5636(yaw);
	}

	public class_10584 method_66233() {
		return interpolator;
	}

	@Override
	public void method_5773() {
		if (method_73183().method_8608()) syncAnimation();
		// Position before the tick, used for the chase ground speed.
		double beforeX = method_23317(), beforeZ = method_23321();
		syncRider();
		int previousBoost = riding.boostTicks();
		// The riding state advances as actively ridden only with a controlling rider, no race hold
		// and while method_5805 holds.
		riding.tick(method_5642() != null && !isRaceHeld() && method_5805());
		// A ridden horse that just used up its last boost voices its exhaustion.
		if (previousBoost > 0 && riding.boostTicks() == 0 && riding.charges() == 0
				&& method_5642() != null && !isRaceHeld() && method_5805()) {
			playRidingVoice("exhausted");
		}
		// Each server tick publishes the riding snapshot. Clients restore it in method_5674.
		if (!method_73183().method_8608()) field_6011.method_12778(RIDING_SNAPSHOT, riding.snapshot());
		super.method_5773();
		if (isRaceHeld()) faceRaceGrid();
		if (chasing && !method_73183().method_8608()) {
			double dist = Math.hypot(method_23317() - beforeX, method_23321() - beforeZ);
			// Moves halfway toward each tick's distance: a previous 0.2 and a 0.4 step give 0.3.
			chaseGroundSpeed += (dist - chaseGroundSpeed) * 0.5D;
		}
		if (method_73183() instanceof class_3218 world) {
			// A trip animal is discarded when its trip is gone, returned or bound to another
			// entity. Otherwise it is discarded when owner is null, reports method_11015, or sits
			// in a different world.
			if (tripKey != null) {
				AnimalMounts.Trip trip = AnimalMounts.get(world).find(tripKey);
				if (trip == null || trip.returned || trip.entity != this) this.method_31472();
			} else if (owner == null || owner.method_11015()
					|| owner.method_10997() != method_73183()) this.method_31472();
		}
	}

	public boolean isRideable() {
		return field_6011.method_12789(RIDEABLE);
	}

	public HorseRidingState ridingState() {
		return riding;
	}

	public void restoreRidingState(int stored) {
		riding.restore(stored);
		field_6011.method_12778(RIDING_SNAPSHOT, riding.snapshot());
	}

	/**
	 * Any change of controlling rider, including mounting and dismounting, clears riding movement.
	 */
	private void syncRider() {
		class_1309 passenger = method_5642();
		UUID id = passenger == null ? null : passenger.method_5667();
		if (Objects.equals(id, inputRider)) return;
		riding.resetMovement();
		inputRider = id;
	}

	/** Applies rider input to the riding state and plays the matching voice. */
	public void ridingInput(boolean forward, boolean backward, boolean boost) {
		syncRider();
		if (inputRider == null || isRaceHeld() || !method_5805()) {
			riding.resetMovement();
			return;
		}
		int before = riding.charges();
		boolean wasGalloping = riding.galloping();
		riding.input(forward, backward, boost);
		// A drop in charges means a boost was spent. A draw of 0 from method_43048(3) picks
		// "whinny" over "boost".
		if (riding.charges() < before) playRidingVoice(
				method_73183() instanceof class_3218 world
						&& world.field_9229.method_43048(3) == 0 ? "whinny" : "boost");
		else if (!wasGalloping && riding.galloping()) playRidingVoice("gallop_start");
	}

	void neigh() {
		if (method_5805() && species().equals("horse")) playRidingVoice("neigh");
	}

	private void playRidingVoice(String action) {
		if (!(method_73183() instanceof class_3218 world) || world.method_75260() < nextRidingVoice) return;
		AnimalSettings settings = soundSettings(world);
		if (settings == null || !settings.soundsEnabled || settings.soundVolume <= 0D) return;
		AnimalSounds.play(world, settings, method_73189(), action, species());
		// Cooldowns in ticks: neigh and whinny 60, gallop_start 10, boost 30, anything else 40.
		// Calls made during a cooldown are dropped.
		nextRidingVoice = world.method_75260() + (action.equals("neigh") || action.equals("whinny")
				? 60 : action.equals("gallop_start") ? 10 : action.equals("boost") ? 30 : 40);
	}

	private AnimalSettings soundSettings(class_3218 world) {
		AnimalMounts.Trip trip = tripKey == null ? null : AnimalMounts.get(world).find(tripKey);
		// Trip settings take precedence. null when neither a trip nor an owner exists.
		return trip != null ? trip.settings : owner == null ? null : owner.settings();
	}

	public String riddenAction(double horizontalSpeed) {
		// Speeds up to 0.02 count as idle. Negative drive walks. Galloping with drive above 0.65
		// runs.
		if (horizontalSpeed <= 0.02D) return "idle";
		if (riding.drive() < 0) return "walking";
		return riding.galloping() && riding.drive() > 0.65F ? "running" : "trotting";
	}

	void ridingNode(AnimalBehaviorGraph.Node node) {
		ridingNode = node;
		// Rideable only for horses that have a node. Speed and jump values keep their previous
		// values when node is null.
		field_6011.method_12778(RIDEABLE, node != null && species().equals("horse"));
		if (node == null) return;
		field_6011.method_12778(RIDE_SPEED, (float) node.rideSpeed);
		field_6011.method_12778(JUMP_POWER, (float) node.jumpPower);
	}

	@Override
	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		// A sneaking player with access and no route wand opens the controller editor. The client
		// side returns at once with field_5812.
		if (player.method_5715() && player.method_68878()
				&& AnimalAccessManager.hasAccess(player)
				&& !player.method_5998(hand).method_31574(AnimalFeature.ROUTE_WAND)) {
			if (player.method_73183().method_8608()) return class_1269.field_5812;
			if (player instanceof class_3222 serverPlayer
					&& owner != null && AnimalNetworking.canEdit(
							serverPlayer, owner.method_11016())) {
				AnimalNetworking.open(serverPlayer, owner);
				return class_1269.field_5812;
			}
		}
		if (!field_6011.method_12789(RIDEABLE) || !method_5805() || method_5782() || player.method_7325()
				|| player.method_5715()
				|| player.method_5998(hand).method_31574(AnimalFeature.ROUTE_WAND)) {
			return super.method_5992(player, hand);
		}
		if (player instanceof class_3222 serverPlayer) {
			// Controller animals cannot be mounted while paused or disabled. Trip animals skip
			// this check.
			if (tripKey == null && (owner == null || owner.settings().paused || !owner.settings().enabled)) {
				return class_1269.field_5811;
			}
			if (!player.method_5804(this)) return class_1269.field_5811;
			// Any pathing is stopped before the ride starts.
			method_5942().method_6340();
			if (tripKey == null) owner.beginRide(this, serverPlayer, ridingNode);
			else {
				AnimalMounts state = AnimalMounts.get(serverPlayer.method_51469());
				AnimalMounts.Trip trip = state.find(tripKey);
				if (trip != null) {
					// Records the rider and the current wall-clock time on the trip, then calls
					// method_80 on the state.
					trip.rider = player.method_5845();
					trip.lastNear = System.currentTimeMillis();
					state.method_80();
				}
			}
		}
		return class_1269.field_5812;
	}

	public class_1309 method_5642() {
		// Only a player passenger on a rideable animal controls it.
		return field_6011.method_12789(RIDEABLE) && method_31483() instanceof class_1657 player
				? player : null;
	}

	protected class_243 method_49482(class_1657 player, class_243 direction) {
		return isRaceHeld()
				? class_243.field_1353
				: new class_243(player.field_6212 * 0.5D, 0, Math.signum(riding.drive()));
	}

	protected float method_49485(class_1657 player) {
		// At RIDE_SPEED 0.3 and drive 1 this gives 0.225. With drive 0 but sideways input the 0.6
		// floor gives 0.135.
		return field_6011.method_12789(RIDE_SPEED) * HorseRidingState.RIDING_PACE * Math.max(
				Math.abs(riding.drive()), player.field_6212 != 0 ? 0.6F : 0F);
	}

	@Override
	protected void method_49481(class_1657 player, class_243 movementInput) {
		if (isRaceHeld()) {
			method_18799(class_243.field_1353);
			pendingJump = 0;
			return;
		}
		super.method_49481(player, movementInput);
		// Pitch follows the rider at half strength. Head and body yaw are matched to the new yaw.
		method_5710(player.method_36454(), player.method_36455() * 0.5F);
		float yaw = method_36454();
		field_6241 = yaw;
		field_6283 = yaw;
		field_5982 = yaw;
		// The queued jump fires only when on the ground. Vertical velocity is JUMP_POWER times
		// pendingJump, and pendingJump is cleared afterwards.
		if (method_66247() && method_24828() && pendingJump > 0) {
			class_243 velocity = method_18798();
			method_18800(velocity.field_1352, field_6011.method_12789(JUMP_POWER) * pendingJump, velocity.field_1350);
			field_64356 = true;
			pendingJump = 0;
		}
	}

	public void method_6154(int strength) {
		if (method_6153() && !isRaceHeld()) {
			// Strength 90 or more gives 1. Strength 45 gives 0.4 + 0.4 × 0.5 = 0.6.
			pendingJump = strength >= 90 ? 1 : 0.4F + 0.4F * Math.clamp(strength, 0, 90) / 90F;
		}
	}

	public boolean method_6153() {
		return field_6011.method_12789(RIDEABLE);
	}

	public void method_6155(int horseJumpStrength) {
		// The jump sound plays only for trip animals on the server.
		if (tripKey == null || !(method_73183() instanceof class_3218 world)) return;
		AnimalMounts.Trip trip = AnimalMounts.get(world).find(tripKey);
		if (trip != null) AnimalSounds.play(world, trip.settings, method_73189(), "jump");
	}

	public void method_6156() {
	}

	@Override
	protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) {
		// Horses seat the rider on the back, rotated with the body yaw.
		return species().equals("horse")
				? new class_243(0D, 2.05D, -0.15D)
						.method_1024(-method_36454() * 3.1415927F / 180.0F)
				: super.method_52533(passenger, dimensions, scaleFactor);
	}

	@Override
	public void method_6078(class_1282 source) {
		// The "dead" action is set before super.method_6078 runs, but only for species whose
		// catalog entry supports it.
		if (AnimalCatalog.get(species()).supportsPreview("dead")) {
			action("dead", method_73183().method_75260());
		}
		super.method_6078(source);
		if (tripKey != null && method_73183() instanceof class_3218 world) {
			AnimalMounts state = AnimalMounts.get(world);
			AnimalMounts.Trip trip = state.find(tripKey);
			// A death during a trip ends that trip with true.
			if (trip != null) state.end(trip, true);
		}
		if (!method_73183().method_8608() && owner != null) owner.animalDied(this);
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		float before = method_6032();
		boolean accepted = super.method_64397(world, source, amount);
		// The velocity is captured before owner.animalHurt and restored after it, so the callback
		// cannot change the knockback. This runs only when health actually fell and the animal is
		// still alive.
		if (accepted && method_5805() && method_6032() < before && owner != null) {
			class_243 knockback = method_18798();
			owner.animalHurt(this, source);
			method_18799(knockback);
		}
		return accepted;
	}

	protected void method_6013(class_1282 source) {
		// No sound when method_5701 holds or off the server. Uses the same trip-or-owner settings
		// as the riding voices.
		if (method_5701() || !(method_73183() instanceof class_3218 world)) return;
		AnimalSettings settings = soundSettings(world);
		if (settings != null) AnimalSounds.play(world, settings, method_73189(), "hurt",
				species());
	}

	public boolean method_5822(boolean allowVehicles) {
		return false;
	}

	public boolean method_31746() {
		return false;
	}

	public boolean method_5786(class_11372 view) {
		return false;
	}

	@Override
	protected void method_5652(class_11372 view) {
		super.method_5652(view);
	}

	@Override
	protected void method_5749(class_11368 view) {
		super.method_5749(view);
	}
}
