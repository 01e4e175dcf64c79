/*
 * Drives a group of decorative animals around one controller block: it keeps one AnimalSlot per
 * animal, spawns DecorativeAnimalEntity instances into those slots and moves them by one of
 * several behaviours (graph, routine, trigger, route, wander, stationary, or a hen with chicks).
 * On each tick the static tick entry hands control to tickServer, which refreshes the population
 * budget once a second, services rides, schedules and triggers, spawns at most one missing animal,
 * then advances every live slot through advance or followHen. Slot positions are kept as offsets
 * from the controller, so they survive despawning and are saved as JSON with the settings and the
 * graph group state. Methods that change configuration first cancel rides and put the animals to
 * sleep, then bump revision and flag the change with method_5431.
 */
package com.dorrira.whc.animal;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3532;

/**
 * Owns the slots, the settings and the graph runtime for one controller; the animal entities only
 * report back through beginRide, animalHurt and animalDied, which look up their slot by identity.
 */
public final class AnimalControllerBlockEntity extends class_2586 {
	/**
	 * Row i gives slot i its starting offset from home, scaled by a spacing; for example, slot 5
	 * ({1,1}) with spacing 4.5 starts 4.5 blocks along +x and +z. Slot 0 sits on home itself, and
	 * only eight slots have a row.
	 */
	private static final int[][] SPAWN_OFFSETS = { {0,0},{1,0},{-1,0},{0,1},{0,-1},{1,1},{-1,-1},{-1,1} };
	/**
	 * revision rises on every configuration change. active says whether animals may be spawned and
	 * driven. nextSpawnAttempt spaces spawns across the whole group, and groupNextTrip is the
	 * shared routine deadline on the AnimalRoutine clock. triggerOccupied remembers the last
	 * trigger check so that only a player entering sets it off. populationNearby and
	 * allowedAnimals hold the last population budget result.
	 */
	private AnimalSettings settings = new AnimalSettings(); private final AnimalGraphRuntime graphRuntime = new AnimalGraphRuntime(this); private List<AnimalSlot> animals = new ArrayList<>(); private int revision; private boolean active; private long nextSpawnAttempt, groupNextTrip; private boolean triggerOccupied, populationNearby; private int allowedAnimals; private String status = "Waiting for a nearby player";
	public AnimalControllerBlockEntity(class_2338 pos, class_2680 state){ super(AnimalFeature.CONTROLLER_ENTITY,pos,state); }
	/**
	 * settings() returns the live object, so a caller that changes it changes this controller
	 * directly; togglePause works the same way.
	 */
	public AnimalSettings settings(){return settings;} public int revision(){return revision;}
	/**
	 * One row per slot in the graphStatus JSON. node is the current graph node id, remainingTicks
	 * is clamped to 0 or more, and target is a player name or a placeholder text.
	 */
	public record AnimalStatus(int index,int node,int remainingTicks,String reason,List<String> history,float health,int maxHealth,String target,String targetReason){}
	/**
	 * nodes lists the distinct graph nodes that live animals are in right now. It is empty unless
	 * graph behaviour is selected and the controller is active.
	 */
	public record GraphStatus(int revision,boolean paused,List<Integer> nodes,List<AnimalStatus> animals){}
	/**
	 * Returns a warning only when three things hold: the level's difficulty is
	 * class_1267.field_5801, graph behaviour is selected, and some node targets, chases or attacks
	 * a player. Otherwise it returns an empty string, which callers test with isEmpty.
	 */
	private String combatWarning(){return field_11863!=null&&field_11863.method_8407()==class_1267.field_5801&&settings.behavior.equals("graph")&&settings.graph.nodes.stream().anyMatch(n->List.of("target_player","chase_player","attack_player").contains(n.type))?"Combat inactive: Peaceful difficulty. Use /difficulty normal.":"";}
	/**
	 * Each slot's reason is picked in priority order: defeated with respawn off, then paused, then
	 * the combat warning, then not spawned, then the graph memory's own reason. An active ride
	 * overrides all of these. The ride countdown rounds up: with abandonSeconds 30 and lastNear
	 * 12.5 s ago, (30000-12500+999)/1000 gives 18 s. A target that is not a valid UUID leaves
	 * "None". Health is taken first from the ride, then from the live entity, then 0 if defeated,
	 * then the stored health, and finally settings.maxHealth.
	 */
	public String graphStatus(){String warning=combatWarning();return AnimalSettings.JSON.toJson(new GraphStatus(revision,settings.paused,settings.behavior.equals("graph")&&active?animals.stream().filter(slot-> slot.entity!=null&&slot.respawnAt==0).map(slot->slot.graph.node).filter(id->id>=0).distinct().toList():List.of(),IntStream.range(0,animals.size()).mapToObj(i->{var slot=animals.get(i);var trip=field_11863 instanceof class_3218 server?AnimalMounts.get(server).find(AnimalMounts.key(server,field_11867,slot.id)):null;var reason=slot.defeated&&!settings.respawnEnabled?"Defeated — respawning disabled":settings.paused?"Paused":!warning.isEmpty()?warning:slot.entity==null?"Sleeping / waiting to spawn":slot.memory.reason;if(trip!=null)reason=trip.returned?"Returning home":trip.entity!=null&&trip.entity.method_5782()?"Being ridden - routine paused":"Waiting for rider - returns in "+Math.max(0L,(trip.node.abandonSeconds*1000L-System.currentTimeMillis()+trip.lastNear+999)/1000)+"s if away";var target="None";if(field_11863 instanceof class_3218 server&&!slot.memory.target.isEmpty()){try{var player=server.method_8503().method_3760().method_14602(UUID.fromString(slot.memory.target));target=player==null?"Disconnected player":player.method_5477().getString();}catch(IllegalArgumentException ignored){}}return new AnimalStatus(i,slot.graph.node,Math.max(0,slot.graph.remaining),reason,List.copyOf(slot.memory.history),trip!=null?trip.health:slot.entity!=null?slot.entity.method_6032():slot.defeated?0:slot.health>0?slot.health:settings.maxHealth,settings.maxHealth,target,slot.memory.targetReason);}).toList()));}
	/**
	 * The checks run in order: paused, then graph problems, then the combat warning, and only then
	 * the live node summary. In a chicken family only the hen's node is listed. A missing node
	 * reads "Finished" for id -1 and "Starting" otherwise, and the text is cut to 240 characters.
	 */
	public String status(){if(settings.paused)return "Paused — animals stay in place";if(settings.behavior.equals("graph")){String problem=settings.graph.problem(settings);if(!problem.isEmpty())return "Behaviour: "+problem;String warning=combatWarning();if(!warning.isEmpty())return warning;String description=status+" | "+animals.stream().filter(slot->slot.entity!=null&&(!settings.chickenFamily||slot==animals.getFirst())).map(slot->{var node=settings.graph.find(slot.graph.node);return node==null?slot.graph.node==-1?"Finished":"Starting":"#"+node.id+" "+node.label();}).distinct().collect(Collectors.joining(", "));return description.substring(0,Math.min(description.length(),240));}
		// The routine phase shown is that of the first slot away from home. The next deadline is
		// the group one, or the earliest non-zero slot deadline. The gap is divided by 1000 with a
		// floor of 1, so 2500 shows "2s" and 400 shows "1s".
		if(settings.behavior.equals("routine")){if(settings.route.isEmpty())return "Home routine active — add an excursion route";String phase=animals.stream().map(slot->slot.phase).filter(p->!p.equals("home")).findFirst().orElse("at home");long next=settings.groupTogether?groupNextTrip:animals.stream().mapToLong(slot->slot.nextTrip).filter(t->t>0).min().orElse(0);long now=field_11863==null?0:AnimalRoutine.now(settings,field_11863.method_75260());return status+" | "+phase+(next>now?" | next in "+Math.max(1,(next-now)/1000)+"s":"");}
		// The trigger reads as "ready" only while every slot is at home or staying, which is the
		// same condition serviceTrigger needs before it will start a trip.
		if(settings.behavior.equals("trigger")&&animals.stream().allMatch(slot->slot.phase.equals("home")||slot.phase.equals("staying")))return settings.route.isEmpty()?"Player trigger ready — add a route":"Waiting for a player to enter the trigger area";return status;}
	/**
	 * cancelRides runs before the settings are replaced, so a dead rider's respawn delay uses the
	 * old respawnSeconds. sleep then despawns the entities after saving their health. Slots beyond
	 * the new count are dropped from the end. The rest keep their ids and health but lose all
	 * motion, trip and graph state. A change of species or family clears placed, so those slots
	 * get fresh spawn positions.
	 */
	public void configure(AnimalSettings value){boolean familyChanged=settings.chickenFamily!=value.chickenFamily||!settings.species.equals(value.species);cancelRides();sleep();settings=value.sanitized();graphRuntime.reset();groupNextTrip=0;triggerOccupied=false;while(animals.size()>settings.count)animals.removeLast();for(var animal:animals){if(familyChanged)animal.placed=false;animal.followTarget=null;animal.followPause=0;animal.action="idle";animal.actionTicks=0;animal.wait=40;animal.hasTarget=false;animal.waypoint=0;animal.phase="home";animal.nextTrip=0;animal.nextSpawnAttempt=0;animal.graph.reset();animal.memory=new AnimalGraphRuntime.Memory();animal.recovery=new AnimalStuckRecovery();}revision++;method_5431();}
	/**
	 * Called after the route changes. It resets graph, trip and target state and gives every slot
	 * a 20-tick idle, but it keeps placed, so animals respawn where they were saved.
	 */
	public void changedRoute(){cancelRides();sleep();for(var slot:animals){slot.graph.reset();slot.memory=new AnimalGraphRuntime.Memory();slot.hasTarget=false;slot.waypoint=0;slot.phase="home";start(slot,"idle",20);}revision++;method_5431();}
	/**
	 * The world is cast to class_3218 without a check, so this must only be reached with that kind
	 * of level.
	 */
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, AnimalControllerBlockEntity controller){controller.tickServer((class_3218)world);}
	// Population checks and periodic saves are staggered by the block position so controllers don't all run on the same tick.
	private void tickServer(class_3218 world){var time=world.method_75260();if((time+(field_11867.method_10063()&0x7FFF_FFFFL))%20==0){var budget=settings.enabled&&!Boolean.getBoolean("whc.animals.disabled")?AnimalPopulationBudget.update(world,field_11867,settings.count,populationNearby):new AnimalPopulationBudget.Allowance(false,0);populationNearby=budget.nearby();allowedAnimals=budget.animals();if(!populationNearby){if(active)method_5431();sleep();status=settings.enabled?"Sleeping: no nearby players":"Disabled: animals removed";}else if(allowedAnimals==0){if(active)method_5431();despawnAnimals();active=false;status="Sleeping: nearby animal population is full";}else{if(!active){status=activeStatus();wakeSchedule(world);}active=true;}}if(!active)return;while(animals.size()<settings.count)animals.add(new AnimalSlot());if(!settings.paused&&time%20==0)serviceSchedule(world);if(!settings.paused&&settings.behavior.equals("graph"))graphRuntime.events(world,settings.chickenFamily?animals.subList(0,Math.min(1,animals.size())):animals);boolean spawned=false;for(int i=0;i<animals.size();i++){var slot=animals.get(i);slot.recovery.beginTick();String species=speciesFor(i);if(serviceRide(world,slot)){slot.recovery.reset(slot.entity);continue;}if(slot.entity!=null&&!slot.entity.method_31481())syncSlot(world,slot);if(i>=allowedAnimals){if(slot.entity!=null){slot.entity.method_31472();slot.entity=null;}continue;}if(slot.entity==null||slot.entity.method_31481()){slot.entity=null;if(slot.defeated&&!settings.respawnEnabled){status="Animal defeated — respawning disabled";continue;}if(time<slot.respawnAt){status="Animal respawning in "+Math.max(1L,(slot.respawnAt-time+19)/20)+"s";continue;}if(spawned||time<nextSpawnAttempt||time<slot.nextSpawnAttempt||Math.floorMod(time+field_11867.method_10063(),4)!=0)continue;if(!slot.placed){double spacing=settings.chickenFamily?1.2:settings.behavior.equals("wander")||settings.behavior.equals("routine")?Math.min(4.5,settings.radius/1.5):4.5;double x=field_11867.method_10263()+settings.homeX()+SPAWN_OFFSETS[i][0]*spacing,z=field_11867.method_10260()+settings.homeZ()+SPAWN_OFFSETS[i][1]*spacing;if(settings.areaShape.equals("rectangle")){x=field_11867.method_10263()+Math.clamp(x-field_11867.method_10263(),settings.areaMinX+2,settings.areaMaxX-1);z=field_11867.method_10260()+Math.clamp(z-field_11867.method_10260(),settings.areaMinZ+2,settings.areaMaxZ-1);}var spawnAt=ground(world,x,field_11867.method_10264(),z,4,species);if(spawnAt==null){status="Spawn area blocked: place the controller on clear ground";slot.nextSpawnAttempt=time+40;continue;}slot.x=spawnAt.field_1352-field_11867.method_10263();slot.y=spawnAt.field_1351-field_11867.method_10264();slot.z=spawnAt.field_1350-field_11867.method_10260();slot.placed=true;slot.wait=slot.phase.equals("home")?40+world.field_9229.method_43048(120):0;}var place=position(slot);if(!loaded(world,bounds(place,species))||!world.method_8587(null,bounds(place,species))){status="Saved animal position blocked or unloaded";slot.nextSpawnAttempt=time+40;continue;}if(!AnimalActivationBudget.claim(world))continue;var animal=new DecorativeAnimalEntity(AnimalFeature.ANIMAL,world);animal.method_5826(UUID.nameUUIDFromBytes((String.valueOf(world.method_27983().method_29177())+":"+field_11867.method_10063()+":"+slot.id).getBytes(StandardCharsets.UTF_8)));animal.owner=this;animal.configure(settings,species,variantFor(i));if(slot.health>0)animal.method_6033(Math.min(slot.health,settings.maxHealth));animal.method_5808(place.field_1352,place.field_1351,place.field_1350,slot.yaw,0);animal.action(slot.action,time-slot.actionTicks);animal.method_5971();if(!world.method_8649(animal)){slot.nextSpawnAttempt=time+40;continue;}spawned=true;nextSpawnAttempt=time+4;slot.entity=animal;slot.respawnAt=0;slot.defeated=false;slot.nextCall=time+20L*randomSeconds(world,settings.callMinSeconds,settings.callMaxSeconds);slot.nextGraze=time+120+world.field_9229.method_43048(160);slot.stepDistance=0;status=activeStatus();}if(settings.paused){slot.entity.ridingNode(null);if(slot.entity.field_6235==0)stopHorizontal(slot.entity);String pose=slot.action.equals("lying")?"lying":"idle";if(!slot.entity.action().equals(pose))slot.entity.action(pose,time);applyStandingFacing(slot);}else{if(settings.chickenFamily&&i>0)followHen(world,slot,i);else advance(world,slot);tickSounds(world,slot);}slot.recovery.tick(world,this,slot);}if(!settings.paused&&time%5==0)serviceTrigger(world);if((time+(field_11867.method_10063()&0x7FFF_FFFFL))%100==0)method_5431();}
	/**
	 * A trip key belongs to this controller when it matches the key built from this position and
	 * one of its slot ids. Without a class_3218 level the answer is always false.
	 */
	boolean ownsTrip(String key){return field_11863 instanceof class_3218 server&&animals.stream().anyMatch(slot->AnimalMounts.key(server,field_11867,slot.id).equals(key));}
	/**
	 * Hands the entity to AnimalMounts and detaches it from its slot. With entity set to null,
	 * tickServer stops driving it. With placed set to false, a new spawn position is chosen when
	 * it comes back. An entity not found in any slot gets method_5772 instead.
	 */
	void beginRide(DecorativeAnimalEntity entity,class_3222 rider,AnimalBehaviorGraph.Node node){if(!(field_11863 instanceof class_3218 server))return;for(var slot:animals)if(slot.entity==entity){AnimalMounts.get(server).begin(AnimalMounts.key(server,field_11867,slot.id),this,entity,rider,node);slot.entity=null;slot.placed=false;slot.hasTarget=false;slot.memory.reason="Travelling with player";method_5431();return;}entity.method_5772();}
	/**
	 * Returns true while a trip is still out, so tickServer skips the slot for the whole tick.
	 * Once the trip has returned, the slot takes back its health (-1 if it died) and either resets
	 * its graph or resumes at trip.node.next. The trip record is then removed, and false lets the
	 * same tick go on to the spawn path.
	 */
	private boolean serviceRide(class_3218 world,AnimalSlot slot){var state=AnimalMounts.get(world);var key=AnimalMounts.key(world,field_11867,slot.id);var trip=state.find(key);if(trip==null)return false;if(!trip.returned){slot.memory.reason=trip.entity!=null&&trip.entity.method_5782()?"Being ridden":"Away - waiting for rider / return";return true;}slot.entity=null;slot.placed=false;slot.health=trip.died?-1:trip.health;slot.defeated=trip.died;slot.hasTarget=false;slot.action="idle";slot.actionTicks=0;slot.nextSpawnAttempt=0;if(trip.died){slot.memory=new AnimalGraphRuntime.Memory();slot.graph.reset();}else graphRuntime.returnedFromRide(slot,trip.node.next);slot.respawnAt=trip.died?world.method_75260()+20L*settings.respawnSeconds:0;state.remove(key);method_5431();return false;}
	/**
	 * Pulls each trip's state back into its slot first, taking health from the ridden entity if it
	 * still exists. Only after that are all trips at this controller position cancelled in one
	 * call.
	 */
	private void cancelRides(){if(!(field_11863 instanceof class_3218 server))return;var state=AnimalMounts.get(server);for(var slot:animals){var trip=state.find(AnimalMounts.key(server,field_11867,slot.id));if(trip==null)continue;slot.health=trip.entity!=null?trip.entity.method_6032():trip.health;slot.defeated=trip.died;slot.placed=false;slot.graph.reset();slot.memory=new AnimalGraphRuntime.Memory();if(trip.died)slot.respawnAt=server.method_75260()+20L*settings.respawnSeconds;}state.cancel(server,field_11867);}
	/**
	 * Runs when the controller wakes and when it is unpaused. Every slot deadline and the group
	 * deadline are passed through AnimalRoutine.wakeDeadline with a fresh random value.
	 */
	private void wakeSchedule(class_3218 world){graphRuntime.wake(world,animals);var now=AnimalRoutine.now(settings,world.method_75260());groupNextTrip=AnimalRoutine.wakeDeadline(groupNextTrip,now,settings,world.field_9229.method_43058());for(var slot:animals)slot.nextTrip=AnimalRoutine.wakeDeadline(slot.nextTrip,now,settings,world.field_9229.method_43058());}
	/**
	 * Called once every 20 ticks. A due deadline always moves forward, but the excursion starts
	 * only if the animals are at home or staying. A trip that falls while they are still out is
	 * skipped, not queued. In group mode all slots leave together and per-slot deadlines are
	 * ignored.
	 */
	private void serviceSchedule(class_3218 world){if(!settings.behavior.equals("routine")||settings.route.isEmpty())return;var now=AnimalRoutine.now(settings,world.method_75260());if(settings.groupTogether){if(groupNextTrip==0)groupNextTrip=AnimalRoutine.next(now,settings,world.field_9229.method_43058());if(now>=groupNextTrip){if(animals.stream().allMatch(slot->slot.phase.equals("home")||slot.phase.equals("staying")))animals.forEach(slot->beginTrip(slot,"excursion"));groupNextTrip=AnimalRoutine.next(now,settings,world.field_9229.method_43058());method_5431();}return;}for(var slot:animals){if(slot.nextTrip==0)slot.nextTrip=AnimalRoutine.next(now,settings,world.field_9229.method_43058());if(now>=slot.nextTrip){if(slot.phase.equals("home")||slot.phase.equals("staying"))beginTrip(slot,"excursion");slot.nextTrip=AnimalRoutine.next(now,settings,world.field_9229.method_43058());method_5431();}}}
	/**
	 * Fires only on a rising edge: the trigger area must go from empty to occupied.
	 * triggerOccupied is updated even when no trip starts, so a player already inside when the
	 * animals get home must leave and re-enter. Players for whom method_7325 is true are ignored,
	 * and positions are compared relative to the controller.
	 */
	private void serviceTrigger(class_3218 world){if(!settings.behavior.equals("trigger")){triggerOccupied=false;return;}boolean occupied=world.method_18456().stream().anyMatch(player->!player.method_7325()&&settings.inTrigger(player.method_23317()-field_11867.method_10263(),player.method_23318()-field_11867.method_10264(),player.method_23321()-field_11867.method_10260()));if(occupied&&!triggerOccupied&&!settings.route.isEmpty()&&animals.stream().allMatch(slot->slot.phase.equals("home")||slot.phase.equals("staying"))){animals.forEach(slot->beginTrip(slot,"excursion"));status="Player trigger activated";method_5431();}triggerOccupied=occupied;}
	/**
	 * A lying or lying-down animal first plays a 48-tick get_up. Any other animal idles with zero
	 * wait, so its next advance at once picks the first waypoint or home.
	 */
	private static void beginTrip(AnimalSlot slot,String phase){slot.phase=phase;slot.waypoint=0;slot.hasTarget=false;if(slot.action.equals("lying")||slot.action.equals("lie_down"))start(slot,"get_up",48);else start(slot,"idle",0);}
	/**
	 * Sends every slot on an excursion, filling missing slots first, whatever the selected
	 * behaviour or schedule.
	 */
	public void previewRoutine(){while(animals.size()<settings.count)animals.add(new AnimalSlot());animals.forEach(slot->beginTrip(slot,"excursion"));method_5431();}
	/**
	 * previewTicks copies the animation length (40 ticks for "dead", 80 otherwise). followHen
	 * counts it down, holding the chick still until it reaches zero. Species that do not support
	 * the animation are left unchanged.
	 */
	public void previewAnimation(String animation){if(!AnimalCatalog.get(settings.species).supportsPreview(animation))return;while(animals.size()<settings.count)animals.add(new AnimalSlot());for(var slot:animals){slot.hasTarget=false;start(slot,animation,animation.equals("dead")?40:80);slot.memory.previewTicks=slot.wait;}status="Previewing "+animation.replace('_',' ');method_5431();}
	/**
	 * Cancels rides, then starts every slot on the "returning" phase. chooseTarget then sends them
	 * to the home point.
	 */
	public void returnHome(){cancelRides();animals.forEach(slot->beginTrip(slot,"returning"));method_5431();}
	/**
	 * Full reset: health -1 makes each animal spawn with the configured maximum health, and placed
	 * false recomputes spawn spots. Clearing the global spawn throttle lets the first animal spawn
	 * on the next eligible tick.
	 */
	public void resetAnimalsHome(){cancelRides();sleep();groupNextTrip=0;nextSpawnAttempt=0;for(var slot:animals){slot.graph.reset();slot.memory=new AnimalGraphRuntime.Memory();slot.placed=false;slot.respawnAt=0;slot.nextSpawnAttempt=0;slot.defeated=false;slot.health=-1;slot.phase="home";slot.waypoint=0;slot.hasTarget=false;slot.nextTrip=0;slot.action="idle";slot.actionTicks=0;slot.wait=20;slot.stepDistance=0;}status="Resetting animals at home";method_5431();}
	/**
	 * Pausing only stops horizontal motion; it does not despawn anything. Unpausing runs
	 * wakeSchedule so the deadlines are refreshed.
	 */
	public void togglePause(){settings.paused=!settings.paused;if(settings.paused){for(var slot:animals)if(slot.entity!=null&&!slot.entity.method_31481())stopHorizontal(slot.entity);}else if(field_11863 instanceof class_3218 serverWorld)wakeSchedule(serverWorld);revision++;method_5431();}
	/**
	 * The bound max-min+1 is floored at 1, so when max is below min the bound is 1 and the draw
	 * from method_43048 is always 0, giving min.
	 */
	private static int randomSeconds(class_3218 world,int min,int max){return min+world.field_9229.method_43048(Math.max(1,max-min+1));}
	/**
	 * Nothing plays while an animal is lying, lying down or getting up. A barking greyhound is
	 * timed by AnimalSounds.barksAt on actionTicks and returns early, so its calls and grazing
	 * sounds wait. The call and graze deadlines move forward even when that sound is switched off,
	 * and grazing is heard only while eating.
	 */
	private void tickSounds(class_3218 world,AnimalSlot slot){if(!settings.soundsEnabled||slot.action.equals("lying")||slot.action.equals("lie_down")||slot.action.equals("get_up"))return;if(slot.entity.species().equals("greyhound")&&(slot.action.equals("bark")||slot.action.equals("intense_barking"))){if(settings.calls&&AnimalSounds.barksAt(slot.entity.species(),slot.action,slot.actionTicks))AnimalSounds.play(world,settings,position(slot),"bark",slot.entity.species());return;}long tick=world.method_75260();if(tick>=slot.nextCall){if(settings.calls)AnimalSounds.play(world,settings,position(slot),slot.entity.species().equals("horse")?"neigh":world.field_9229.method_43056()?"call":"snort",slot.entity.species());slot.nextCall=tick+20L*randomSeconds(world,settings.callMinSeconds,settings.callMaxSeconds);}if(tick>=slot.nextGraze){if(settings.grazingSounds&&slot.action.equals("eating"))AnimalSounds.play(world,settings,position(slot),"graze",slot.entity.species());slot.nextGraze=tick+120+world.field_9229.method_43048(160);}}
	/**
	 * In a chicken family slot 0 is the hen with the configured species and every later slot is a
	 * chick.
	 */
	private String speciesFor(int index){return settings.chickenFamily&&index>0?"chick":settings.species;}
	private String variantFor(int index){return settings.appearanceFor(index);}
	/**
	 * Chicks ignore the graph and route and only track slot 0. A chick is catching up once it is
	 * more than 3.5 blocks from the hen horizontally. While catching up it skips its exploring
	 * pause and picks a new target when the old one is more than 3 blocks from the hen (squared
	 * distance above 9). Otherwise it retargets every 35–64 ticks. On arrival within 0.4 it picks
	 * eating with chance 1/5, looking_around 1/5 or idle 3/5. Speed is speed×2, or ×3 when
	 * catching up, clamped to 0.07–0.25. For example, speed 0.05 gives 0.1, or 0.15 when catching
	 * up.
	 */
	private void followHen(class_3218 world,AnimalSlot slot,int index){slot.actionTicks++;if(slot.memory.previewTicks>0){slot.memory.previewTicks--;stopHorizontal(slot.entity);slot.entity.action(slot.action,world.method_75260()-slot.actionTicks);return;}DecorativeAnimalEntity hen=animals.getFirst().entity;if(hen!=null&&!hen.method_31481()&&hen.method_5805()){double henDistance=Math.hypot(slot.entity.method_23317()-hen.method_23317(),slot.entity.method_23321()-hen.method_23321());boolean catchingUp=henDistance>3.5;if(!catchingUp&&slot.followPause>0){slot.followPause--;slot.hasTarget=false;stopHorizontal(slot.entity);slot.memory.reason="Exploring near hen";}else{if(slot.followTarget==null||world.method_75260()>=slot.followRetarget||catchingUp&&slot.followTarget.method_1025(hen.method_73189())>9){slot.followTarget=chooseChickTarget(world,hen,catchingUp);slot.followRetarget=world.method_75260()+(catchingUp?25:35+world.field_9229.method_43048(30));}var target=slot.followTarget;if(target!=null){var distance=Math.hypot(slot.entity.method_23317()-target.field_1352,slot.entity.method_23321()-target.field_1350);if(distance<0.4){slot.hasTarget=false;stopHorizontal(slot.entity);slot.followTarget=null;slot.followPause=catchingUp?0:10+world.field_9229.method_43048(25);var activity=world.field_9229.method_43048(5)==0?"eating":world.field_9229.method_43048(4)==0?"looking_around":"idle";start(slot,activity,0);slot.memory.reason="Exploring near hen";}else{slot.tx=target.field_1352-field_11867.method_10263();slot.ty=target.field_1351-field_11867.method_10264();slot.tz=target.field_1350-field_11867.method_10260();slot.hasTarget=true;walk(world,slot,()->{slot.followTarget=null;start(slot,"idle",0);},Math.clamp(settings.speed*(catchingUp?3:2),0.07,0.25),"walking");slot.memory.reason=catchingUp?"Catching up with hen":"Following hen";}}else{slot.hasTarget=false;stopHorizontal(slot.entity);if(!slot.action.equals("idle"))start(slot,"idle",0);slot.memory.reason="Waiting for loaded ground near hen";}}}else{slot.followTarget=null;slot.hasTarget=false;stopHorizontal(slot.entity);if(!slot.action.equals("idle"))start(slot,"idle",0);slot.memory.reason="Waiting for hen";}slot.entity.action(slot.action,world.method_75260()-slot.actionTicks);}
	/**
	 * Places the target behind the hen with a sideways scatter. With yaw 0 (south per
	 * applyStandingFacing) the target is x = hen x + side and z = hen z − behind. When catching
	 * up, behind is 0.7–1.6 and side ±0.7; otherwise behind is 0.6–2.4 and side ±1.4. It makes
	 * five tries, each needing standing ground within 2 blocks, and returns null if all fail.
	 */
	private class_243 chooseChickTarget(class_3218 world,DecorativeAnimalEntity hen,boolean catchingUp){double yaw=Math.toRadians(hen.method_36454());for(int attempt=0;attempt<5;attempt++){double behind=catchingUp?0.7+world.field_9229.method_43058()*.9:.6+world.field_9229.method_43058()*1.8,side=(world.field_9229.method_43058()-.5)*(catchingUp?1.4:2.8);double x=hen.method_23317()+Math.sin(yaw)*behind+Math.cos(yaw)*side,z=hen.method_23321()-Math.cos(yaw)*behind+Math.sin(yaw)*side;var target=ground(world,x,hen.method_23318(),z,2,"chick");if(target!=null)return target;}return null;}
	/**
	 * Graph slots at home are handed wholly to the graph runtime, while route excursions still use
	 * the state machine below. That state machine waits out the current action, then moves
	 * lie_down to lying to get_up to idle. Rest-only stationary animals at home keep lying in
	 * 200-tick extensions. Stationary and trigger animals at home, and staying animals, pick
	 * activities; everything else picks a target and walks. The entity always gets the action
	 * together with the tick it started on.
	 */
	private void advance(class_3218 world,AnimalSlot slot){if(settings.behavior.equals("graph")&&slot.phase.equals("home")){advanceGraph(world,slot);slot.entity.action(slot.action,world.method_75260()-slot.actionTicks);return;}slot.actionTicks++;if(slot.wait>0)slot.wait--;else if(slot.action.equals("lie_down"))start(slot,"lying",20*randomSeconds(world,settings.restMinSeconds,settings.restMaxSeconds));else if(slot.action.equals("lying")){if(settings.activity.equals("rest")&&settings.behavior.equals("stationary")&&slot.phase.equals("home"))slot.wait=200;else start(slot,"get_up",48);}else if(slot.action.equals("get_up"))start(slot,"idle",40);else if(slot.phase.equals("staying")||((settings.behavior.equals("stationary")||settings.behavior.equals("trigger"))&&slot.phase.equals("home"))){chooseActivity(world,slot);}else{if(!slot.hasTarget)chooseTarget(world,slot);if(slot.hasTarget)walk(world,slot);}if(!slot.hasTarget&&!slot.action.equals(settings.movementAnimation))applyStandingFacing(slot);slot.entity.action(slot.action,world.method_75260()-slot.actionTicks);}
	/**
	 * A fixed activity setting is used as is, and "rest" becomes lie_down. Otherwise an 8-way draw
	 * gives wing_flap or lie_down 1/8, eating 3/8, looking_around 1/8 and idle 3/8. lie_down lasts
	 * 48 ticks; anything else lasts the configured rest range, converted to ticks.
	 */
	private void chooseActivity(class_3218 world,AnimalSlot slot){String activity=switch(settings.activity){case "idle"->"idle";case "eating"->"eating";case "looking_around"->"looking_around";case "sitting"->"sitting";case "wing_flap"->"wing_flap";case "bark","intense_barking","happy","aggressive"->settings.activity;case "rest"->"lie_down";default->switch(world.field_9229.method_43048(8)){case 0->AnimalCatalog.get(settings.species).supportsPreview("wing_flap")?"wing_flap":"lie_down";case 1,2,3->"eating";case 4->"looking_around";default->"idle";};};start(slot,activity,activity.equals("lie_down")?48:20*randomSeconds(world,settings.restMinSeconds,settings.restMaxSeconds));}
	private void advanceGraph(class_3218 world,AnimalSlot slot){graphRuntime.tick(world,slot);}
	/**
	 * At the end of an excursion the animal either stays, or switches to returning and recurses
	 * once into the home branch. Route waypoints wrap with floorMod, so route behaviour loops.
	 * When wandering, a rectangle yields x from areaMinX+2 to areaMaxX−1; for example, −10..10
	 * gives −8..9. A circle uses sqrt(random) so points spread evenly over the disc. It has radius
	 * radius−1.95 and is centred on the controller block's middle. A blocked destination idles for
	 * 80 ticks.
	 */
	private void chooseTarget(class_3218 world,AnimalSlot slot){class_243 target;if(slot.phase.equals("returning"))target=ground(world,field_11867.method_10263()+settings.homeX(),field_11867.method_10264(),field_11867.method_10260()+settings.homeZ(),4);else if(slot.phase.equals("excursion")||settings.behavior.equals("route")){if(settings.route.isEmpty()){start(slot,"idle",40);status="Route has no points";return;}if(slot.phase.equals("excursion")&&slot.waypoint>=settings.route.size()){if(settings.afterRoute.equals("stay")){slot.phase="staying";chooseActivity(world,slot);return;}beginTrip(slot,"returning");chooseTarget(world,slot);return;}slot.waypoint=Math.floorMod(slot.waypoint,settings.route.size());var pointPosition=settings.route.get(slot.waypoint).at(field_11867);target=new class_243(pointPosition.method_10263()+.5,pointPosition.method_10264(),pointPosition.method_10260()+.5);}else{double x,z;if(settings.areaShape.equals("rectangle")){x=settings.areaMinX+2+world.field_9229.method_43058()*Math.max(0,settings.areaMaxX-settings.areaMinX-3);z=settings.areaMinZ+2+world.field_9229.method_43058()*Math.max(0,settings.areaMaxZ-settings.areaMinZ-3);}else{double angle=world.field_9229.method_43058()*Math.PI*2,radius=Math.sqrt(world.field_9229.method_43058())*Math.max(0,settings.radius-1.95);x=.5+Math.cos(angle)*radius;z=.5+Math.sin(angle)*radius;}target=ground(world,field_11867.method_10263()+x,position(slot).field_1351,field_11867.method_10260()+z,3);}if(target==null){start(slot,"idle",80);status="Destination blocked or unloaded";return;}slot.tx=target.field_1352-field_11867.method_10263();slot.ty=target.field_1351-field_11867.method_10264();slot.tz=target.field_1350-field_11867.method_10260();slot.hasTarget=true;}
	private void walk(class_3218 world,AnimalSlot slot){walk(world,slot,null);}
	/**
	 * Arrival is when method_37267 of the offset is below 0.12. What happens next goes in order:
	 * the arrival callback, then reaching home, then running the waypoint's action and moving
	 * waypoint on by one, then a plain activity. The step is limited to the remaining distance, so
	 * it never overshoots. The yaw eases toward the heading in steps of 6, and while it is still
	 * more than 25° off the animal stands idle and only turns. Stuck recovery may take over before
	 * the velocity is set.
	 */
	private void walk(class_3218 world,AnimalSlot slot,Runnable arrival){walk(world,slot,arrival,settings.speed,settings.movementAnimation);}void walk(class_3218 world,AnimalSlot slot,Runnable arrival,double speed,String movementAnimation){position(slot);var delta=new class_243(slot.tx-slot.x,0,slot.tz-slot.z);if(delta.method_37267()<.12){slot.recovery.reset(slot.entity);stopHorizontal(slot.entity);slot.hasTarget=false;if(arrival!=null)arrival.run();else if(slot.phase.equals("returning")){slot.phase="home";chooseActivity(world,slot);}else if((slot.phase.equals("excursion")||settings.behavior.equals("route"))&&!settings.route.isEmpty()){var point=settings.route.get(Math.floorMod(slot.waypoint++,settings.route.size()));start(slot,point.action(),20*randomSeconds(world,point.minSeconds(),point.maxSeconds()));}else chooseActivity(world,slot);return;}slot.recovery.attempt(new class_243(field_11867.method_10263()+slot.tx,field_11867.method_10264()+slot.ty,field_11867.method_10260()+slot.tz));if(settings.stuckRecovery&&slot.recovery.navigate(world,slot,speed,movementAnimation))return;var step=delta.method_1029().method_1021(Math.min(speed,delta.method_1033()));float desiredYaw=(float)(class_3532.method_15349(-step.field_1352,step.field_1350)*180.0/Math.PI);slot.yaw=class_3532.method_15388(slot.yaw,desiredYaw,6);slot.entity.method_36456(slot.yaw);if(Math.abs(class_3532.method_15393(desiredYaw-slot.yaw))>25){stopHorizontal(slot.entity);if(!slot.action.equals("idle"))start(slot,"idle",0);return;}if(slot.entity.field_6235>0)return;if(slot.entity.field_5976&&slot.entity.method_24828())slot.entity.method_6043();var velocity=slot.entity.method_18798();slot.entity.method_18800(step.field_1352,velocity.field_1351,step.field_1350);if(!slot.action.equals(movementAnimation))start(slot,movementAnimation,0);status=activeStatus();}
	/**
	 * Copies the live entity's health, offset and yaw into the slot each tick, so despawning or
	 * saving keeps them. Footsteps play once per 0.3 blocks of horizontal travel while on
	 * method_24828 ground, and the remainder carries over. For example, steps of 0.2 and 0.2 make
	 * one sound and leave 0.1.
	 */
	private void syncSlot(class_3218 world,AnimalSlot slot){slot.health=slot.entity.method_6032();class_243 position=new class_243(slot.entity.method_23317(),slot.entity.method_23318(),slot.entity.method_23321());double moved=Math.hypot(position.field_1352-field_11867.method_10263()-slot.x,position.field_1350-field_11867.method_10260()-slot.z);slot.x=position.field_1352-field_11867.method_10263();slot.y=position.field_1351-field_11867.method_10264();slot.z=position.field_1350-field_11867.method_10260();slot.yaw=slot.entity.method_36454();if(AnimalCatalog.get(slot.entity.species()).supportsMovement(slot.action)&&slot.entity.method_24828()){slot.stepDistance+=moved;if(slot.stepDistance>=.3){slot.stepDistance%=.3;if(settings.footsteps)AnimalSounds.play(world,settings,position,"step",slot.entity.species());}}}
	/**
	 * stopHorizontal keeps the vertical velocity so falling is not interrupted. For
	 * applyStandingFacing, an unknown facing value maps to null and leaves the animal's yaw
	 * unchanged.
	 */
	static void stopHorizontal(DecorativeAnimalEntity entity){entity.chasing(false);entity.method_5942().method_6340();var velocity=entity.method_18798();entity.method_18800(0,velocity.field_1351,0);}void applyStandingFacing(AnimalSlot slot){Float yaw=switch(settings.standingFacing){case "north"->180f;case "south"->0f;case "east"->-90f;case "west"->90f;default->null;};if(yaw!=null){slot.yaw=yaw;slot.entity.method_36456(yaw);slot.entity.method_5847(yaw);slot.entity.method_5636(yaw);}}
	/**
	 * wait is the action's length in ticks, and advance counts it down before moving to another
	 * action. actionTicks restarts so the animation starts from its beginning.
	 */
	static void start(AnimalSlot slot,String action,int duration){slot.action=action;slot.actionTicks=0;slot.wait=duration;}
	/**
	 * Slot coordinates are offsets from the controller block's corner, which is why valid() can
	 * bound them when they are loaded.
	 */
	class_243 position(AnimalSlot slot){return new class_243(field_11867.method_10263()+slot.x,field_11867.method_10264()+slot.y,field_11867.method_10260()+slot.z);}
	/**
	 * The box is centred on x/z with the species width and starts 0.001 above the feet. A spot
	 * resting exactly on a block top therefore does not collide with the block beneath it.
	 */
	class_238 bounds(class_243 position){return bounds(position,settings.species);}private class_238 bounds(class_243 position,String speciesId){var species=AnimalCatalog.get(speciesId);double r=species.width()/2;return new class_238(position.field_1352-r,position.field_1351+.001,position.field_1350-r,position.field_1352+r,position.field_1351+species.height(),position.field_1350+r);}
	/**
	 * Every chunk the box touches must report method_8393, found by shifting the floored block
	 * coordinates right by 4, before the box is checked against method_8621. Any unloaded chunk
	 * makes it false at once.
	 */
	static boolean loaded(class_3218 world,class_238 box){for(int x=class_3532.method_15357(box.field_1323)>>4;x<=class_3532.method_15357(box.field_1320)>>4;x++)for(int z=class_3532.method_15357(box.field_1321)>>4;z<=class_3532.method_15357(box.field_1324)>>4;z++)if(!world.method_8393(x,z))return false;return world.method_8621().method_11966(box);}class_243 ground(class_3218 world,double x,double nearY,double z,int search){return ground(world,x,nearY,z,search,settings.species);}
	/**
	 * Searches rings of radius 0, 2, 4 and 6 around the home centre, in steps of 2 and visiting
	 * only each ring's edge, for 1+8+16+24 = 49 candidates. Each must be inside home, on ground
	 * found within 4 blocks of the controller's height, and pass safeRecoveryPosition. The first
	 * spot that passes gets the animal teleported there with zero velocity and field_6017 cleared.
	 * The slot goes back home with a fresh graph, but the memory history is carried over so the
	 * record of what happened is kept.
	 */
	boolean recoverStuckAnimal(class_3218 world,AnimalSlot slot){var entity=slot.entity;if(entity==null||!entity.method_5805()||entity.method_5782()||entity.isRaceHeld()||settings.paused||!settings.enabled)return false;var home=settings.place("home");double centerX=home==null?settings.homeX():home.centerX(),centerZ=home==null?settings.homeZ():home.centerZ();for(int radius=0;radius<=6;radius+=2)for(int dx=-radius;dx<=radius;dx+=2)for(int dz=-radius;dz<=radius;dz+=2){if(radius>0&&Math.max(Math.abs(dx),Math.abs(dz))!=radius)continue;double x=centerX+dx,z=centerZ+dz;if(home==null?!settings.inHome(x,z):!home.contains(x,home.minY,z))continue;var candidate=ground(world,field_11867.method_10263()+x,field_11867.method_10264(),field_11867.method_10260()+z,4,entity.species());if(candidate==null||home!=null&&!home.contains(x,candidate.field_1351-field_11867.method_10264(),z)||!safeRecoveryPosition(world,entity,candidate))continue;stopHorizontal(entity);entity.method_18799(class_243.field_1353);entity.method_5859(candidate.field_1352,candidate.field_1351,candidate.field_1350);entity.field_6017=0;slot.x=candidate.field_1352-field_11867.method_10263();slot.y=candidate.field_1351-field_11867.method_10264();slot.z=candidate.field_1350-field_11867.method_10260();slot.placed=true;slot.hasTarget=false;slot.followTarget=null;slot.followPause=0;slot.phase="home";slot.waypoint=0;slot.nextTrip=0;var history=new ArrayList<>(slot.memory.history);slot.graph.reset();slot.memory=new AnimalGraphRuntime.Memory();slot.memory.history=history;slot.memory.note("Stuck recovery: returned to a clear home position; restarted main behaviour");start(slot,"idle",0);entity.action("idle",world.method_75260());status="Stuck animal recovered to home";method_5431();return true;}return false;}
	/**
	 * The spot is rejected if the box is unloaded, collides, or holds another class_1309 that is
	 * alive and not method_7325. It is also rejected if any block from just under the feet to the
	 * top of the box fails method_15769, carries tag class_3481.field_21952, or is one of the
	 * listed class_2246 blocks.
	 */
	private boolean safeRecoveryPosition(class_3218 world,DecorativeAnimalEntity entity,class_243 position){var box=bounds(position,entity.species());if(!loaded(world,box)||!world.method_8587(entity,box)||!world.method_8333(entity,box,other->other instanceof class_1309&&other.method_5805()&&!other.method_7325()).isEmpty())return false;for(var check:class_2338.method_10097(class_2338.method_49637(box.field_1323,box.field_1322-.1,box.field_1321),class_2338.method_49637(box.field_1320,box.field_1325,box.field_1324))){var block=world.method_8320(check);if(!world.method_8316(check).method_15769()||block.method_26164(class_3481.field_21952)||block.method_27852(class_2246.field_10029)||block.method_27852(class_2246.field_10092)||block.method_27852(class_2246.field_16999)||block.method_27852(class_2246.field_10606)||block.method_27852(class_2246.field_17350)||block.method_27852(class_2246.field_23860)||block.method_27852(class_2246.field_27879))return false;}return true;}
	/**
	 * Scans from floor(nearY)+search down to floor(nearY)−search−1 and returns the highest fit.
	 * For a spot to fit, x and z must lie over one of the support block's collision boxes, the
	 * standing height must be within search of nearY, the species box must be free, and the
	 * standing block must pass method_15769. For example, nearY 64 with search 4 scans y 68 to 59,
	 * and a full block at 63 yields y 64.0. An unloaded column returns null.
	 */
	private class_243 ground(class_3218 world,double x,double nearY,double z,int search,String species){if(!loaded(world,bounds(new class_243(x,nearY,z),species).method_1009(0,search+1,0)))return null;for(int y=class_3532.method_15357(nearY)+search;y>=class_3532.method_15357(nearY)-search-1;y--){var support=class_2338.method_49637(x,y,z);if(!world.method_8316(support).method_15769())continue;var shape=world.method_8320(support).method_26220(world,support);for(var box:shape.method_1090()){if(x-support.method_10263()<box.field_1323||x-support.method_10263()>box.field_1320||z-support.method_10260()<box.field_1321||z-support.method_10260()>box.field_1324)continue;class_243 position=new class_243(x,y+box.field_1325,z);if(Math.abs(position.field_1351-nearY)<=search+.01&&world.method_8587(null,bounds(position,species))&&world.method_8316(class_2338.method_49638(position)).method_15769())return position;}}return null;}
	/**
	 * Only graph behaviour reacts to hurt animals, and chicks in a chicken family are ignored.
	 * When family mode is on, the hurt event is shared only with the hen's slot list.
	 */
	void animalHurt(DecorativeAnimalEntity entity,class_1282 source){if(!(field_11863 instanceof class_3218 server)||settings.paused||!settings.enabled||!settings.behavior.equals("graph")||settings.chickenFamily&&entity.species().equals("chick"))return;for(var slot:animals)if(slot.entity==entity){graphRuntime.hurt(server,settings.chickenFamily?animals.subList(0,1):animals,slot,source);method_5431();return;}}
	/**
	 * A slot killed outside a ride respawns after respawnSeconds. It comes back at a new spawn
	 * spot (placed false) with default health (health -1), but keeps the last yaw. defeated stays
	 * set until it spawns again, or forever if respawning is off.
	 */
	void animalDied(DecorativeAnimalEntity entity){if(field_11863==null)return;for(var slot:animals)if(slot.entity==entity){slot.yaw=entity.method_36454();slot.health=-1;slot.entity=null;slot.graph.reset();slot.memory=new AnimalGraphRuntime.Memory();slot.placed=false;slot.phase="home";slot.waypoint=0;slot.hasTarget=false;slot.action="idle";slot.actionTicks=0;slot.wait=20;slot.stepDistance=0;slot.respawnAt=field_11863.method_75260()+20L*settings.respawnSeconds;slot.defeated=true;status="Animal defeated: respawning in "+settings.respawnSeconds+"s";method_5431();return;}}
	/**
	 * despawnAnimals saves each entity's health before calling method_31472 so the animal returns
	 * with it. It does not clear placed, so slots reappear where they were.
	 */
	private String activeStatus(){return allowedAnimals<settings.count?"Population optimized: showing "+allowedAnimals+" of "+settings.count:"Active";}private void despawnAnimals(){active=false;for(var slot:animals){slot.followTarget=null;slot.followPause=0;slot.recovery.reset(slot.entity);if(slot.entity!=null){slot.health=slot.entity.method_6032();slot.entity.method_31472();slot.entity=null;}}}
	/**
	 * sleep also returns this controller's share of the population budget, and method_11012 runs
	 * it before the superclass so no animals outlive the controller.
	 */
	public void sleep(){despawnAnimals();populationNearby=false;allowedAnimals=0;if(field_11863 instanceof class_3218 serverWorld){AnimalPopulationBudget.release(serverWorld,field_11867);}}@Override public void method_11012(){sleep();super.method_11012();}
	/**
	 * Health is refreshed from live entities before saving. Transient slot fields (timers, follow
	 * state, entity, recovery) are left out of the Gson output and start at their defaults after
	 * loading.
	 */
	@Override protected void method_11007(class_11372 view){super.method_11007(view);for(var slot:animals){if(slot.entity!=null&&slot.entity.method_5805())slot.health=slot.entity.method_6032();}view.method_71469("Settings",settings.toJson());view.method_71469("Animals",AnimalSettings.JSON.toJson(animals));view.method_71465("Revision",revision);view.method_71466("GroupNextTrip",groupNextTrip);view.method_71469("GraphGroup",AnimalSettings.JSON.toJson(graphRuntime.group));}
	/**
	 * Despawns current animals before reading. The graph group is kept only if its JSON is at most
	 * 32768 chars and has at most 128 events with none null; otherwise the runtime stays reset.
	 * The slot list is kept only if its JSON is at most 524288 chars. Slots that fail valid() are
	 * dropped, any past settings.count are cut, and a parse failure leaves no slots, which
	 * tickServer refills as new ones.
	 */
	@Override protected void method_11014(class_11368 view){super.method_11014(view);sleep();settings=AnimalSettings.fromJson(view.method_71428("Settings","{}"));revision=view.method_71424("Revision",0);groupNextTrip=view.method_71425("GroupNextTrip",0);graphRuntime.reset();try{var json=view.method_71428("GraphGroup","{}");if(json.length()<=32_768){var group=AnimalSettings.JSON.fromJson(json,AnimalGraphRuntime.Group.class);if(group!=null&&group.events!=null&&group.events.size()<=AnimalBehaviorGraph.MAX_NODES&&group.events.stream().noneMatch(e->e==null))graphRuntime.group=group;}}catch(RuntimeException ignored){graphRuntime.reset();}animals=new ArrayList<>();try{String json=view.method_71428("Animals","[]");if(json.length()<=524_288){List<AnimalSlot> saved=AnimalSettings.JSON.fromJson(json,new TypeToken<List<AnimalSlot>>(){}.getType());if(saved!=null){for(var slot:saved){if(animals.size()>=settings.count)break;if(slot!=null&&slot.valid())animals.add(slot);}return;}}}catch(RuntimeException ignored){animals.clear();}}
	// valid() clamps loaded values and rejects slots with a bad id or a position too far from the controller.
	static final class AnimalSlot{String id=UUID.randomUUID().toString();double x,y,z,tx,ty,tz;float yaw,health=-1;boolean placed,hasTarget,defeated;String action="idle";int actionTicks,wait,waypoint;String phase="home";long nextTrip,respawnAt;AnimalBehaviorGraph.Progress graph=new AnimalBehaviorGraph.Progress();AnimalGraphRuntime.Memory memory=new AnimalGraphRuntime.Memory();transient long nextCall,nextGraze,nextSpawnAttempt;transient double stepDistance;transient class_243 followTarget;transient long followRetarget;transient int followPause;transient DecorativeAnimalEntity entity;transient AnimalStuckRecovery recovery=new AnimalStuckRecovery();boolean valid(){if(!Float.isFinite(health)||health<=0)health=-1;else health=Math.min(health,200);if(graph==null)graph=new AnimalBehaviorGraph.Progress();graph.validate();if(memory==null)memory=new AnimalGraphRuntime.Memory();memory.validate();try{UUID.fromString(id);}catch(RuntimeException ignored){return false;}if(!Double.isFinite(x)||!Double.isFinite(y)||!Double.isFinite(z)||!Float.isFinite(yaw)||Math.abs(x)>26||Math.abs(z)>26||Math.abs(y)>16)return false;hasTarget=false;actionTicks=Math.clamp(actionTicks,0,1_000_000);wait=Math.clamp(wait,0,12000);if(phase==null||!List.of("home","excursion","returning","staying").contains(phase))phase="home";nextTrip=Math.max(0,nextTrip);respawnAt=Math.max(0,respawnAt);if(action==null||!AnimalCatalog.knownAnimation(action))action="idle";return true;}}
}
