/*
 * Resolves and plays sounds for configured animals. event picks an id from the settings' sound
 * profile, then applies species-specific overrides and a range. play throttles through a per-level
 * SoundBudget before emitting at the animal with randomized pitch and a per-kind gain. preview
 * skips the budget and sends a fixed-pitch sound to one player. initialize registers the mod's own
 * sound ids and must run before those ids are played.
 */
package com.dorrira.whc.animal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** Uses a curated compatible sound for each species; the selected value is a playback profile. */
public final class AnimalSounds {
  /**
   * Weak keys let a level's budget be dropped once the level itself is no longer referenced.
   */
  private static final Map<class_3218, SoundBudget> BUDGETS = new WeakHashMap<>();
  /**
   * Throttles one level: at most 24 sounds per tick, plus per-kind cooldowns in ticks for each
   * 16-block x/z cell.
   */
  private static final class SoundBudget {
    long tick=-1,cleaned;int emitted;final Map<Long,long[]>cells=new HashMap<>();
    boolean claim(long now,class_243 at,String kind){
      // A new tick resets the per-tick emission count.
      if(tick!=now){tick=now;emitted=0;}
      // Every 200 ticks, drops cells whose cooldowns have all expired, so the map does not grow
      // with every visited cell.
      if(now-cleaned>=200){cells.values().removeIf(cellTimes->Arrays.stream(cellTimes).max().orElse(0)<now);cleaned=now;}
      if(emitted>=24)return false;
      // The key uses floored x and z each shifted right by 4, grouping positions into 16-block
      // cells.
      long cell=class_1923.method_8331(class_3532.method_15357(at.field_1352)>>4,class_3532.method_15357(at.field_1350)>>4);
      var times=cells.computeIfAbsent(cell,key->new long[6]);
      // Cooldown slots per cell: step and gallop share slot 1, and unlisted kinds share slot 0.
      int index=switch(kind){case"step","gallop"->1;case"graze"->2;case"hurt"->3;case"attack"->4;case"bark"->5;default->0;};
      if(now<times[index])return false;
      // Sets the next allowed tick: gallop 8, hurt/attack/bark 2, step 3, graze 10, others 20. A
      // step at tick 100 blocks further steps and gallops in that cell until 103.
      times[index]=now+(kind.equals("gallop")?8:index>=3?2:index==1?3:index==2?10:20);emitted++;return true;
    }
  }
  private AnimalSounds(){}
  public static void initialize(){
    var whinny=class_2960.method_60655("whc","animal.horse.whinny");
    class_2378.method_10230(class_7923.field_41172,whinny,class_3414.method_47908(whinny));
    var call=class_2960.method_60655("whc","animal.horse.call");
    class_2378.method_10230(class_7923.field_41172,call,class_3414.method_47908(call));
    for(String name:new String[]{"call","snort","step","graze"}){var id=class_2960.method_60655("whc","animal.bull."+name);class_2378.method_10230(class_7923.field_41172,id,class_3414.method_47908(id));}
  }
  public static class_6880<class_3414> event(AnimalSettings settings,String kind){return event(settings,kind,settings.species);}
  static class_6880<class_3414> event(AnimalSettings settings,String kind,String species){
    // A chick inside settings for another species always uses the chick profile. Otherwise the
    // configured profile decides.
    String profile=species.equals("chick")&&!settings.species.equals("chick")?"chick":settings.soundProfile;
    class_2960 id=switch(profile){
      case"classic"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.cow.step";case"graze"->"entity.horse.eat";default->"entity.cow.ambient";});
      case"fox"->class_2960.method_60655("minecraft",switch(kind){case"step"->"block.grass.step";case"graze"->"entity.fox.eat";case"snort"->"entity.fox.sniff";default->"entity.fox.ambient";});
      case"horse"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.horse.step";case"graze"->"entity.horse.eat";case"snort"->"entity.horse.breathe";default->"entity.horse.ambient";});
      case"bear"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.polar_bear.step";case"graze"->"entity.horse.eat";case"snort"->"entity.polar_bear.warning";default->"entity.polar_bear.ambient";});
      case"pig"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.pig.step";case"graze"->"entity.horse.eat";default->"entity.pig.ambient";});
      case"goat"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.goat.step";case"graze"->"entity.goat.eat";case"snort"->"entity.goat.prepare_ram";default->"entity.goat.ambient";});
      case"chick","chicken"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.chicken.step";case"graze"->"entity.generic.eat";case"hurt"->"entity.chicken.hurt";default->"entity.chicken.ambient";});
      case"sheep"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.sheep.step";case"graze"->"entity.generic.eat";case"hurt"->"entity.sheep.hurt";default->"entity.sheep.ambient";});
      case"dog"->class_2960.method_60655("minecraft",switch(kind){case"step"->"entity.wolf.step";case"graze"->"entity.generic.eat";case"snort"->"entity.wolf.whine";default->"entity.wolf.pant";});
      // Any other profile, including "bull", builds an id from the kind under the mod's own
      // animal.bull prefix.
      default->class_2960.method_60655("whc","animal.bull."+kind);};
    // The overrides that follow are applied in order, so a later match wins. The horse block runs
    // last and keeps the earlier id for kinds it does not list.
    if(settings.species.equals("grizzly_bear")&&kind.equals("attack"))id=class_2960.method_60655("minecraft","entity.polar_bear.warning");
    if(kind.equals("hurt"))id=class_2960.method_60655("minecraft",switch(species){case"bull","cow"->"entity.cow.hurt";case"male_goat","female_goat"->"entity.goat.hurt";case"grizzly_bear"->"entity.polar_bear.hurt";case"chick","chicken"->"entity.chicken.hurt";case"greyhound"->"entity.wolf.hurt";case"horse"->"entity.horse.hurt";case"pig"->"entity.pig.hurt";case"sheep"->"entity.sheep.hurt";case"fox"->"entity.fox.hurt";default->"entity.generic.hurt";});
    if(species.equals("greyhound")&&kind.equals("bark"))id=class_2960.method_60655("minecraft","entity.wolf.ambient");
    if(species.equals("horse"))id=switch(kind){case"jump"->class_2960.method_60655("minecraft","entity.horse.jump");case"gallop"->class_2960.method_60655("minecraft","entity.horse.gallop");case"whinny"->class_2960.method_60655("whc","animal.horse.whinny");case"neigh"->class_2960.method_60655("whc","animal.horse.call");case"boost","call"->class_2960.method_60655("minecraft","entity.horse.ambient");case"gallop_start","exhausted"->class_2960.method_60655("minecraft","entity.horse.breathe");default->id;};
    // Footstep, gallop and grazing sounds carry at most 12 blocks, e.g. soundDistance 16 gives 12
    // for "step" but 16 for "call".
    int range=kind.equals("step")||kind.equals("gallop")||kind.equals("graze")?Math.min(12,settings.soundDistance):settings.soundDistance;
    return class_6880.method_40223(class_3414.method_47909(id,range));}
  /**
   * Greyhound bark timing: "bark" fires once at tick 8, and "intense_barking" at ticks 4, 14 and
   * 23 of every 30-tick cycle (tick 34 fires).
   */
  static boolean barksAt(String species,String action,int ticks){if(!species.equals("greyhound")||ticks<0)return false;return switch(action){case"bark"->ticks==8;case"intense_barking"->ticks%30==4||ticks%30==14||ticks%30==23;default->false;};}
  public static void play(class_3218 level,AnimalSettings settings,class_243 at,String kind){play(level,settings,at,kind,settings.species);}
  /**
   * The budget is claimed only after the enabled and volume checks, so muted sounds use no budget.
   */
  public static void play(class_3218 level,AnimalSettings settings,class_243 at,String kind,String species){if(!settings.soundsEnabled||settings.soundVolume<=0)return;if(!BUDGETS.computeIfAbsent(level,key->new SoundBudget()).claim(level.method_75260(),at,kind))return;
    // Multiplies the configured volume, e.g. volume .5 for a step gives .225.
    float kindGain=switch(kind){case"step","graze"->.45f;case"gallop"->.35f;case"boost"->.80f;case"gallop_start","exhausted"->.65f;case"whinny","neigh"->.85f;default->1f;};
    // Chick voices use a higher base pitch (1.45 versus .93) plus a small random spread.
    float pitch=chickVoice(settings,species,kind)?1.45f+level.field_9229.method_43057()*.15f:.93f+level.field_9229.method_43057()*.14f;
    // Emitted .6 above the given position.
    level.method_8465(null,at.field_1352,at.field_1351+.6,at.field_1350,event(settings,kind,species),class_3419.field_15254,(float)settings.soundVolume*kindGain,pitch,level.field_9229.method_43055());}
  public static void bearCombat(class_3218 level,AnimalSettings settings,class_243 at,String kind){if(settings.species.equals("grizzly_bear"))play(level,settings,at,kind);}
  /**
   * Builds a class_2767 at the player's position and hands it to the player's field_13987. This
   * skips the budget, gain and random spread, using pitch 1.5 for a chick voice and 1 otherwise.
   */
  public static void preview(class_3222 player,AnimalSettings settings,String kind){player.field_13987.method_14364(new class_2767(event(settings,kind),class_3419.field_15254,player.method_23317(),player.method_23318(),player.method_23321(),(float)settings.soundVolume,chickVoice(settings,settings.species,kind)?1.5f:1f,player.method_51469().field_9229.method_43055()));}
  /**
   * True only for a chick that is hurt or whose settings use the chick or chicken profile.
   */
  private static boolean chickVoice(AnimalSettings settings,String species,String kind){return species.equals("chick")&&(kind.equals("hurt")||settings.soundProfile.equals("chick")||settings.soundProfile.equals("chicken"));}
}
