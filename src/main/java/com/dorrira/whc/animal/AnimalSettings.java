/*
 * Holds one animal's configuration, read from JSON and repaired before use. fromJson parses with
 * Gson, then sanitized rewrites every field against the species entry from AnimalCatalog and the
 * fixed bounds below, so callers only see values in range. Oversized, null or unparseable input
 * yields a default instance instead of an exception. The query methods read areaShape,
 * appearanceMix and the bounds directly, relying on sanitized having run. Area, trigger and route
 * coordinates are offsets from an origin, with the home centre at block centre (.5, .5).
 */
package com.dorrira.whc.animal;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.class_2338;

public final class AnimalSettings {
  /**
   * Bounds enforced by sanitized: at most 24 route points, radius and area offsets within ±24, and
   * 1 to 8 animals.
   */
  public static final int MAX_ROUTE = 24, MAX_RADIUS = 24, MAX_COUNT = 8;
  public static final double MIN_SPEED = 0.01, MAX_SPEED = 0.30;
  public static final Gson JSON = new Gson();

  /**
   * sanitized always rewrites this to 9, whatever the input carried.
   */
  public int version = 9;
  public String species = "bull", variant = "brown";
  public boolean mixedAppearances = false;
  public List<String> appearanceMix = new ArrayList<>();
  public String behavior = "stationary", activity = "auto", movementAnimation = "walking", previewAnimation = "idle";
  public boolean enabled = true;
  public int count = 1;
  public boolean chickenFamily = false;
  public int maxHealth = 20, respawnSeconds = 30;
  public boolean respawnEnabled = true;
  public int radius = 8;
  public double speed = .035;
  public boolean stuckRecovery = true;
  public int stuckRetrySeconds = 10, stuckReturnSeconds = 30;
  public String standingFacing = "keep";
  public boolean paused = false;
  public String areaShape = "circle";
  public int areaMinX = -8, areaMaxX = 8, areaMinZ = -8, areaMaxZ = 8;
  public int triggerMinX=-1,triggerMaxX=1,triggerMinY=0,triggerMaxY=1,triggerMinZ=-1,triggerMaxZ=1;
  public int restMinSeconds=10,restMaxSeconds=30,intervalMinutes=60,variationMinutes=10;
  public String clock="real",afterRoute="return";
  public boolean groupTogether = false;
  public boolean soundsEnabled=true,calls=true,footsteps=true,grazingSounds=true;
  public String soundProfile="bull";
  public double soundVolume=.5;
  public int soundDistance=16,callMinSeconds=45,callMaxSeconds=120;
  public List<Point> route = new ArrayList<>();
  public List<AnimalPlace> places = new ArrayList<>();
  public AnimalBehaviorGraph graph = new AnimalBehaviorGraph();

  /**
   * Route waypoint as an offset from an origin, plus the animation to play there and a dwell range
   * in seconds.
   */
  public record Point(int x, int y, int z, String action, int minSeconds, int maxSeconds) {
    public Point(int x,int y,int z){this(x,y,z,"idle",5,10);}
    public class_2338 at(class_2338 origin){return origin.method_10069(x,y,z);}
    public Point sanitized(String species) {
      // Maps older action names onto current ones, e.g. "graze" and "drink" both become "eating".
      String migrated=switch(action==null?"":action){case"wait"->"idle";case"graze","drink"->"eating";case"look"->"looking_around";default->action;};
      // An action the species cannot preview falls back to its first preview animation.
      String safe=AnimalCatalog.get(species).supportsPreview(migrated)?migrated:AnimalCatalog.get(species).previewAnimations().getFirst().id();
      // max is clamped to at least min, e.g. min 400 and max 10 give 300 and 300.
      int min=Math.clamp(minSeconds,0,300), max=Math.clamp(maxSeconds,min,300);
      return new Point(x,y,z,safe,min,max);
    }
  }
  /**
   * Mutates this instance and returns it. Species is normalized first, because every later check
   * looks up the catalog entry by it.
   */
  public AnimalSettings sanitized() {
    species=AnimalCatalog.get(species).id();
    if(variant==null||!AnimalCatalog.get(species).variants().contains(variant))variant=AnimalCatalog.get(species).variants().getFirst();
    if(!List.of("stationary","wander","route","routine","trigger","graph").contains(behavior==null?"":behavior))behavior="stationary";
    if(!AnimalCatalog.get(species).supportsActivity(activity))activity="auto";
    if(!AnimalCatalog.get(species).supportsMovement(movementAnimation))movementAnimation=AnimalCatalog.get(species).movementAnimations().getFirst().id();
    if(!AnimalCatalog.get(species).supportsPreview(previewAnimation))previewAnimation=AnimalCatalog.get(species).previewAnimations().getFirst().id();
    // chickenFamily survives only for "chicken" and then raises count to at least 2, so count 1
    // becomes 2.
    count = Math.clamp(count,1,MAX_COUNT); chickenFamily=chickenFamily&&species.equals("chicken"); if(chickenFamily)count=Math.max(2,count);
    // Keeps only catalog variants, in catalog order and without duplicates. An empty or null mix
    // becomes all variants. Mixing stays on only with more than one variant and no chicken family.
    var vals=new ArrayList<String>(); if(appearanceMix!=null)for(var v:AnimalCatalog.get(species).variants())if(appearanceMix.contains(v))vals.add(v); appearanceMix=vals.isEmpty()?new ArrayList<>(AnimalCatalog.get(species).variants()):vals; mixedAppearances=mixedAppearances&&AnimalCatalog.get(species).variants().size()>1&&!chickenFamily;
    maxHealth=Math.clamp(maxHealth,1,200); respawnSeconds=Math.clamp(respawnSeconds,1,3600); radius = Math.clamp(radius,2,MAX_RADIUS);
    speed = Double.isFinite(speed)?Math.clamp(speed,MIN_SPEED,MAX_SPEED):.035;
    // The return delay always exceeds the retry delay, e.g. retry 120 and return 30 give return
    // 121.
    stuckRetrySeconds=Math.clamp(stuckRetrySeconds,2,120); stuckReturnSeconds=Math.clamp(stuckReturnSeconds,stuckRetrySeconds+1,600);
    standingFacing=choice(standingFacing,List.of("keep","north","east","south","west"),"keep");
    areaShape=choice(areaShape,List.of("circle","rectangle"),"circle");
    // The min is capped at 20 so that max can still be min+4 within 24, e.g. min 22 becomes 20 and
    // max becomes at least 24.
    areaMinX=Math.clamp(areaMinX,-MAX_RADIUS,MAX_RADIUS-4); areaMaxX=Math.clamp(areaMaxX,areaMinX+4,MAX_RADIUS);
    areaMinZ=Math.clamp(areaMinZ,-MAX_RADIUS,MAX_RADIUS-4); areaMaxZ=Math.clamp(areaMaxZ,areaMinZ+4,MAX_RADIUS);
    triggerMinX=Math.clamp(triggerMinX,-MAX_RADIUS,MAX_RADIUS);triggerMaxX=Math.clamp(triggerMaxX,triggerMinX,MAX_RADIUS);
    triggerMinY=Math.clamp(triggerMinY,-8,8);triggerMaxY=Math.clamp(triggerMaxY,triggerMinY,8);
    triggerMinZ=Math.clamp(triggerMinZ,-MAX_RADIUS,MAX_RADIUS);triggerMaxZ=Math.clamp(triggerMaxZ,triggerMinZ,MAX_RADIUS);
    restMinSeconds=Math.clamp(restMinSeconds,1,600);restMaxSeconds=Math.clamp(restMaxSeconds,restMinSeconds,600);
    clock=choice(clock,List.of("real","minecraft"),"real");intervalMinutes=Math.clamp(intervalMinutes,1,1440);
    // variationMinutes stays below the interval, so an interval of 1 forces 0.
    variationMinutes=Math.clamp(variationMinutes,0,intervalMinutes-1);afterRoute=choice(afterRoute,List.of("return","stay"),"return");
    soundProfile=choice(soundProfile,List.of("bull","classic","fox","goat","pig","bear","horse","chick","chicken","sheep","dog"),"bull");
    soundVolume=Double.isFinite(soundVolume)?Math.clamp(soundVolume,0,1):.5;soundDistance=Math.clamp(soundDistance,4,16);
    callMinSeconds=Math.clamp(callMinSeconds,10,600);callMaxSeconds=Math.clamp(callMaxSeconds,callMinSeconds,600);
    var valid=new ArrayList<Point>();
    if (route != null) for (var point:route) { if (valid.size()==MAX_ROUTE) break;
      // Out-of-range points are dropped, not clamped. The long casts keep Math.abs of
      // Integer.MIN_VALUE from staying negative and passing the check.
      if (point==null || Math.abs((long)point.x)>MAX_RADIUS || Math.abs((long)point.z)>MAX_RADIUS || Math.abs((long)point.y)>8) continue;
      valid.add(point.sanitized(species));
    }
    route=valid;
    var validPlaces=new ArrayList<AnimalPlace>();var placeIds=new HashSet<String>();
    // Caps places at 16, sanitizes each in place, drops empty ids and keeps only the first place
    // for each id.
    if(places!=null)for(var place:places){if(validPlaces.size()==AnimalPlace.MAX_PLACES)break;if(place==null)continue;place.sanitized(species);if(!place.id.isEmpty()&&placeIds.add(place.id))validPlaces.add(place);}
    places=validPlaces;graph=(graph==null?new AnimalBehaviorGraph():graph).sanitized(species);version=9; return this;
  }
  public AnimalPlace place(String id){return places==null||id==null?null:places.stream().filter(place->place!=null&&id.equals(place.id)).findFirst().orElse(null);}
  public String toJson(){return JSON.toJson(this);}
  /**
   * In a chicken family, index 0 keeps the chosen variant and the others cycle six colours (index
   * 1 and 7 are both "yellow"). Otherwise a mixed herd cycles appearanceMix, e.g. 3 entries and
   * index 4 give entry 1.
   */
  public String appearanceFor(int index){return chickenFamily&&index>0?List.of("yellow","brown","black","gray","tan","white").get(Math.floorMod(index-1,6)):mixedAppearances&&!appearanceMix.isEmpty()?appearanceMix.get(Math.floorMod(index,appearanceMix.size())):variant;}
  private static String choice(String value,List<String> choices,String fallback){return value!=null&&choices.contains(value)?value:fallback;}
  /**
   * Rectangle centre plus .5 for the block centre, so -8..8 gives 0.5. A circle is centred at 0.5.
   */
  public double homeX(){return areaShape.equals("rectangle")?(areaMinX+areaMaxX)/2.0+.5:.5;}
  public double homeZ(){return areaShape.equals("rectangle")?(areaMinZ+areaMaxZ)/2.0+.5:.5;}
  /**
   * The circle test measures distance from (.5, .5) against radius. The rectangle bounds are
   * shifted by the same .5.
   */
  public boolean inHome(double x,double z){return areaShape.equals("rectangle")?x>=areaMinX+.5&&x<=areaMaxX+.5&&z>=areaMinZ+.5&&z<=areaMaxZ+.5:Math.hypot(x-.5,z-.5)<=radius;}
  /**
   * A half-open box covering whole blocks. Y reaches one block further, so the default 0..1
   * accepts 0 <= y < 3.
   */
  public boolean inTrigger(double x,double y,double z){return x>=triggerMinX&&x<triggerMaxX+1&&y>=triggerMinY&&y<triggerMaxY+2&&z>=triggerMinZ&&z<triggerMaxZ+1;}
  public static final int MAX_JSON = 131072;
  /**
   * A null json throws NullPointerException on length(), which the catch turns into defaults, as
   * it does any parse error or a null parse result.
   */
  public static AnimalSettings fromJson(String json) { try { if(json.length()>MAX_JSON) return new AnimalSettings(); AnimalSettings p=JSON.fromJson(json,AnimalSettings.class); return p==null?new AnimalSettings():p.sanitized(); } catch(RuntimeException ignored){return new AnimalSettings();} }
}
