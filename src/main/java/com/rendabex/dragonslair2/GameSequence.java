/*
 * Builds the game's scene structure as lists of GameScene objects, each given a type, a movie
 * name, a second name and a list of MoveWindow ranges, and then steps through those lists during
 * play. Each builder returns one section's scenes in a fixed order. When gameSettings.getPickup
 * reports an item as missing, the builder gives one window an alternate move whose sub index
 * points at a pickup scene later in the same list, and that pickup scene points on to a
 * continuation scene. LoadSceneList gathers the sections into sceneList, one row each, picking
 * each variant from GameSettings.getFlipped and the ending from the mode. GetFirstScene,
 * GetNextScene and GoToScene move sceneIndex and subIndex over those rows, sharing activeScene
 * with GetCurrentScene, CompleteCurrentScene and SetNextFailedScene, so InitWithDifficulty must
 * run first to set gameSettings and mode and build the list.
 */
package com.rendabex.dragonslair2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class GameSequence {
    private static Random random = new Random();
    GameSettings.DragonsLairDifficulty difficulty;
    /**
     * Two-letter suffix set by setLocale and appended to the two missed-treasure movie names that
     * GetEgypt builds. The names are fixed when the scenes are built, so setLocale has to run
     * before LoadSceneList. If it is still unset, Java string concatenation writes the text null
     * into those names, for example "Missed Treasure null".
     */
    String localeString;
    /**
     * Set by InitWithDifficulty. LoadSceneList reads it to choose between the lone tutorial row
     * and the full set of rows, and to decide which ending row, if any, goes in. GetNextScene and
     * GetCurrentScene read it to strip the moves from scenes in watch-movie mode.
     */
    GameSettings.DragonsLairGameMode mode;
    // Each entry is one section of the game; each section holds the scene lists built for it.
    ArrayList<ArrayList<ArrayList<GameScene>>> sceneList = null;
    /**
     * The scene list of the current section. Position 0 is the section's main scene, and later
     * positions are the pickup and continuation scenes that alternate moves reach by sub index.
     * GetNextScene, RebuildSceneList and SetNextFailedScene replace it, while GetCurrentScene and
     * CompleteCurrentScene only read it. It stays null until the first GetNextScene and becomes
     * null again once play runs past the last row.
     */
    ArrayList<GameScene> activeScene = null;
    /**
     * -1 means no scene is selected yet. GetNextScene increments before it reads, so the first
     * call reads row 0.
     */
    int sceneIndex = -1;
    /**
     * Position inside activeScene that GetCurrentScene returns. GetNextScene resets it to 0, and
     * GoToScene then overwrites it with the requested position. Nothing here checks it against
     * activeScene.size(), so a value past the end of the section makes GetCurrentScene throw
     * IndexOutOfBoundsException.
     */
    int subIndex = 0;
    /**
     * Counts GetNextScene calls, including the one inside GoToScene, and is copied into a main
     * scene's playSequence the first time that scene is reached. Example: on a fresh object,
     * GetFirstScene raises it from 0 to 1, so the home scene gets playSequence 1 and the next
     * section gets 2. GetFirstScene does not reset it, so it keeps rising across restarts unless
     * setSceneCount changes it.
     */
    private int sceneCount = 0;
    int completedCycles = 0;
    /**
     * Read while building to leave out pickup windows for items already collected. It must be set
     * before GetBeethoven, GetWonderland or HomeSweetHome is called, or the first getPickup check
     * throws NullPointerException.
     */
    GameSettings gameSettings = null;
    /**
     * Android Context from the constructor, which is the only place it is set.
     * CompleteCurrentScene and LoadSceneList pass it to new GameSettings objects instead of using
     * the gameSettings field.
     */
    private Context context = null;

    /**
     * Only stores the context. gameSettings, mode and sceneList stay null until InitWithDifficulty
     * runs, so the builders that call getPickup, and GetNextScene, which reads sceneList.size(),
     * must wait until then.
     */
    public GameSequence(Context context, boolean copyScenes) {
        this.context = context;
    }


	
	
	
	//Builds the Ancient Times scene list: the main room, the item pickup scene and the part scene
	public ArrayList <GameScene> AncientTimes (int code)
	{
		// The result has three positions, and the alternate sub indices depend on their order: 0
		// is the main scene, 1 the item pickup scene and 2 the continuation. While item 4 is
		// missing, the 362 to 392 window jumps to sub index 1, and the pickup scene's only window
		// jumps on to sub index 2. Adding the scenes in a different order would send both jumps to
		// the wrong scene.
		ArrayList <GameScene> retList = new ArrayList <GameScene>();
		
		
		//Create main Ancient Times level
		GameScene retScene = new GameScene();
		
		// Only position 0 gets the correction offset. In every builder of this class the later
		// scenes, pickup and continuation alike, never receive a SetOffsetTicks call, so they keep
		// whatever a new GameScene starts with.
		retScene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
		
		// Each MoveWindow here gets a start and an end value, a 0, six scene names and a final
		// number. Rows are added in rising order of start, and most are 30 wide: the first runs
		// from 115 to 145. In most rows exactly one of the six names is null, and the names share
		// the prefix of the movie, S12 or S02.
		ArrayList <MoveWindow> moves = new ArrayList <MoveWindow>();
		
		//Non-zero code selects the S12 layout
		if (code != 0)
		{
			// The S12 rows line up one for one with the S02 rows in the else branch and use the
			// same ranges. In many rows the only difference is that the null sits in the third
			// name slot in one layout and in the fourth in the other, with the final value 5 in
			// one and 6 in the other. A few rows also differ in a trailing name. Edits to one
			// layout usually need the matching change in the other.
			moves.add (new MoveWindow(115,145, 0, "S12D1",null,"S12D1","S12D1","S12D1","S12D1",4));
			
			moves.add (new MoveWindow(220,250, 0, "S12D4","S12D4","S12D4",null,"S12D4","S12D4",6));
			
			moves.add (new MoveWindow(270,300, 0, "S12D2","S12D2","S12D2",null,"S12D2","S12D2",6));
			
			moves.add (new MoveWindow(311,343, 0, "S12D2","S12D2",null,"S12D2","S12D2","S12D2",5));
			
			// This is the only row in the list with two null names, and it is the window that may
			// receive the item 4 alternate. Every window given a pickup in this class has this
			// two-null shape. Once item 4 is collected, the row stays in the list but carries no
			// alternate.
			moves.add (new MoveWindow(362,392, 0, "S12D3","S12D3",null,"S12D3",null,"S12D3",2));
			
			//PICKUP: alternate move while item 4 has not been picked up yet
			if (gameSettings.getPickup(4) == false)
			{
				// moves.size()-1 addresses the row added just above, so these three calls must
				// follow that add directly. Placed after the next add, they would attach the
				// alternate to the 410 to 440 window instead.
				moves.get(moves.size()-1).SetAlternateMove(6);
				// Sub index 1 is the item pickup scene, which is the second entry added to retList
				// below.
				moves.get(moves.size()-1).SetAlternateMoveSubIndex(1);
				//mark this window with the pickup it grants
				moves.get(moves.size()-1).SetPickup(4);
		
			}
			// The first row after the pickup window. The continuation scene S12_P1 opens with this
			// same row moved from 410 to 20, so it resumes exactly where the pickup detour
			// branched off.
			moves.add (new MoveWindow(410,440, 0, "S12D3","S12D3","S12D3","S12D3",null,"S12D3",2));
			
			moves.add (new MoveWindow(460,490, 0, "S12D3","S12D3","S12D3","S12D3",null,"S12D3",2));
			
			moves.add (new MoveWindow(520,550, 0, "S12D4","S12D4","S12D4","S12D4",null,"S12D4",2));
			
			moves.add (new MoveWindow(580,610, 0, "S12D3","S12D3","S12D3","S12D3",null,"S12D3",2));
			
			moves.add (new MoveWindow(630,660, 0, "S12D3","S12D3",null,"S12D3","S12D3","S12D3",5));
			
			moves.add (new MoveWindow(690,720, 0, "S12D3","S12D3","S12D3","S12D3",null,"S12D3",2));
			
			moves.add (new MoveWindow(730,760, 0, "S12D5","S12D5","S12D5","S12D5",null,"S12D5",2));
			
			moves.add (new MoveWindow(780,810, 0, "S12D6","S12D6","S12D6",null,"S12D6","S12D6",6));
			
			moves.add (new MoveWindow(820,850, 0, "S12D6","S12D6",null,"S12D6","S12D6","S12D6",5));
			
			moves.add (new MoveWindow(915, 945, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			// This window starts one after the previous one ends, at 945, so the two ranges
			// together cover 915 through 980 with neither a gap nor an overlap. Rows 1672 to 1702
			// and 1710 to 1740 below are separate windows with a gap of 8.
			moves.add (new MoveWindow(946, 980, 0, "S12D6", "S12D6", "S12D6", null, "S12D6", "S12D6",6));
			moves.add (new MoveWindow(1040,1070, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			moves.add (new MoveWindow(1090, 1120, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			moves.add (new MoveWindow(1145,1175, 0, "S12D6", "S12D6", "S12D6", null, "S12D6", "S12D6",6));
			moves.add (new MoveWindow(1210, 1240, 0, "S12D7", "S12D7", "S12D7", "S12D7", null, "S12D7",2));
			moves.add (new MoveWindow(1265, 1295, 0, "S12D7", "S12D7", "S12D7", "S12D7", null, "S12D7",2));
			moves.add (new MoveWindow(1320, 1350, 0, "S12D7", "S12D7", "S12D7", null, "S12D7", "S12D7",6));
			
			// In the S12_P1 continuation these two S12D8 rows appear as 1000 to 1030 and 1060 to
			// 1090, which is 380 lower, matching the shift used for the later part of that list.
			moves.add (new MoveWindow(1380, 1410, 0, "S12D8", "S12D8", "S12D8", "S12D8", null, "S12D8",2));
			moves.add (new MoveWindow(1440, 1470, 0, "S12D8", "S12D8", "S12D8", "S12D8", null, "S12D8",2));
			
			moves.add (new MoveWindow(1510, 1540, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			moves.add (new MoveWindow(1570, 1600, 0, "S12D7", "S12D7", null, "S12D7", "S12D7", "S12D7",5));
			moves.add (new MoveWindow(1630, 1660, 0, "S12D2", "S12D2", "S12D2", null, "S12D2", "S12D2",6));
			moves.add (new MoveWindow(1672,1702, 0, "S12D2", "S12D2", null, "S12D2", "S12D2", "S12D2",5));
			moves.add (new MoveWindow(1710,1740, 0, "S12D2", "S12D2", "S12D2", "S12D2", null, "S12D2",2));
			moves.add (new MoveWindow(1760, 1790, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			
			moves.add (new MoveWindow(1820,1850, 0, "S12D2", "S12D2", "S12D2", "S12D2", null, "S12D2",2));
			moves.add (new MoveWindow(1880, 1910, 0, "S12D2", "S12D2", null, "S12D2", "S12D2", "S12D2",5));
			moves.add (new MoveWindow(1920, 1950, 0, "S12D2", "S12D2", "S12D2", "S12D2", null, "S12D2",2));
			moves.add (new MoveWindow(1980, 2010, 0, "S12D9", "S12D9", "S12D9", "S12D9", null, "S12D9",2));
			// These last rows mix S12D10 and S12D9 names within one row. The S02 rows at the same
			// ranges do the same, except that the last two S02 rows keep S02D10 throughout.
			moves.add (new MoveWindow(2040, 2070, 0, "S12D10", "S12D10", "S12D10", null, "S12D9", "S12D9",6));				
			moves.add (new MoveWindow(2090, 2120, 0, "S12D10", "S12D10", "S12D10", "S12D10", null, "S12D9",2));
			moves.add (new MoveWindow(2140, 2170, 0, "S12D10", "S12D10", "S12D10", "S12D10", null, "S12D9",2));
			
			// The type argument is the same for both layouts, ANCIENT_TIMES. The movie and second
			// names S12 and S12R select this layout's files. The window list is complete,
			// including the pickup alternate, before it is handed over.
			retScene.InitWithMovie(GameScene.ANCIENT_TIMES,"S12", "S12R", moves);
		}
		else
		{  //S02 layout
			
			// Layout used when code is 0, with the same ranges as the S12 rows above. At the
			// pickup window the alternate value is 5 here instead of 6.
			moves.add (new MoveWindow(115,145, 0, "S02D1",null,"S02D1","S02D1","S02D1","S02D1",4));
			
			moves.add (new MoveWindow(220,250, 0, "S02D4","S02D4",null,"S02D4","S02D4","S02D4",5));
			
			moves.add (new MoveWindow(270,300, 0, "S02D2","S02D2",null,"S02D2","S02D2","S02D2",5));
			
			moves.add (new MoveWindow(311,343, 0, "S02D2","S02D2","S02D2",null,"S02D2","S02D2",6));
			
			moves.add (new MoveWindow(362,392, 0, "S02D3","S02D3",null,"S02D3",null,"S02D3",2));
			
			//PICKUP: alternate move while item 4 has not been picked up yet
			if (gameSettings.getPickup(4) == false)
			{
				// Same window, sub index and item number as the S12 layout. Only the alternate
				// value differs, 5 against 6, in step with the third-versus-fourth slot difference
				// between the two layouts.
				moves.get(moves.size()-1).SetAlternateMove(5);
				moves.get(moves.size()-1).SetAlternateMoveSubIndex(1);
				//mark this window with the pickup it grants
				moves.get(moves.size()-1).SetPickup(4);
		
			}
			moves.add (new MoveWindow(410,440, 0, "S02D3","S02D3","S02D3","S02D3",null,"S02D3",2));
			
			moves.add (new MoveWindow(460,490, 0, "S02D3","S02D3","S02D3","S02D3",null,"S02D3",2));
			
			moves.add (new MoveWindow(520,550, 0, "S02D4","S02D4","S02D4","S02D4",null,"S02D4",2));
			
			moves.add (new MoveWindow(580,610, 0, "S02D3","S02D3","S02D3","S02D3",null,"S02D3",2));
			
			moves.add (new MoveWindow(630,660, 0, "S02D3","S02D3","S02D3",null,"S02D3","S02D3",6));
			
			moves.add (new MoveWindow(690,720, 0, "S02D3","S02D3","S02D3","S02D3",null,"S02D3",2));
			
			moves.add (new MoveWindow(730,760, 0, "S02D5","S02D5","S02D5","S02D5",null,"S02D5",2));
			
			moves.add (new MoveWindow(780,810, 0, "S02D6","S02D6",null,"S02D6","S02D6","S02D6",5));
			
			moves.add (new MoveWindow(820,850, 0, "S02D6","S02D6","S02D6",null,"S02D6","S02D6",6));
			
			// Like the S12 rows, this pair abuts, with 945 ending one before 946. In S02 the null
			// of the second row is in the third slot with final value 5, where S12 has the fourth
			// slot and 6.
			moves.add (new MoveWindow(915, 945, 0, "S02D6", "S02D6", "S02D6", "S02D6", null, "S02D6",2));
			moves.add (new MoveWindow(946, 980, 0, "S02D6", "S02D6", null, "S02D6", "S02D6", "S02D6",5));
			moves.add (new MoveWindow(1040,1070, 0, "S02D6", "S02D6", "S02D6", "S02D6", null, "S02D6",2));
			moves.add ( new MoveWindow(1090, 1120, 0, "S02D6", "S02D6", "S02D6", "S02D6", null, "S02D6",2));
			moves.add ( new MoveWindow(1145,1175, 0, "S02D6", "S02D6", null, "S02D6", "S02D6", "S02D6",5));
			
			moves.add ( new MoveWindow(1210, 1240, 0, "S02D7", "S02D7", "S02D7", "S02D7", null, "S02D7",2));
			moves.add ( new MoveWindow(1265, 1295, 0, "S02D7", "S02D7", "S02D7", "S02D7", null, "S02D7",2));
			moves.add ( new MoveWindow(1320, 1350, 0, "S02D7", "S02D7", null, "S02D7", "S02D7", "S02D7",5));
			
			moves.add ( new MoveWindow(1380, 1410, 0, "S02D8", "S02D8", "S02D8", "S02D8", null, "S02D8",2));
			moves.add ( new MoveWindow(1440, 1470, 0, "S02D8", "S02D8", "S02D8", "S02D8", null, "S02D8",2));
			moves.add ( new MoveWindow(1510, 1540, 0, "S02D6", "S02D6", "S02D6", "S02D6", null, "S02D6",2));
			moves.add ( new MoveWindow(1570, 1600, 0, "S02D7", "S02D7", "S02D7", null, "S02D7", "S02D7",6));
			
			moves.add (new MoveWindow(1630, 1660, 0, "S02D2", "S02D2", null, "S02D2", "S02D2", "S02D2",5));
			moves.add (new MoveWindow(1672,1702, 0, "S02D2", "S02D2", "S02D2", null, "S02D2", "S02D2",6));
			moves.add ( new MoveWindow(1710,1740, 0, "S02D2", "S02D2", "S02D2", "S02D2", null, "S02D2",2));
			moves.add (new MoveWindow(1760, 1790, 0, "S02D6", "S02D6", "S02D6", "S02D6", null, "S02D6",2));
			
			moves.add (new MoveWindow(1820,1850, 0, "S02D2", "S02D2", "S02D2", "S02D2", null, "S02D2",2));
			moves.add( new MoveWindow(1880, 1910, 0, "S02D2", "S02D2", "S02D2", null, "S02D2", "S02D2",6));
			moves.add ( new MoveWindow(1920, 1950, 0, "S02D2", "S02D2", "S02D2", "S02D2", null, "S02D2",2));
			
			moves.add ( new MoveWindow(1980, 2010, 0, "S02D9", "S02D9", "S02D9", "S02D9", null, "S02D9",2));
			// The S02 rows at 2040 and after mix S02D10 and S02D9 like the S12 rows, but only this
			// one carries S02D9. The two rows below it keep S02D10 in every slot.
			moves.add ( new MoveWindow(2040, 2070, 0, "S02D10", "S02D10", null, "S02D10", "S02D9", "S02D9",5));				
			moves.add ( new MoveWindow(2090, 2120, 0, "S02D10", "S02D10", "S02D10", "S02D10", null, "S02D10",2));
			moves.add ( new MoveWindow(2140, 2170, 0, "S02D10", "S02D10", "S02D10", "S02D10", null, "S02D10",2));
			
			retScene.InitWithMovie(GameScene.ANCIENT_TIMES,"S02", "S02R", moves);
		
		}
		
		// Added first so it lands at position 0. That is the scene GetNextScene stamps with
		// playSequence and CompleteCurrentScene marks as completed.
		retList.add(retScene);
		
		//Add optional item scene to level
			GameScene itemdetailScene = new GameScene();
			// The pickup scene has a single window from 0 to 999 with all six names null and final
			// value 7, and no getPickup test. Its alternate sends play to sub index 2, the
			// continuation scene.
			ArrayList <MoveWindow> moveItem=new ArrayList<MoveWindow>();
			// Here code == 0 picks the S02 pickup, which matches the else branch of the earlier
			// code != 0 test. The two tests are written in opposite senses but select the same
			// layout for a given code.
			if (code==0)
			{
				moveItem.add( new MoveWindow(0,999,0,             null,null,null,null,null,null,7));
				moveItem.get(moveItem.size()-1).SetAlternateMove(1);
				moveItem.get(moveItem.size()-1).SetAlternateMoveSubIndex(2);
				
				// Both branches set isItemPickup before InitWithMovie. In HomeSweetHome the pickup
				// scenes set it after InitWithMovie instead.
				itemdetailScene.isItemPickup = true;
				
				itemdetailScene.InitWithMovie(GameScene.ANCIENT_TIMES,"S02AL1", "S02R", moveItem);
				
			}
			else
			{
				moveItem.add (new MoveWindow(0,999,0,             null,null,
						null,null,null,null,7));
				moveItem.get(moveItem.size()-1).SetAlternateMove(1);
				moveItem.get(moveItem.size()-1).SetAlternateMoveSubIndex(2);
				
				itemdetailScene.isItemPickup = true;
				
				itemdetailScene.InitWithMovie(GameScene.ANCIENT_TIMES, "S12AL1", "S02R", moveItem);
								
			}
			
		
		//Add GameScene to playlist for level
			retList.add(itemdetailScene);
			
						
		
		
		// The continuation played after the pickup. Its rows repeat the main rows from 410 onward,
		// moved down by 390 for the first five rows (410 becomes 20) and by 380 from the 535 row
		// on (main 915 becomes 535, main 2140 becomes 1760).
		GameScene partScene = new GameScene();
		
		
		/* Build move-list */
		ArrayList <MoveWindow> w= new ArrayList <MoveWindow>();
		// This list has no getPickup test. The only pickup window of this section, 362 to 392,
		// lies before the point where these rows begin.
		if (code!=0)
		{
			// Main row 410 to 440 placed at 20 to 50. Both layouts use the same part ranges, so
			// this shift applies to the S02 branch as well.
			w.add(new MoveWindow (20,50,0,"S12D3",    "S12D3","S12D3","S12D3",null,"S12D3",2));
			w.add(new MoveWindow (70,100,0,"S12D3",   "S12D3","S12D3","S12D3",null, "S12D3",2));
			w.add(new MoveWindow (130,160,0,"S12D4",  "S12D4","S12D4","S12D4",null, "S12D4",2));
			w.add(new MoveWindow (190,220,0,"S12D3",  "S12D3","S12D3","S12D3",null, "S12D3",2));
			w.add(new MoveWindow (240,270,0,"S12D3",  "S12D3",null,   "S12D3", "S12D3","S12D3",5));
			w.add(new MoveWindow (310,340,0,"S12D3",  "S12D3","S12D3","S12D3",null, "S12D3",2));
			w.add(new MoveWindow (350,380,0,"S12D5",  "S12D5","S12D5","S12D5",null, "S12D5",2));
			w.add(new MoveWindow (400,430,0,"S12D6",  "S12D6","S12D6",null,   "S12D6", "S12D6",6));
			w.add(new MoveWindow (440,470,0,"S12D6",  "S12D6",null,   "S12D6", "S12D6", "S12D6",5));
			w.add(new MoveWindow (535,565,0,"S12D6",  "S12D6","S12D6","S12D6",null, "S12D6",2));
			w.add(new MoveWindow (566,600,0,"S12D6",  "S12D6","S12D6",null,   "S12D6", "S12D6",6));
			w.add(new MoveWindow (660,690,0,"S12D6",  "S12D6","S12D6","S12D6",null, "S12D6",2));
			w.add(new MoveWindow (710,740,0,"S12D6",  "S12D6","S12D6","S12D6",null, "S12D6",2));
			w.add(new MoveWindow (765,795,0,"S12D6",  "S12D6","S12D6",null,   "S12D6", "S12D6",6));
			w.add(new MoveWindow (830,860,0,"S12D7",  "S12D7","S12D7","S12D7",null, "S12D7",2));
			w.add(new MoveWindow (885,915,0,"S12D7",  "S12D7","S12D7","S12D7",null, "S12D7",2));
			w.add(new MoveWindow (940,970,0,"S12D7",  "S12D7","S12D7",null,   "S12D7", "S12D7",6));
			w.add(new MoveWindow (1000,1030,0,"S12D8","S12D8","S12D8","S12D8",null,"S12D8",2));
			w.add(new MoveWindow (1060,1090,0,"S12D8","S12D8","S12D8","S12D8",null,"S12D8",2));
			w.add(new MoveWindow (1130,1160,0,"S12D6","S12D6","S12D6","S12D6",null,"S12D6",2));
			w.add(new MoveWindow (1190,1220,0,"S12D7","S12D7",null,   "S12D7", "S12D7", "S12D7",5));
			w.add(new MoveWindow (1250,1280,0,"S12D2","S12D2","S12D2",null,   "S12D2", "S12D2",6));
			w.add(new MoveWindow (1292,1322,0,"S12D2","S12D2",null,   "S12D2", "S12D2", "S12D2",5));
			w.add(new MoveWindow (1330,1360,0,"S12D2","S12D2","S12D2","S12D2",null,  "S12D2",2));
			w.add(new MoveWindow (1380,1410,0,"S12D6","S12D6","S12D6","S12D6",null, "S12D6",2));
			w.add(new MoveWindow (1440,1470,0,"S12D2","S12D2","S12D2","S12D2",null, "S12D2",2));
			w.add(new MoveWindow (1500,1530,0,"S12D2","S12D2", null,   "S12D2", "S12D2", "S12D2",5));
			w.add(new MoveWindow (1540,1570,0,"S12D2","S12D2","S12D2","S12D2",null, "S12D2",2));
			w.add(new MoveWindow (1600,1630,0,"S12D9","S12D9","S12D9","S12D9",null, "S12D9",2));
			w.add(new MoveWindow (1660,1690,0,"S12D10","S12D10","S12D10",null,"S12D9", "S12D9",6));
			w.add(new MoveWindow (1710,1740,0,"S12D10","S12D10","S12D10","S12D10",null,"S12D9",2));
			w.add(new MoveWindow (1760,1790,0,"S12D10","S12D10","S12D10","S12D10",null,"S12D9",2));
			
			partScene.InitWithMovie(GameScene.ANCIENT_TIMES, "S12_P1", "S12R",w);

		}
		else
		{
			// The S02 part rows follow the same ranges and shifts as the S12 part rows above.
			// Third-versus-fourth slot differences mirror those in the main lists, for example at
			// 240 to 270.
			w.add(new MoveWindow (20,50,0,"S02D3",    "S02D3","S02D3","S02D3",null,"S02D3",2));
			w.add(new MoveWindow (70,100,0,"S02D3",   "S02D3","S02D3","S02D3",null,"S02D3",2));
			w.add(new MoveWindow (130,160,0,"S02D4",  "S02D4","S02D4","S02D4",null,"S02D4",2));
			w.add(new MoveWindow (190,220,0,"S02D3",  "S02D3","S02D3","S02D3",null, "S02D3",2));
			w.add(new MoveWindow (240,270,0,"S02D3",  "S02D3","S02D3",null,"S02D3",  "S02D3",6));
			w.add(new MoveWindow (310,340,0,"S02D3",  "S02D3","S02D3","S02D3",null,"S02D3",2));
			w.add(new MoveWindow (350,380,0,"S02D5",  "S02D5","S02D5","S02D5",null, "S02D5",2));
			w.add(new MoveWindow (400,430,0,"S02D6",  "S02D6",null,   "S02D6", "S02D6", "S02D6",5));
			w.add(new MoveWindow (440,470,0,"S02D6",  "S02D6","S02D6",null,   "S02D6", "S02D6",6));
			w.add(new MoveWindow (535,565,0,"S02D6",  "S02D6","S02D6","S02D6",null,"S02D6",2));
			w.add(new MoveWindow (566,600,0,"S02D6",  "S02D6",null,   "S02D6", "S02D6","S02D6",5));
			w.add(new MoveWindow (660,690,0,"S02D6",  "S02D6",  "S02D6","S02D6",null,"S02D6",2));
			w.add(new MoveWindow (710,740,0,"S02D6",  "S02D6", "S02D6","S02D6",null, "S02D6",2));
			w.add(new MoveWindow (765,795,0,"S02D6",  "S02D6",null,"S02D6","S02D6","S02D6",5));
			w.add(new MoveWindow (830,860,0,"S02D7",  "S02D7","S02D7","S02D7",null, "S02D7",2));
			w.add(new MoveWindow (885,915,0,"S02D7",  "S02D7","S02D7","S02D7",null, "S02D7",2));
			w.add(new MoveWindow (940,970,0,"S02D7",  "S02D7",null,   "S02D7", "S02D7", "S02D7",5));
			w.add(new MoveWindow (1000,1030,0,"S02D8","S02D8","S02D8",  "S02D8", null,  "S02D8",2));
			w.add(new MoveWindow (1060,1090,0,"S02D8","S02D8","S02D8","S02D8",null,  "S02D8",2));
			w.add(new MoveWindow (1130,1160,0,"S02D6","S02D6","S02D6","S02D6",null,  "S02D6",2));
			w.add(new MoveWindow (1190,1220,0,"S02D7","S02D7","S02D7",    null,  "S02D7", "S02D7",6));
			w.add(new MoveWindow (1250,1280,0,"S02D2","S02D2",null,    "S02D2",  "S02D2", "S02D2",5));
			w.add(new MoveWindow (1292,1322,0,"S02D2","S02D2","S02D2",null,"S02D2",  "S02D2",6));
			w.add(new MoveWindow (1330,1360,0,"S02D2","S02D2","S02D2","S02D2",null,"S02D2",2));
			w.add(new MoveWindow (1380,1410,0,"S02D6","S02D6","S02D6","S02D6",null, "S02D6",2));
			w.add(new MoveWindow (1440,1470,0,"S02D2","S02D2","S02D2","S02D2",null, "S02D2",2));
			w.add(new MoveWindow (1500,1530,0,"S02D2","S02D2","S02D2",   null, "S02D2", "S02D2",6));
			w.add(new MoveWindow (1540,1570,0,"S02D2","S02D2","S02D2","S02D2",null,"S02D2",2));
			w.add(new MoveWindow (1600,1630,0,"S02D9","S02D9" ,"S02D9","S02D9",null, "S02D9",2));
			w.add(new MoveWindow (1660,1690,0,"S02D10","S02D10",null,   "S02D10", "S02D9", "S02D9",5));
			w.add(new MoveWindow (1710,1740,0,"S02D10","S02D10","S02D10","S02D10",null,"S02D10",2));
			w.add(new MoveWindow (1760,1790,0,"S02D10","S02D10","S02D10","S02D10",null,"S02D10",2));
			
			partScene.InitWithMovie(GameScene.ANCIENT_TIMES, "S02_P1", "S02R",w);
		}
		
		
		// Added last so it lands at position 2, where the pickup scene's sub index 2 points.
		retList.add(partScene);
		
		return retList;
	}
	
	/**
	 * Marks the section's main scene, activeScene.get(0), as completed whatever subIndex points
	 * at, so finishing a pickup or continuation scene still credits position 0. It needs
	 * activeScene to be non-null; called before the first GetNextScene, or after play has run past
	 * the last row, it throws NullPointerException. The isSceneCompleted guard makes repeat calls
	 * do nothing further, so the GameSettings calls run at most once per scene object.
	 */
	void CompleteCurrentScene ()
	{
		
		GameScene currentScene = activeScene.get(0);
		
		if (currentScene.isSceneCompleted() == false)
		{
			currentScene.setCompletedScene();
			
			// Uses a new GameSettings built from context rather than the gameSettings field.
			GameSettings settings = new GameSettings(context);
			// The value passed is the main scene's type rather than its movie name. Whichever
			// variant of a section was built, the call is the same.
			settings.setSceneCompleted(currentScene.getSceneType());
			
			//Completing scene S09 finishes the game
			if (currentScene.GetMovieFileName().equalsIgnoreCase("S09"))
			{
				// The comparison ignores case, and S09 is the movie name GetFinalScene gives its
				// only scene. This local variable shadows the gameSettings field, so the field
				// object is not the one receiving setFinishedGame.
				GameSettings gameSettings = new GameSettings(context);
				gameSettings.setFinishedGame(true);
				
			}
		}
	}
	


    
    /**
     * Builds the scenes of this stage for one of its two variants (0 for the
     * S05 movies, anything else for the S15 movies), with their move windows
     * and item pickup scenes.
     */
    public ArrayList<GameScene> GetBeethoven(int sequence) {
    	// Five scenes in a fixed order: 0 main, 1 first pickup (item 8), 2 continuation after it,
    	// 3 second pickup (item 9), and 4 continuation after that. The main and first continuation
    	// lists use sub indices 1 and 3 to reach the pickups, and the pickups use 2 and 4 to come
    	// back. The adds below must keep this order.
    	ArrayList<GameScene> scenes = new ArrayList<GameScene>();
    	
    	GameScene scene = new GameScene();
    	
    	scene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
    	
    	ArrayList<MoveWindow> windows = new ArrayList<MoveWindow>();
    	
    	if(sequence == 0) {
	       // The S05 and S15 lists share every range. Rows differ in whether the null sits in the
	       // third or the fourth name slot, with the final value 5 or 6 accordingly. At the item 9
	       // window the alternate value is 5 here and 6 in S15, while item 8 uses 4 in both.
	       windows.add(new MoveWindow(138, 168, 0, null, "S05D1", "S05D1", "S05D1", "S05D1", "S05D1", 3));
	       windows.add(new MoveWindow(195, 225, 0, "S05D2", "S05D2", null, "S05D2", "S05D2", "S05D2", 5));
	       windows.add(new MoveWindow(258, 288, 0, "S05D2", "S05D2", "S05D2", null, "S05D2", "S05D2", 6));
	       windows.add(new MoveWindow(318, 348, 0, "S05D2", null, "S05D2", "S05D2", "S05D2", "S05D2", 4));
	       windows.add(new MoveWindow(368, 398, 0, "S05D1", null, "S05D1", "S05D1", "S05D1", "S05D1", 2));
	       windows.add(new MoveWindow(408, 438, 0, "S05D2", "S05D2", "S05D2", null, "S05D2", "S05D2", 6));
	       windows.add(new MoveWindow(478, 508, 0, "S05D2", "S05D2", null, "S05D2", "S05D2", "S05D2", 5));
	       windows.add(new MoveWindow(518, 548, 0, "S05D3", "S05D3", null, "S05D3", "S05D3", "S05D3", 5));
	       windows.add(new MoveWindow(628, 658, 0, "S05D4", null, "S05D4", "S05D4", "S05D4", "S05D4", 4));
	       windows.add(new MoveWindow(668, 698, 0, "S05D4", "S05D4", "S05D4", "S05D4", null, "S05D4", 2));
	       windows.add(new MoveWindow(738, 768, 0, "S05D5", "S05D5", "S05D5", "S05D5", null, "S05D5", 2));
	       windows.add(new MoveWindow(808, 838, 0, "S05D5", null, "S05D5", "S05D5", "S05D5", "S05D5", 4));
	       windows.add(new MoveWindow(868, 898, 0, "S05D5", null, "S05D5", "S05D5", "S05D5", "S05D5", 4));
	       windows.add(new MoveWindow(918, 948, 0, "S05D5", "S05D5", "S05D5", "S05D5", null, "S05D5", 2));
	       windows.add(new MoveWindow(958, 988, 0, "S05D6", null, "S05D6", "S05D6", "S05D6", "S05D6", 4));
	       windows.add(new MoveWindow(998, 1028, 0, "S05D6", "S05D6", "S05D6", "S05D6", null, "S05D6", 2));
	       windows.add(new MoveWindow(1038, 1068, 0, "S05D6", "S05D6", "S05D6", null, "S05D6", "S05D6", 6));
	       // First pickup window, marked by its two null names, where item 8 attaches. If item 8
	       // was already collected when this list was built, the row stays but has no alternate,
	       // and play runs straight on to 1168.
	       windows.add(new MoveWindow(1088, 1118, 0, "S05D6", null, "S05D6", "S05D6", null, "S05D6", 2));
	       if(!gameSettings.getPickup(8)) {
	    	   // Alternate 4 with sub index 1 sends play to the S05AL1 pickup scene at position 1.
	    	   windows.get(windows.size() - 1).SetAlternateMove(4);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(1);
		   	   windows.get(windows.size() - 1).SetPickup(8);
	       }
	       // The first continuation, S05_P1, starts with this row moved from 1168 to 55, a shift
	       // of 1113 that holds through its item 9 row.
	       windows.add(new MoveWindow(1168, 1198, 0, null, "S05D7", "S05D7", "S05D7", "S05D7", "S05D7", 3));
	       
	       windows.add(new MoveWindow(1208, 1238, 0, null, "S05D6", "S05D6", "S05D6", "S05D6", "S05D6", 3));
	       windows.add(new MoveWindow(1248, 1278, 0, "S05D6", "S05D6", null, "S05D6", "S05D6", "S05D6", 5));
	       windows.add(new MoveWindow(1288, 1318, 0, "S05D6", "S05D6", null, "S05D6", "S05D6", "S05D6", 5));
	       
	       // The gap from 1318 to 1358 is wider than the usual 10 between rows. The continuation
	       // keeps the same gap, between 205 and 245.
	       windows.add(new MoveWindow(1358, 1388, 0, "S05D10", "S05D10", null, "S05D10", "S05D10", "S05D10", 5));
	       windows.add(new MoveWindow(1398, 1428, 0, "S05D8", "S05D8", "S05D8", "S05D8", null, "S05D8", 2));
	       windows.add(new MoveWindow(1448, 1478, 0, "S05D8", "S05D8", null, "S05D8", "S05D8", "S05D8", 5));
	       
	       windows.add(new MoveWindow(1508, 1538, 0, "S05D11", "S05D11", null, "S05D11", "S05D11", "S05D11", 5));
	       windows.add(new MoveWindow(1568, 1598, 0, "S05D9", "S05D9", "S05D9", "S05D9", null, "S05D9", 2));
	       windows.add(new MoveWindow(1608, 1638, 0, "S05D11", null, "S05D11", "S05D11", "S05D11", "S05D11", 4));
	       windows.add(new MoveWindow(1653, 1683, 0, null, "S05D11", "S05D11", "S05D11", "S05D11", "S05D11", 3));
	       windows.add(new MoveWindow(1693, 1723, 0, "S05D11", null, "S05D11", "S05D11", "S05D11", "S05D11", 4));
	       windows.add(new MoveWindow(1728, 1758, 0, "S05D11", "S05D11", "S05D11", "S05D11", null, "S05D11", 2));
	       windows.add(new MoveWindow(1768, 1798, 0, "S05D11", "S05D11", "S05D11", null, "S05D11", "S05D11", 6));
	       windows.add(new MoveWindow(1808, 1838, 0, "S05D12", "S05D12", "S05D12", null, "S05D12", "S05D12", 6));
	       windows.add(new MoveWindow(1858, 1888, 0, "S05D10", "S05D10", null, "S05D10", "S05D10", "S05D10", 5));
	       // Second pickup window, for item 9. The same row appears in S05_P1 at 805 to 835 with
	       // the same test, so item 9 can be offered whether or not play went through the item 8
	       // detour.
	       windows.add(new MoveWindow(1918, 1948, 0, "S05D10", "S05D10", null, null, "S05D10", "S05D10", 6));
	       if(!gameSettings.getPickup(9)) {
		       windows.get(windows.size() - 1).SetAlternateMove(5);
		       // Sub index 3 is the second pickup scene, S05AL2, the fourth entry added to scenes.
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       // The second continuation, S05_P2, starts with this row moved from 1978 to 30, a shift
	       // of 1948 that holds to its last row (2558 becomes 610).
	       windows.add(new MoveWindow(1978, 2008, 0, "S05D8", "S05D8", "S05D8", null, "S05D8", "S05D8", 6));
	       
	       windows.add(new MoveWindow(2038, 2068, 0, "S05D13", "S05D13", null, "S05D13", "S05D13", "S05D13", 5));
	       windows.add(new MoveWindow(2088, 2118, 0, "S05D13", "S05D13", "S05D13", null, "S05D13", "S05D13", 6));
	       windows.add(new MoveWindow(2138, 2168, 0, null, "S05D13", "S05D13", "S05D13", "S05D13", "S05D13", 3));
	       
	       windows.add(new MoveWindow(2208, 2238, 0, "S05D14", "S05D14", "S05D14", "S05D14", null, "S05D14", 2));
	       windows.add(new MoveWindow(2248, 2278, 0, "S05D14", "S05D14", null, "S05D14", "S05D14", "S05D14", 5));
	       windows.add(new MoveWindow(2288, 2318, 0, null, "S05D10", "S05D10", "S05D10", "S05D10", "S05D10", 3));
	       windows.add(new MoveWindow(2338, 2368, 0, "S05D14", "S05D14", "S05D14", null, "S05D14", "S05D14", 6));
	       windows.add(new MoveWindow(2388, 2418, 0, "S05D14", "S05D14", "S05D14", "S05D14", null, "S05D14", 2));
	       
	       windows.add(new MoveWindow(2448, 2478, 0, "S05D2", "S05D2", "S05D2", null, "S05D2", "S05D2", 6));
	       windows.add(new MoveWindow(2498, 2528, 0, "S05D2", "S05D2", "S05D2", "S05D2", null, "S05D2", 2));
	       windows.add(new MoveWindow(2558, 2588, 0, "S05D2", "S05D2", "S05D2", "S05D2", null, "S05D2", 2));
	       
	       
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S05", "S05R", windows); 
    	}
    	else {
	       // The S15 branch uses the same ranges as S05. Rows such as 195 to 225 hold their null
	       // in the fourth slot with 6 where S05 has the third slot with 5, and the reverse.
	       windows.add(new MoveWindow(138, 168, 0, null, "S15D1", "S15D1", "S15D1", "S15D1", "S15D1", 3));
	       windows.add(new MoveWindow(195, 225, 0, "S15D2", "S15D2", "S15D2", null, "S15D2", "S15D2", 6));
	       windows.add(new MoveWindow(258, 288, 0, "S15D2", "S15D2", null, "S15D2", "S15D2", "S15D2", 5));
	       windows.add(new MoveWindow(318, 348, 0, "S15D2", null, "S15D2", "S15D2", "S15D2", "S15D2", 4));
	       windows.add(new MoveWindow(368, 398, 0, "S15D1", null, "S15D1", "S15D1", "S15D1", "S15D1", 2));
	       windows.add(new MoveWindow(408, 438, 0, "S15D2", "S15D2", null, "S15D2", "S15D2", "S15D2", 5));
	       windows.add(new MoveWindow(478, 508, 0, "S15D2", "S15D2", "S15D2", null, "S15D2", "S15D2", 6));
	       windows.add(new MoveWindow(518, 548, 0, "S15D3", "S15D3", "S15D3", null, "S15D3", "S15D3", 6));
	       windows.add(new MoveWindow(628, 658, 0, "S15D4", null, "S15D4", "S15D4", "S15D4", "S15D4", 4));
	       windows.add(new MoveWindow(668, 698, 0, "S15D4", "S15D4", "S15D4", "S15D4", null, "S15D4", 2));
	       windows.add(new MoveWindow(738, 768, 0, "S15D5", "S15D5", "S15D5", "S15D5", null, "S15D5", 2));
	       windows.add(new MoveWindow(808, 838, 0, "S15D5", null, "S15D5", "S15D5", "S15D5", "S15D5", 4));
	       windows.add(new MoveWindow(868, 898, 0, "S15D5", null, "S15D5", "S15D5", "S15D5", "S15D5", 4));
	       windows.add(new MoveWindow(918, 948, 0, "S15D5", "S15D5", "S15D5", "S15D5", null, "S15D5", 2));
	       windows.add(new MoveWindow(958, 988, 0, "S15D6", null, "S15D6", "S15D6", "S15D6", "S15D6", 4));
	       windows.add(new MoveWindow(998, 1028, 0, "S15D6", "S15D6", "S15D6", "S15D6", null, "S15D6", 2));
	       windows.add(new MoveWindow(1038, 1068, 0, "S15D6", "S15D6", null, "S15D6", "S15D6", "S15D6", 5));
	       windows.add(new MoveWindow(1088, 1118, 0, "S15D6", null, "S15D6", "S15D6", null, "S15D6", 2));
	       if(!gameSettings.getPickup(8)) {
	    	   windows.get(windows.size() - 1).SetAlternateMove(4);
	       	   windows.get(windows.size() - 1).SetAlternateMoveSubIndex(1);
	    	   windows.get(windows.size() - 1).SetPickup(8);
	       }
	       
	       windows.add(new MoveWindow(1168, 1198, 0, null, "S15D7", "S15D7", "S15D7", "S15D7", "S15D7", 3));
	       
	       windows.add(new MoveWindow(1208, 1238, 0, null, "S15D6", "S15D6", "S15D6", "S15D6", "S15D6", 3));
	       windows.add(new MoveWindow(1248, 1278, 0, "S15D6", "S15D6", "S15D6", null, "S15D6", "S15D6", 6));
	       windows.add(new MoveWindow(1288, 1318, 0, "S15D6", "S15D6", "S15D6", null, "S15D6", "S15D6", 6));
	       
	       windows.add(new MoveWindow(1358, 1388, 0, "S15D10", "S15D10", "S15D10", null, "S15D10", "S15D10", 6));
	       windows.add(new MoveWindow(1398, 1428, 0, "S15D8", "S15D8", "S15D8", "S15D8", null, "S15D8", 2));
	       windows.add(new MoveWindow(1448, 1478, 0, "S15D8", "S15D8", "S15D8", null, "S15D8", "S15D8", 6));
	       
	       windows.add(new MoveWindow(1508, 1538, 0, "S15D11", "S15D11", "S15D11", null, "S15D11", "S15D11", 6));
	       windows.add(new MoveWindow(1568, 1598, 0, "S15D9", "S15D9", "S15D9", "S15D9", null, "S15D9", 2));
	       windows.add(new MoveWindow(1608, 1638, 0, "S15D11", null, "S15D11", "S15D11", "S15D11", "S15D11", 4));
	       windows.add(new MoveWindow(1653, 1683, 0, null, "S15D11", "S15D11", "S15D11", "S15D11", "S15D11", 3));
	       windows.add(new MoveWindow(1693, 1723, 0, "S15D11", null, "S15D11", "S15D11", "S15D11", "S15D11", 4));
	       windows.add(new MoveWindow(1728, 1758, 0, "S15D11", "S15D11", "S15D11", "S15D11", null, "S15D11", 2));
	       windows.add(new MoveWindow(1768, 1798, 0, "S15D11", "S15D11", null, "S15D11", "S15D11", "S15D11", 5));
	       windows.add(new MoveWindow(1808, 1838, 0, "S15D12", "S15D12", null, "S15D12", "S15D12", "S15D12", 5));
	       windows.add(new MoveWindow(1858, 1888, 0, "S15D10", "S15D10", "S15D10", null, "S15D10", "S15D10", 6));
	       windows.add(new MoveWindow(1918, 1948, 0, "S15D10", "S15D10", null, null, "S15D10", "S15D10", 5));
	       if(!gameSettings.getPickup(9)) {
		       // Same window and sub index as the S05 item 9 row, but the alternate value is 6
		       // rather than 5.
		       windows.get(windows.size() - 1).SetAlternateMove(6);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       windows.add(new MoveWindow(1978, 2008, 0, "S15D8", "S15D8", null, "S15D8", "S15D8", "S15D8", 5));
	       
	       windows.add(new MoveWindow(2038, 2068, 0, "S15D13", "S15D13", "S15D13", null, "S15D13", "S15D13", 6));
	       windows.add(new MoveWindow(2088, 2118, 0, "S15D13", "S15D13", null, "S15D13", "S15D13", "S15D13", 5));
	       windows.add(new MoveWindow(2138, 2168, 0, null, "S15D13", "S15D13", "S15D13", "S15D13", "S15D13", 3));
	       
	       windows.add(new MoveWindow(2208, 2238, 0, "S15D14", "S15D14", "S15D14", "S15D14", null, "S15D14", 2));
	       windows.add(new MoveWindow(2248, 2278, 0, "S15D14", "S15D14", "S15D14", null, "S15D14", "S15D14", 6));
	       windows.add(new MoveWindow(2288, 2318, 0, null, "S15D10", "S15D10", "S15D10", "S15D10", "S15D10", 3));
	       windows.add(new MoveWindow(2338, 2368, 0, "S15D14", "S15D14", null, "S15D14", "S15D14", "S15D14", 5));
	       windows.add(new MoveWindow(2388, 2418, 0, "S15D14", "S15D14", "S15D14", "S15D14", null, "S15D14", 2));
	       
	       windows.add(new MoveWindow(2448, 2478, 0, "S15D2", "S15D2", null, "S15D2", "S15D2", "S15D2", 5));
	       windows.add(new MoveWindow(2498, 2528, 0, "S15D2", "S15D2", "S15D2", "S15D2", null, "S15D2", 2));
	       windows.add(new MoveWindow(2558, 2588, 0, "S15D2", "S15D2", "S15D2", "S15D2", null, "S15D2", 2));
	       
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S15", "S15R", windows);   	
    	}
       
       // Position 0, the main scene that carries playSequence and the completion mark.
       scenes.add(scene);
       
       // first item pickup scene
       scene = new GameScene();
       
       // The variables scene and windows are reused for each following scene, but each scene gets
       // a fresh GameScene and a fresh list, so no row from the main scene ends up in the pickup
       // scene.
       windows = new ArrayList<MoveWindow>();
       
       if(sequence == 0) { 
	       // The pickup scene's only window covers 0 to 999 with every name null and final value
	       // 7. Its alternate leads to sub index 2, the first continuation.
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(2);
	       // The flag is set on the pickup scenes only. The main and continuation scenes are built
	       // without touching it.
	       scene.isItemPickup = true;
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S05AL1", "S05R", windows);
    	}
       else {
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(2);
	       scene.isItemPickup = true;
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S15AL1", "S15R", windows);
    	   
       }
       
       // Position 1, the target of the item 8 alternate.
       scenes.add(scene);
       
       scene = new GameScene();
       
       // The continuation after the first pickup. It resumes at the row after the item 8 window
       // (main 1168 placed at 55) and runs to the main list's last row, 2558 to 2588, which
       // becomes 1410 to 1440.
       windows = new ArrayList<MoveWindow>();
       
       if(sequence == 0) {
	       windows.add(new MoveWindow(55, 85, 0, null, "S05D7", "S05D7", "S05D7", "S05D7", "S05D7", 3));
	       windows.add(new MoveWindow(95, 125, 0, null, "S05D6", "S05D6", "S05D6", "S05D6", "S05D6", 3));
	       windows.add(new MoveWindow(135, 165, 0, "S05D6", "S05D6", null, "S05D6", "S05D6", "S05D6", 5));
	       windows.add(new MoveWindow(175, 205, 0, "S05D6", "S05D6", null, "S05D6", "S05D6", "S05D6", 5));
	       
	       windows.add(new MoveWindow(245, 275, 0, "S05D10", "S05D10", null, "S05D10", "S05D10", "S05D10", 5));
	       windows.add(new MoveWindow(285, 315, 0, "S05D8", "S05D8", "S05D8", "S05D8", null, "S05D8", 2));
	       windows.add(new MoveWindow(335, 365, 0, "S05D8", "S05D8", null, "S05D8", "S05D8", "S05D8", 5));
	       
	       windows.add(new MoveWindow(395, 425, 0, "S05D11", "S05D11", null, "S05D11", "S05D11", "S05D11", 5));
	       windows.add(new MoveWindow(455, 485, 0, "S05D9", "S05D9", "S05D9", "S05D9", null, "S05D9", 2));
	       windows.add(new MoveWindow(495, 525, 0, "S05D11", null, "S05D11", "S05D11", "S05D11", "S05D11", 4));
	       windows.add(new MoveWindow(540, 570, 0, null, "S05D11", "S05D11", "S05D11", "S05D11", "S05D11", 3));
	       windows.add(new MoveWindow(580, 610, 0, "S05D11", null, "S05D11", "S05D11", "S05D11", "S05D11", 4));
	       windows.add(new MoveWindow(615, 645, 0, "S05D11", "S05D11", "S05D11", "S05D11", null, "S05D11", 2));
	       windows.add(new MoveWindow(655, 685, 0, "S05D11", "S05D11", "S05D11", null, "S05D11", "S05D11", 6));
	       windows.add(new MoveWindow(695, 725, 0, "S05D12", "S05D12", "S05D12", null, "S05D12", "S05D12", 6));
	       windows.add(new MoveWindow(745, 775, 0, "S05D10", "S05D10", null, "S05D10", "S05D10", "S05D10", 5));
	       windows.add(new MoveWindow(805, 835, 0, "S05D10", "S05D10", null, null, "S05D10", "S05D10", 6));
	       // Item 9 is tested again because play reaches this list only after the item 8 detour,
	       // before passing the item 9 window. The row is main 1918 to 1948 moved down by 1113.
	       if(!gameSettings.getPickup(9)) {
		       windows.get(windows.size() - 1).SetAlternateMove(5);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       windows.add(new MoveWindow(830, 860, 0, "S05D8", "S05D8", "S05D8", null, "S05D8", "S05D8", 6));
	       
	       windows.add(new MoveWindow(890, 920, 0, "S05D13", "S05D13", null, "S05D13", "S05D13", "S05D13", 5));
	       windows.add(new MoveWindow(940, 970, 0, "S05D13", "S05D13", "S05D13", null, "S05D13", "S05D13", 6));
	       windows.add(new MoveWindow(990, 1020, 0, null, "S05D13", "S05D13", "S05D13", "S05D13", "S05D13", 3));
	       
	       windows.add(new MoveWindow(1060, 1090, 0, "S05D14", "S05D14", "S05D14", "S05D14", null, "S05D14", 2));
	       windows.add(new MoveWindow(1100, 1130, 0, "S05D14", "S05D14", null, "S05D14", "S05D14", "S05D14", 5));
	       windows.add(new MoveWindow(1140, 1170, 0, null, "S05D10", "S05D10", "S05D10", "S05D10", "S05D10", 3));
	       windows.add(new MoveWindow(1190, 1220, 0, "S05D14", "S05D14", "S05D14", null, "S05D14", "S05D14", 6));
	       windows.add(new MoveWindow(1240, 1270, 0, "S05D14", "S05D14", "S05D14", "S05D14", null, "S05D14", 2));
	       
	       windows.add(new MoveWindow(1300, 1330, 0, "S05D2", "S05D2", "S05D2", null, "S05D2", "S05D2", 6));
	       windows.add(new MoveWindow(1350, 1380, 0, "S05D2", "S05D2", "S05D2", "S05D2", null, "S05D2", 2));
	       windows.add(new MoveWindow(1410, 1440, 0, "S05D2", "S05D2", "S05D2", "S05D2", null, "S05D2", 2));
	       
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S05_P1", "S05R", windows);
       }
       else {
	       windows.add(new MoveWindow(55, 85, 0, null, "S15D7", "S15D7", "S15D7", "S15D7", "S15D7", 3));
	       windows.add(new MoveWindow(95, 125, 0, null, "S15D6", "S15D6", "S15D6", "S15D6", "S15D6", 3));
	       windows.add(new MoveWindow(135, 165, 0, "S15D6", "S15D6", "S15D6", null, "S15D6", "S15D6", 6));
	       windows.add(new MoveWindow(175, 205, 0, "S15D6", "S15D6", "S15D6", null, "S15D6", "S15D6", 6));
	       
	       windows.add(new MoveWindow(245, 275, 0, "S15D10", "S15D10", "S15D10", null, "S15D10", "S15D10", 6));
	       windows.add(new MoveWindow(285, 315, 0, "S15D8", "S15D8", "S15D8", "S15D8", null, "S15D8", 2));
	       windows.add(new MoveWindow(335, 365, 0, "S15D8", "S15D8", "S15D8", null, "S15D8", "S15D8", 6));
	       
	       windows.add(new MoveWindow(395, 425, 0, "S15D11", "S15D11", "S15D11", null, "S15D11", "S15D11", 6));
	       windows.add(new MoveWindow(455, 485, 0, "S15D9", "S15D9", "S15D9", "S15D9", null, "S15D9", 2));
	       windows.add(new MoveWindow(495, 525, 0, "S15D11", null, "S15D11", "S15D11", "S15D11", "S15D11", 4));
	       windows.add(new MoveWindow(540, 570, 0, null, "S15D11", "S15D11", "S15D11", "S15D11", "S15D11", 3));
	       windows.add(new MoveWindow(580, 610, 0, "S15D11", null, "S15D11", "S15D11", "S15D11", "S15D11", 4));
	       windows.add(new MoveWindow(615, 645, 0, "S15D11", "S15D11", "S15D11", "S15D11", null, "S15D11", 2));
	       windows.add(new MoveWindow(655, 685, 0, "S15D11", "S15D11", null, "S15D11", "S15D11", "S15D11", 5));
	       windows.add(new MoveWindow(695, 725, 0, "S15D12", "S15D12", null, "S15D12", "S15D12", "S15D12", 5));
	       windows.add(new MoveWindow(745, 775, 0, "S15D10", "S15D10", "S15D10", null, "S15D10", "S15D10", 6));
	       windows.add(new MoveWindow(805, 835, 0, "S15D10", "S15D10", null, null, "S15D10", "S15D10", 5));
	       if(!gameSettings.getPickup(9)) {
		       windows.get(windows.size() - 1).SetAlternateMove(6);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       windows.add(new MoveWindow(830, 860, 0, "S15D8", "S15D8", null, "S15D8", "S15D8", "S15D8", 5));
	       
	       windows.add(new MoveWindow(890, 920, 0, "S15D13", "S15D13", "S15D13", null, "S15D13", "S15D13", 6));
	       windows.add(new MoveWindow(940, 970, 0, "S15D13", "S15D13", null, "S15D13", "S15D13", "S15D13", 5));
	       windows.add(new MoveWindow(990, 1020, 0, null, "S15D13", "S15D13", "S15D13", "S15D13", "S15D13", 3));
	       
	       windows.add(new MoveWindow(1060, 1090, 0, "S15D14", "S15D14", "S15D14", "S15D14", null, "S15D14", 2));
	       windows.add(new MoveWindow(1100, 1130, 0, "S15D14", "S15D14", "S15D14", null, "S15D14", "S15D14", 6));
	       windows.add(new MoveWindow(1140, 1170, 0, null, "S15D10", "S15D10", "S15D10", "S15D10", "S15D10", 3));
	       windows.add(new MoveWindow(1190, 1220, 0, "S15D14", "S15D14", null, "S15D14", "S15D14", "S15D14", 5));
	       windows.add(new MoveWindow(1240, 1270, 0, "S15D14", "S15D14", "S15D14", "S15D14", null, "S15D14", 2));
	       
	       windows.add(new MoveWindow(1300, 1330, 0, "S15D2", "S15D2", null, "S15D2", "S15D2", "S15D2", 5));
	       windows.add(new MoveWindow(1350, 1380, 0, "S15D2", "S15D2", "S15D2", "S15D2", null, "S15D2", 2));
	       windows.add(new MoveWindow(1410, 1440, 0, "S15D2", "S15D2", "S15D2", "S15D2", null, "S15D2", 2));
	       
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S15_P1", "S15R", windows);   
       }
       
       // Position 2, reached from the first pickup scene's sub index 2.
       scenes.add(scene);
       
       // second item pickup scene
       scene = new GameScene();
       
       // The second pickup scene, the same 0 to 999 all-null window as the first. Its alternate
       // returns play to sub index 4, the second continuation.
       windows = new ArrayList<MoveWindow>();
       
       if(sequence == 0) {
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(4);
	       scene.isItemPickup = true;
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S05AL2", "S05R", windows);
       }
       else {
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(4);
	       scene.isItemPickup = true;
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S15AL2", "S15R", windows);	   
       }
       // Position 3, the target of both item 9 alternates, in the main list and in the first
       // continuation.
       scenes.add(scene);
       
       scene = new GameScene();
       
       // The second continuation has no getPickup test. Item 9 was the last item of this section,
       // and its window lies before these rows.
       windows = new ArrayList<MoveWindow>();
       if(sequence == 0) {
	       windows.add(new MoveWindow(30, 60, 0, "S05D8", "S05D8", "S05D8", null, "S05D8", "S05D8", 6));
	       
	       windows.add(new MoveWindow(90, 120, 0, "S05D13", "S05D13", null, "S05D13", "S05D13", "S05D13", 5));
	       windows.add(new MoveWindow(140, 170, 0, "S05D13", "S05D13", "S05D13", null, "S05D13", "S05D13", 6));
	       windows.add(new MoveWindow(190, 220, 0, null, "S05D13", "S05D13", "S05D13", "S05D13", "S05D13", 3));
	       
	       windows.add(new MoveWindow(260, 290, 0, "S05D14", "S05D14", "S05D14", "S05D14", null, "S05D14", 2));
	       windows.add(new MoveWindow(300, 330, 0, "S05D14", "S05D14", null, "S05D14", "S05D14", "S05D14", 5));
	       windows.add(new MoveWindow(340, 370, 0, null, "S05D10", "S05D10", "S05D10", "S05D10", "S05D10", 3));
	       windows.add(new MoveWindow(390, 420, 0, "S05D14", "S05D14", "S05D14", null, "S05D14", "S05D14", 6));
	       windows.add(new MoveWindow(440, 470, 0, "S05D14", "S05D14", "S05D14", "S05D14", null, "S05D14", 2));
	       
	       windows.add(new MoveWindow(500, 530, 0, "S05D2", "S05D2", "S05D2", null, "S05D2", "S05D2", 6));
	       windows.add(new MoveWindow(550, 580, 0, "S05D2", "S05D2", "S05D2", "S05D2", null, "S05D2", 2));
	       windows.add(new MoveWindow(610, 640, 0, "S05D2", "S05D2", "S05D2", "S05D2", null, "S05D2", 2));
	       
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S05_P2", "S05R", windows);
       }
       else {
	       // The S15 version starts with the same range but holds its null in the third slot with
	       // final value 5, where S05 uses the fourth slot with 6.
	       windows.add(new MoveWindow(30, 60, 0, "S15D8", "S15D8", null, "S15D8", "S15D8", "S15D8", 5));
	       
	       windows.add(new MoveWindow(90, 120, 0, "S15D13", "S15D13", "S15D13", null, "S15D13", "S15D13", 6));
	       windows.add(new MoveWindow(140, 170, 0, "S15D13", "S15D13", null, "S15D13", "S15D13", "S15D13", 5));
	       windows.add(new MoveWindow(190, 220, 0, null, "S15D13", "S15D13", "S15D13", "S15D13", "S15D13", 3));
	       
	       windows.add(new MoveWindow(260, 290, 0, "S15D14", "S15D14", "S15D14", "S15D14", null, "S15D14", 2));
	       windows.add(new MoveWindow(300, 330, 0, "S15D14", "S15D14", "S15D14", null, "S15D14", "S15D14", 6));
	       windows.add(new MoveWindow(340, 370, 0, null, "S15D10", "S15D10", "S15D10", "S15D10", "S15D10", 3));
	       windows.add(new MoveWindow(390, 420, 0, "S15D14", "S15D14", null, "S15D14", "S15D14", "S15D14", 5));
	       windows.add(new MoveWindow(440, 470, 0, "S15D14", "S15D14", "S15D14", "S15D14", null, "S15D14", 2));
	       
	       windows.add(new MoveWindow(500, 530, 0, "S15D2", "S15D2", null, "S15D2", "S15D2", "S15D2", 5));
	       windows.add(new MoveWindow(550, 580, 0, "S15D2", "S15D2", "S15D2", "S15D2", null, "S15D2", 2));
	       windows.add(new MoveWindow(610, 640, 0, "S15D2", "S15D2", "S15D2", "S15D2", null, "S15D2", 2));
	       
	       scene.InitWithMovie(GameScene.BEETHOVEN, "S15_P2", "S15R", windows);   
       }
       
       // Position 4, the last scene of this section.
       scenes.add(scene);
       
    	
    	return scenes;
    }
    


	/**
	 * Returns the scene at subIndex within the current section, or null while no section is
	 * active. In watch-movie mode it calls RemoveAllMoves on that scene on every call, so the
	 * scene is played with its moves removed whichever position subIndex selects.
	 */
	GameScene GetCurrentScene() {
		// activeScene is null before the first GetNextScene and after GetNextScene has run past
		// the last row.
		if (activeScene == null) {
			return null;
		}
		// subIndex is not checked here. After GoToScene with a position beyond the section's size,
		// this get throws IndexOutOfBoundsException.
		GameScene scene = activeScene.get(subIndex);
		// When only watching the movie, the player gets no moves
		if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie) {
			scene.RemoveAllMoves();
		}
		return scene;
	}
	/**
	 * Any flipped value other than 0 builds the S18 variant, so only flipped == 0 selects S08.
	 */
	public ArrayList<GameScene> GetDirectorsEnding(int flipped) {
		// One scene only, so there are no sub indices to keep in order and no getPickup test.
		// Building this section does not need gameSettings to be set.
		ArrayList<GameScene> ret = new ArrayList<GameScene>();
		
		GameScene scene = new GameScene();
		scene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
		
		ArrayList<MoveWindow> w = new ArrayList<MoveWindow>();
		if (flipped == 0) {
			// The S08 and S18 lists share the ranges 133 to 163 through 791 to 821. Where a row's
			// null is in the third slot with 5 in one variant, it is in the fourth slot with 6 in
			// the other.
			w.add(new MoveWindow(133, 163, 0, "S08D1", "S08D1", "S08D1", "S08D1", null, "S08D1", 2));
			w.add(new MoveWindow(206, 236, 0, "S08D1", "S08D1", "S08D1", null, "S08D1", "S08D1", 6));
			w.add(new MoveWindow(246, 276, 0, "S08D1", "S08D1", null, "S08D1", "S08D1", "S08D1", 5));
			w.add(new MoveWindow(286, 316, 0, "S08D2", "S08D2", null, "S08D2", "S08D2", "S08D2", 5));
			w.add(new MoveWindow(348, 378, 0, "S08D1", "S08D1", null, "S08D1", "S08D1", "S08D1", 5));
			w.add(new MoveWindow(388, 418, 0, "S08D1", "S08D1", "S08D1", null, "S08D1", "S08D1", 6));
			w.add(new MoveWindow(458, 488, 0, null, "S08D3", "S08D3", "S08D3", "S08D3", "S08D3", 3));
			w.add(new MoveWindow(503, 533, 0, "S08D1", null, "S08D1", "S08D1", "S08D1", "S08D1", 4));
			w.add(new MoveWindow(618, 648, 0, "S08D1", null, "S08D1", "S08D1", "S08D1", "S08D1", 4));
			w.add(new MoveWindow(658, 688, 0, "S08D1", "S08D1", "S08D1", null, "S08D1", "S08D1", 6));
			w.add(new MoveWindow(734, 764, 0, "S08D1", "S08D1", null, "S08D1", "S08D1", "S08D1", 5));
			w.add(new MoveWindow(791, 821, 0, "S08D4", "S08D4", "S08D4", "S08D4", null, "S08D4", 2));
			scene.InitWithMovie(GameScene.DIRECTORS_ENDING, "S08", "S08R", w);
		} else {
			w.add(new MoveWindow(133, 163, 0, "S18D1", "S18D1", "S18D1", "S18D1", null, "S18D1", 2));
			w.add(new MoveWindow(206, 236, 0, "S18D1", "S18D1", null, "S18D1", "S18D1", "S18D1", 5));
			w.add(new MoveWindow(246, 276, 0, "S18D1", "S18D1", "S18D1", null, "S18D1", "S18D1", 6));
			w.add(new MoveWindow(286, 316, 0, "S18D2", "S18D2", "S18D2", null, "S18D2", "S18D2", 6));
			w.add(new MoveWindow(348, 378, 0, "S18D1", "S18D1", "S18D1", null, "S18D1", "S18D1", 6));
			w.add(new MoveWindow(388, 418, 0, "S18D1", "S18D1", null, "S18D1", "S18D1", "S18D1", 5));
			w.add(new MoveWindow(458, 488, 0, null, "S18D3", "S18D3", "S18D3", "S18D3", "S18D3", 3));
			w.add(new MoveWindow(503, 533, 0, "S18D1", null, "S18D1", "S18D1", "S18D1", "S18D1", 4));
			w.add(new MoveWindow(618, 648, 0, "S18D1", null, "S18D1", "S18D1", "S18D1", "S18D1", 4));
			w.add(new MoveWindow(658, 688, 0, "S18D1", "S18D1", null, "S18D1", "S18D1", "S18D1", 5));
			w.add(new MoveWindow(734, 764, 0, "S18D1", "S18D1", "S18D1", null, "S18D1", "S18D1", 6));
			w.add(new MoveWindow(791, 821, 0, "S18D4", "S18D4", "S18D4", "S18D4", null, "S18D4", 2));
			scene.InitWithMovie(GameScene.DIRECTORS_ENDING, "S18", "S18R", w);
		}
		ret.add(scene);
		return ret;
	}


    /**
     * Builds five scenes: 0 entrance, 1 first pickup, 2 entrance2 continuation, 3 second pickup
     * and 4 entrance3 continuation. nType 0 selects the S04 movies and any other value the S14
     * movies. Items 6 and 7 are tested through gameSettings, so InitWithDifficulty must have set
     * it; a null field throws NullPointerException at the first getPickup.
     */
    public ArrayList<GameScene> GetEden(int nType)
    {
        ArrayList<GameScene> retArray = new ArrayList<GameScene>();

        GameScene entrance = new GameScene();
        entrance.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
        ArrayList<MoveWindow> entranceMoves = new ArrayList<>();
        if (nType == 0)
        {
            // Rows here are 30 wide and ten to forty apart until the later rows, which widen to 35
            // to 45. Two rows below are shorter: 511 to 530 abuts 480 to 510 and is only 19 wide.
            entranceMoves.add(new MoveWindow(80, 110, 0, "S04D1", "S04D1", "S04D1", null, "S04D1", "S04D1", 6));
            entranceMoves.add(new MoveWindow(150, 180, 0, "S04D1", "S04D1", null, "S04D1", "S04D1", "S04D1", 5));
            entranceMoves.add(new MoveWindow(220, 250, 0, "S04D2", "S04D2", null, "S04D2", "S04D2", "S04D2", 5));
            entranceMoves.add(new MoveWindow(280, 310, 0, "S04D3", "S04D3", "S04D3", null, "S04D3", "S04D3", 6));
            entranceMoves.add(new MoveWindow(330, 360, 0, null, "S04D3", "S04D3", "S04D3", "S04D3", "S04D3", 3));
            entranceMoves.add(new MoveWindow(395, 425, 0, "S04D3", "S04D3", null, "S04D3", "S04D3", "S04D3", 5));
            entranceMoves.add(new MoveWindow(445, 475, 0, null, "S04D2", "S04D2", "S04D2", "S04D2", "S04D2", 3));
            entranceMoves.add(new MoveWindow(480, 510, 0, "S04D3", "S04D3", "S04D3", null, "S04D3", "S04D3", 6));
            entranceMoves.add(new MoveWindow(511, 530, 0, "S04D3", "S04D3", "S04D3", null, "S04D3", "S04D3", 6));
            entranceMoves.add(new MoveWindow(536, 570, 0, "S04D4", "S04D4", null, "S04D4", "S04D4", "S04D4", 5));
            entranceMoves.add(new MoveWindow(620, 650, 0, "S04D5", "S04D5", "S04D5", null, "S04D5", "S04D5", 6));
            entranceMoves.add(new MoveWindow(680, 710, 0, "S04D5", "S04D5", null, "S04D5", "S04D5", "S04D5", 5));
            entranceMoves.add(new MoveWindow(730, 760, 0, "S04D5", "S04D5", null, "S04D5", "S04D5", "S04D5", 5));
            entranceMoves.add(new MoveWindow(761, 790, 0, "S04D5", "S04D5", null, "S04D5", "S04D5", "S04D5", 5));
            // Item 6 window, with two null names. While item 6 is missing, its alternate jumps to
            // sub index 1, the first pickup scene. Once the item is collected and the list
            // rebuilt, the row remains without an alternate.
            entranceMoves.add(new MoveWindow(802, 832, 0, "S04D7", "S04D7", null, "S04D7", null, "S04D7", 2));
            if (!gameSettings.getPickup(6))
            {
                // The alternate value is 5 here and 6 for the same window in the S14 list. Both
                // variants use sub index 1 and pickup 6.
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMove(5);
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMoveSubIndex(1);
                entranceMoves.get(entranceMoves.size()-1).SetPickup(6);
            }
            entranceMoves.add(new MoveWindow(845, 875, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(895, 925, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(955, 985, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1025, 1055, 0, null, "S04D6", "S04D7", "S04D7", "S04D7", "S04D7", 3));
            entranceMoves.add(new MoveWindow(1085, 1115, 0, "S04D7", "S04D6", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1135, 1165, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1195, 1225, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entranceMoves.add(new MoveWindow(1245, 1275, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1285, 1310, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            // Item 7 window. At 1311 to 1355 it is 44 wide where most rows are 30, and it abuts
            // 1285 to 1310. Its alternate targets sub index 3, the second pickup scene.
            entranceMoves.add(new MoveWindow(1311, 1355, 0, "S04D7", "S04D7", "S04D7", null, null, "S04D7", 2));
            if (!gameSettings.getPickup(7))
            {
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMove(6);
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMoveSubIndex(3);
                entranceMoves.get(entranceMoves.size()-1).SetPickup(7);
            }
            // entrance3 begins with this row moved from 1375 to 25, so it resumes right after the
            // item 7 window. The shift is 1350 for its first five rows and 1345 from the 1720 row
            // on.
            entranceMoves.add(new MoveWindow(1375, 1405, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entranceMoves.add(new MoveWindow(1425, 1455, 0, "S04D5", null, "S04D5", "S04D5", "S04D5", "S04D5", 4));
            entranceMoves.add(new MoveWindow(1470, 1500, 0, "S04D5", "S04D6", "S04D6", null, "S04D5", "S04D5", 6));
            entranceMoves.add(new MoveWindow(1520, 1555, 0, "S04D2", "S04D2", "S04D2", "S04D6", null, "S04D2", 2));
            entranceMoves.add(new MoveWindow(1575, 1605, 0, "S04D2", "S04D2", "S04D2", "S04D2", null, "S04D2", 2));
            // The gap from 1605 to 1720 is the widest in this list. After it the rows widen, for
            // example 1845 to 1885 is 40 wide, and several abut, such as 1935 ending one before
            // 1936.
            entranceMoves.add(new MoveWindow(1720, 1750, 0, "S04D8", "S04D8", "S04D8", null, "S04D8", "S04D8", 6));
            entranceMoves.add(new MoveWindow(1790, 1820, 0, "S04D9", "S04D9", "S04D9", null, "S04D9", "S04D9", 6));
            entranceMoves.add(new MoveWindow(1845, 1885, 0, "S04D10", "S04D10", null, "S04D10", "S04D10", "S04D10", 5));
            entranceMoves.add(new MoveWindow(1895, 1935, 0, "S04D11", "S04D11", null, "S04D11", "S04D11", "S04D11", 5));
            entranceMoves.add(new MoveWindow(1936, 1970, 0, "S04D11", "S04D11", "S04D11", "S04D11", null, "S04D11", 2));
            entranceMoves.add(new MoveWindow(1971, 2005, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entranceMoves.add(new MoveWindow(2006, 2035, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entranceMoves.add(new MoveWindow(2045, 2075, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entranceMoves.add(new MoveWindow(2076, 2120, 0, "S04D13", "S04D13", "S04D13", null, "S04D13", "S04D13", 6));
            entranceMoves.add(new MoveWindow(2140, 2180, 0, "S04D13", "S04D13", "S04D13", "S04D13", null, "S04D13", 2));
            entranceMoves.add(new MoveWindow(2181, 2215, 0, "S04D13", null, "S04D13", "S04D13", "S04D13", "S04D13", 4));
            entranceMoves.add(new MoveWindow(2235, 2275, 0, "S04D14", "S04D14", null, "S04D14", "S04D14", "S04D14", 5));
            entranceMoves.add(new MoveWindow(2276, 2320, 0, "S04D15", "S04D15", null, "S04D15", "S04D15", "S04D15", 5));
            entranceMoves.add(new MoveWindow(2321, 2360, 0, "S04D10", "S04D10", null, "S04D10", "S04D10", "S04D10", 5));
            entranceMoves.add(new MoveWindow(2361, 2405, 0, "S04D15", "S04D15", "S04D15", "S04D15", null, "S04D15", 2));
            // The movie is S04 and S04R is passed as the second name. The leading EDEN is the same
            // in all ten InitWithMovie calls.
            entrance.InitWithMovie(GameScene.EDEN, "S04", "S04R", entranceMoves);
        }
        else
        {
            // The S14 list uses the same ranges as S04. The alternate values are swapped: 6 for
            // item 6 and 5 for item 7, against 5 and 6 in S04.
            entranceMoves.add(new MoveWindow(80, 110, 0, "S14D1", "S14D1", null, "S14D1", "S14D1", "S14D1", 5));
            entranceMoves.add(new MoveWindow(150, 180, 0, "S14D1", "S14D1", "S14D1", null, "S14D1", "S14D1", 6));
            entranceMoves.add(new MoveWindow(220, 250, 0, "S14D2", "S14D2", "S14D2", null, "S14D2", "S14D2", 6));
            entranceMoves.add(new MoveWindow(280, 310, 0, "S14D3", "S14D3", null, "S14D3", "S14D3", "S14D3", 5));
            entranceMoves.add(new MoveWindow(330, 360, 0, null, "S14D3", "S14D3", "S14D3", "S14D3", "S14D3", 3));
            entranceMoves.add(new MoveWindow(395, 425, 0, "S14D3", "S14D3", "S14D3", null, "S14D3", "S14D3", 6));
            entranceMoves.add(new MoveWindow(445, 475, 0, null, "S14D2", "S14D2", "S14D2", "S14D2", "S14D2", 3));
            entranceMoves.add(new MoveWindow(480, 510, 0, "S14D3", "S14D3", null, "S14D3", "S14D3", "S14D3", 5));
            entranceMoves.add(new MoveWindow(511, 530, 0, "S14D3", "S14D3", null, "S14D3", "S14D3", "S14D3", 5));
            entranceMoves.add(new MoveWindow(536, 570, 0, "S14D4", "S14D4", "S14D4", null, "S14D4", "S14D4", 6));
            entranceMoves.add(new MoveWindow(620, 650, 0, "S14D5", "S14D5", null, "S14D5", "S14D5", "S14D5", 5));
            entranceMoves.add(new MoveWindow(680, 710, 0, "S14D5", "S14D5", "S14D5", null, "S14D5", "S14D5", 6));
            entranceMoves.add(new MoveWindow(730, 760, 0, "S14D5", "S14D5", "S14D5", null, "S14D5", "S14D5", 6));
            entranceMoves.add(new MoveWindow(761, 790, 0, "S14D5", "S14D5", "S14D5", null, "S14D5", "S14D5", 6));
            // The S14 item 6 window holds its two nulls in the fourth and fifth slots, where the
            // S04 row has them in the third and fifth.
            entranceMoves.add(new MoveWindow(802, 832, 0, "S14D7", "S14D7", "S14D7", null, null, "S14D7", 2));
            if (!gameSettings.getPickup(6))
            {
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMove(6);
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMoveSubIndex(1);
                entranceMoves.get(entranceMoves.size()-1).SetPickup(6);
            }
            entranceMoves.add(new MoveWindow(845, 875, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entranceMoves.add(new MoveWindow(895, 925, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entranceMoves.add(new MoveWindow(955, 985, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entranceMoves.add(new MoveWindow(1025, 1055, 0, null, "S14D6", "S14D7", "S14D7", "S14D7", "S14D7", 3));
            entranceMoves.add(new MoveWindow(1085, 1115, 0, "S14D7", "S14D6", "S14D7", "S14D7", null, "S14D7", 2));
            entranceMoves.add(new MoveWindow(1135, 1165, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entranceMoves.add(new MoveWindow(1195, 1225, 0, "S14D7", "S14D7", null, "S14D7", "S14D7", "S14D7", 5));
            entranceMoves.add(new MoveWindow(1245, 1275, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entranceMoves.add(new MoveWindow(1285, 1310, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            // The S14 item 7 window holds its nulls in the third and fifth slots, where the S04
            // row has them in the fourth and fifth. The range 1311 to 1355 is the same.
            entranceMoves.add(new MoveWindow(1311, 1355, 0, "S14D7", "S14D7", null, "S14D7", null, "S14D7", 2));
            if (!gameSettings.getPickup(7))
            {
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMove(5);
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMoveSubIndex(3);
                entranceMoves.get(entranceMoves.size()-1).SetPickup(7);
            }
            entranceMoves.add(new MoveWindow(1375, 1405, 0, "S14D7", "S14D7", null, "S14D7", "S14D7", "S14D7", 5));
            entranceMoves.add(new MoveWindow(1425, 1455, 0, "S14D5", null, "S14D5", "S14D5", "S14D5", "S14D5", 4));
            entranceMoves.add(new MoveWindow(1470, 1500, 0, "S14D5", "S14D6", null, "S14D6", "S14D5", "S14D5", 5));
            entranceMoves.add(new MoveWindow(1520, 1555, 0, "S14D2", "S14D2", "S14D6", "S14D2", null, "S14D2", 2));
            entranceMoves.add(new MoveWindow(1575, 1605, 0, "S14D2", "S14D2", "S14D2", "S14D2", null, "S14D2", 2));
            entranceMoves.add(new MoveWindow(1720, 1750, 0, "S14D8", "S14D8", null, "S14D8", "S14D8", "S14D8", 5));
            entranceMoves.add(new MoveWindow(1790, 1820, 0, "S14D9", "S14D9", null, "S14D9", "S14D9", "S14D9", 5));
            entranceMoves.add(new MoveWindow(1845, 1885, 0, "S14D10", "S14D10", "S14D10", null, "S14D10", "S14D10", 6));
            entranceMoves.add(new MoveWindow(1895, 1935, 0, "S14D11", "S14D11", "S14D11", null, "S14D11", "S14D11", 6));
            entranceMoves.add(new MoveWindow(1936, 1970, 0, "S14D11", "S14D11", "S14D11", "S14D11", null, "S14D11", 2));
            entranceMoves.add(new MoveWindow(1971, 2005, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entranceMoves.add(new MoveWindow(2006, 2035, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entranceMoves.add(new MoveWindow(2045, 2075, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entranceMoves.add(new MoveWindow(2076, 2120, 0, "S14D13", "S14D13", null, "S14D13", "S14D13", "S14D13", 5));
            entranceMoves.add(new MoveWindow(2140, 2180, 0, "S14D13", "S14D13", "S14D13", "S14D13", null, "S14D13", 2));
            entranceMoves.add(new MoveWindow(2181, 2215, 0, "S14D13", null, "S14D13", "S14D13", "S14D13", "S14D13", 4));
            entranceMoves.add(new MoveWindow(2235, 2275, 0, "S14D14", "S14D14", "S14D14", null, "S14D14", "S14D14", 6));
            entranceMoves.add(new MoveWindow(2276, 2320, 0, "S14D15", "S14D15", "S14D15", null, "S14D15", "S14D15", 6));
            entranceMoves.add(new MoveWindow(2321, 2360, 0, "S14D10", "S14D10", "S14D10", null, "S14D10", "S14D10", 6));
            entranceMoves.add(new MoveWindow(2361, 2405, 0, "S14D15", "S14D15", "S14D15", "S14D15", null, "S14D15", 2));
            entrance.InitWithMovie(GameScene.EDEN, "S14", "S14R", entranceMoves);
        }
        // Position 0, the main scene of this section.
        retArray.add(entrance);

        // manual scene one
        GameScene manSceneOne = new GameScene();
        // The first pickup scene has one 0 to 999 window with all names null and final value 7.
        // Its alternate sends play on to sub index 2, entrance2.
        ArrayList<MoveWindow> allDead = new ArrayList<>();
        if (nType == 0)
        {
            allDead.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead.get(allDead.size()-1).SetAlternateMove(1);
            allDead.get(allDead.size()-1).SetAlternateMoveSubIndex(2);
            manSceneOne.isItemPickup = true;
            manSceneOne.InitWithMovie(GameScene.EDEN, "S04AL1", "S04R", allDead);
        }
        else
        {
            allDead.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead.get(allDead.size()-1).SetAlternateMove(1);
            allDead.get(allDead.size()-1).SetAlternateMoveSubIndex(2);
            manSceneOne.isItemPickup = true;
            manSceneOne.InitWithMovie(GameScene.EDEN, "S14AL1", "S14R", allDead);
        }
        // Position 1, the target of the item 6 alternate.
        retArray.add(manSceneOne);

        // entrance 2
        GameScene entrance2 = new GameScene();
        // entrance2 resumes at the row after the item 6 window: main 845 becomes 25 here, a shift
        // of 820 kept to the last row (2361 becomes 1541). The item 7 window moves from 1311 to
        // 1355 down to 491 to 535.
        ArrayList<MoveWindow> entrance2Moves = new ArrayList<>();
        if (nType == 0)
        {
            entrance2Moves.add(new MoveWindow(25, 55, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(75, 105, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(135, 165, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(205, 235, 0, null, "S04D6", "S04D7", "S04D7", "S04D7", "S04D7", 3));
            entrance2Moves.add(new MoveWindow(265, 295, 0, "S04D7", "S04D6", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(315, 345, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(375, 405, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entrance2Moves.add(new MoveWindow(425, 455, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(465, 490, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entrance2Moves.add(new MoveWindow(491, 535, 0, "S04D7", "S04D7", "S04D7", null, null, "S04D7", 2));
            // Item 7 is tested again here because play arrives at entrance2 from the item 6
            // detour, before reaching the item 7 window of the main list.
            if (!gameSettings.getPickup(7))
            {
                entrance2Moves.get(entrance2Moves.size()-1).SetAlternateMove(6);
                entrance2Moves.get(entrance2Moves.size()-1).SetAlternateMoveSubIndex(3);
                entrance2Moves.get(entrance2Moves.size()-1).SetPickup(7);
            }
            entrance2Moves.add(new MoveWindow(555, 585, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entrance2Moves.add(new MoveWindow(605, 635, 0, "S04D5", null, "S04D5", "S04D5", "S04D5", "S04D5", 4));
            entrance2Moves.add(new MoveWindow(650, 680, 0, "S04D5", "S04D6", "S04D6", null, "S04D5", "S04D5", 6));
            entrance2Moves.add(new MoveWindow(700, 735, 0, "S04D2", "S04D2", "S04D2", "S04D6", null, "S04D2", 2));
            entrance2Moves.add(new MoveWindow(755, 785, 0, "S04D2", "S04D2", "S04D2", "S04D2", null, "S04D2", 2));
            entrance2Moves.add(new MoveWindow(900, 930, 0, "S04D8", "S04D8", "S04D8", null, "S04D8", "S04D8", 6));
            entrance2Moves.add(new MoveWindow(970, 1000, 0, "S04D9", "S04D9", "S04D9", null, "S04D9", "S04D9", 6));
            entrance2Moves.add(new MoveWindow(1025, 1065, 0, "S04D10", "S04D10", null, "S04D10", "S04D10", "S04D10", 5));
            entrance2Moves.add(new MoveWindow(1075, 1115, 0, "S04D11", "S04D11", null, "S04D11", "S04D11", "S04D11", 5));
            entrance2Moves.add(new MoveWindow(1116, 1150, 0, "S04D11", "S04D11", "S04D11", "S04D11", null, "S04D11", 2));
            entrance2Moves.add(new MoveWindow(1151, 1185, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entrance2Moves.add(new MoveWindow(1186, 1215, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entrance2Moves.add(new MoveWindow(1225, 1255, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entrance2Moves.add(new MoveWindow(1256, 1300, 0, "S04D13", "S04D13", "S04D13", null, "S04D13", "S04D13", 6));
            entrance2Moves.add(new MoveWindow(1320, 1360, 0, "S04D13", "S04D13", "S04D13", "S04D13", null, "S04D13", 2));
            entrance2Moves.add(new MoveWindow(1361, 1395, 0, "S04D13", null, "S04D13", "S04D13", "S04D13", "S04D13", 4));
            entrance2Moves.add(new MoveWindow(1415, 1455, 0, "S04D14", "S04D14", null, "S04D14", "S04D14", "S04D14", 5));
            entrance2Moves.add(new MoveWindow(1456, 1500, 0, "S04D15", "S04D15", null, "S04D15", "S04D15", "S04D15", 5));
            entrance2Moves.add(new MoveWindow(1501, 1540, 0, "S04D10", "S04D10", null, "S04D10", "S04D10", "S04D10", 5));
            entrance2Moves.add(new MoveWindow(1541, 1585, 0, "S04D15", "S04D15", "S04D15", "S04D15", null, "S04D15", 2));
            entrance2.InitWithMovie(GameScene.EDEN, "S04_P1", "S04R", entrance2Moves);
        }
        else
        {
            // The S14 continuation keeps the S04 ranges and the same 820 shift from the S14 main
            // list. Its item 7 row again has nulls in the third and fifth slots.
            entrance2Moves.add(new MoveWindow(25, 55, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(75, 105, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(135, 165, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(205, 235, 0, null, "S14D6", "S14D7", "S14D7", "S14D7", "S14D7", 3));
            entrance2Moves.add(new MoveWindow(265, 295, 0, "S14D7", "S14D6", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(315, 345, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(375, 405, 0, "S14D7", "S14D7", null, "S14D7", "S14D7", "S14D7", 5));
            entrance2Moves.add(new MoveWindow(425, 455, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(465, 490, 0, "S14D7", "S14D7", "S14D7", "S14D7", null, "S14D7", 2));
            entrance2Moves.add(new MoveWindow(491, 535, 0, "S14D7", "S14D7", null, "S14D7", null, "S14D7", 2));
            if (!gameSettings.getPickup(7))
            {
                entrance2Moves.get(entrance2Moves.size()-1).SetAlternateMove(5);
                entrance2Moves.get(entrance2Moves.size()-1).SetAlternateMoveSubIndex(3);
                entrance2Moves.get(entrance2Moves.size()-1).SetPickup(7);
            }
            entrance2Moves.add(new MoveWindow(555, 585, 0, "S14D7", "S14D7", null, "S14D7", "S14D7", "S14D7", 5));
            entrance2Moves.add(new MoveWindow(605, 635, 0, "S14D5", null, "S14D5", "S14D5", "S14D5", "S14D5", 4));
            entrance2Moves.add(new MoveWindow(650, 680, 0, "S14D5", "S14D6", null, "S14D6", "S14D5", "S14D5", 5));
            entrance2Moves.add(new MoveWindow(700, 735, 0, "S14D2", "S14D2", "S14D2", "S14D6", null, "S14D2", 2));
            entrance2Moves.add(new MoveWindow(755, 785, 0, "S14D2", "S14D2", "S14D2", "S14D2", null, "S14D2", 2));
            entrance2Moves.add(new MoveWindow(900, 930, 0, "S14D8", "S14D8", null, "S14D8", "S14D8", "S14D8", 5));
            entrance2Moves.add(new MoveWindow(970, 1000, 0, "S14D9", "S14D9", null, "S14D9", "S14D9", "S14D9", 5));
            entrance2Moves.add(new MoveWindow(1025, 1065, 0, "S14D10", "S14D10", "S14D10", null, "S14D10", "S14D10", 6));
            entrance2Moves.add(new MoveWindow(1075, 1115, 0, "S14D11", "S14D11", "S14D11", null, "S14D11", "S14D11", 6));
            entrance2Moves.add(new MoveWindow(1116, 1150, 0, "S14D11", "S14D11", "S14D11", "S14D11", null, "S14D11", 2));
            entrance2Moves.add(new MoveWindow(1151, 1185, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entrance2Moves.add(new MoveWindow(1186, 1215, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entrance2Moves.add(new MoveWindow(1225, 1255, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entrance2Moves.add(new MoveWindow(1256, 1300, 0, "S14D13", "S14D13", null, "S14D13", "S14D13", "S14D13", 5));
            entrance2Moves.add(new MoveWindow(1320, 1360, 0, "S14D13", "S14D13", "S14D13", "S14D13", null, "S14D13", 2));
            entrance2Moves.add(new MoveWindow(1361, 1395, 0, "S14D13", null, "S14D13", "S14D13", "S14D13", "S14D13", 4));
            entrance2Moves.add(new MoveWindow(1415, 1455, 0, "S14D14", "S14D14", "S14D14", null, "S14D14", "S14D14", 6));
            entrance2Moves.add(new MoveWindow(1456, 1500, 0, "S14D15", "S14D15", "S14D15", null, "S14D15", "S14D15", 6));
            entrance2Moves.add(new MoveWindow(1501, 1540, 0, "S14D10", "S14D10", "S14D10", null, "S14D10", "S14D10", 6));
            entrance2Moves.add(new MoveWindow(1541, 1585, 0, "S14D15", "S14D15", "S14D15", "S14D15", null, "S14D15", 2));
            entrance2.InitWithMovie(GameScene.EDEN, "S14_P1", "S14R", entrance2Moves);
        }
        retArray.add(entrance2);

        GameScene manSceneTwo = new GameScene();
        // The second pickup scene has the same single all-null window. Its alternate leads to sub
        // index 4, entrance3.
        ArrayList<MoveWindow> allDead2 = new ArrayList<>();
        if (nType == 0)
        {
            allDead2.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead2.get(allDead2.size()-1).SetAlternateMove(1);
            allDead2.get(allDead2.size()-1).SetAlternateMoveSubIndex(4);
            manSceneTwo.isItemPickup = true;
            manSceneTwo.InitWithMovie(GameScene.EDEN, "S04AL2", "S04R", allDead2);
        }
        else
        {
            allDead2.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead2.get(allDead2.size()-1).SetAlternateMove(1);
            allDead2.get(allDead2.size()-1).SetAlternateMoveSubIndex(4);
            manSceneTwo.isItemPickup = true;
            manSceneTwo.InitWithMovie(GameScene.EDEN, "S14AL2", "S14R", allDead2);
        }
        // Position 3, reached from both item 7 windows.
        retArray.add(manSceneTwo);

        // entrance 3
        GameScene entrance3 = new GameScene();
        // entrance3 resumes at the row after the item 7 window, with main 1375 becoming 25. The
        // first five rows are shifted by 1350 and the rest by 1345, for example main 1720 becomes
        // 375. No pickup test remains in this list.
        ArrayList<MoveWindow> entrance3Moves = new ArrayList<>();
        if (nType == 0)
        {
            entrance3Moves.add(new MoveWindow(25, 55, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entrance3Moves.add(new MoveWindow(75, 105, 0, "S04D5", null, "S04D5", "S04D5", "S04D5", "S04D5", 4));
            entrance3Moves.add(new MoveWindow(120, 150, 0, "S04D5", "S04D6", "S04D6", null, "S04D5", "S04D5", 6));
            entrance3Moves.add(new MoveWindow(170, 205, 0, "S04D2", "S04D2", "S04D2", "S04D6", null, "S04D2", 2));
            entrance3Moves.add(new MoveWindow(225, 255, 0, "S04D2", "S04D2", "S04D2", "S04D2", null, "S04D2", 2));
            entrance3Moves.add(new MoveWindow(375, 405, 0, "S04D8", "S04D8", "S04D8", null, "S04D8", "S04D8", 6));
            entrance3Moves.add(new MoveWindow(445, 475, 0, "S04D9", "S04D9", "S04D9", null, "S04D9", "S04D9", 6));
            entrance3Moves.add(new MoveWindow(500, 540, 0, "S04D10", "S04D10", null, "S04D10", "S04D10", "S04D10", 5));
            entrance3Moves.add(new MoveWindow(550, 590, 0, "S04D11", "S04D11", null, "S04D11", "S04D11", "S04D11", 5));
            entrance3Moves.add(new MoveWindow(591, 625, 0, "S04D11", "S04D11", "S04D11", "S04D11", null, "S04D11", 2));
            entrance3Moves.add(new MoveWindow(626, 660, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entrance3Moves.add(new MoveWindow(661, 690, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entrance3Moves.add(new MoveWindow(700, 730, 0, "S04D12", "S04D12", "S04D12", null, "S04D12", "S04D12", 6));
            entrance3Moves.add(new MoveWindow(731, 775, 0, "S04D13", "S04D13", "S04D13", null, "S04D13", "S04D13", 6));
            entrance3Moves.add(new MoveWindow(795, 835, 0, "S04D13", "S04D13", "S04D13", "S04D13", null, "S04D13", 2));
            entrance3Moves.add(new MoveWindow(836, 870, 0, "S04D13", null, "S04D13", "S04D13", "S04D13", "S04D13", 4));
            entrance3Moves.add(new MoveWindow(890, 930, 0, "S04D14", "S04D14", null, "S04D14", "S04D14", "S04D14", 5));
            entrance3Moves.add(new MoveWindow(931, 975, 0, "S04D15", "S04D15", null, "S04D15", "S04D15", "S04D15", 5));
            entrance3Moves.add(new MoveWindow(976, 1015, 0, "S04D10", "S04D10", null, "S04D10", "S04D10", "S04D10", 5));
            entrance3Moves.add(new MoveWindow(1016, 1060, 0, "S04D15", "S04D15", "S04D15", "S04D15", null, "S04D15", 2));
            entrance3.InitWithMovie(GameScene.EDEN, "S04_P2", "S04R", entrance3Moves);
        }
        else
        {
            // The S14 entrance3 list uses the same ranges as S04 and mirrors the
            // third-versus-fourth slot nulls, for example 25 to 55 has its null in the third slot
            // with 5 here and in the fourth slot with 6 in S04.
            entrance3Moves.add(new MoveWindow(25, 55, 0, "S14D7", "S14D7", null, "S14D7", "S14D7", "S14D7", 5));
            entrance3Moves.add(new MoveWindow(75, 105, 0, "S14D5", null, "S14D5", "S14D5", "S14D5", "S14D5", 4));
            entrance3Moves.add(new MoveWindow(120, 150, 0, "S14D5", "S14D6", null, "S14D6", "S14D5", "S14D5", 5));
            entrance3Moves.add(new MoveWindow(170, 205, 0, "S14D2", "S14D2", "S14D2", "S14D6", null, "S14D2", 2));
            entrance3Moves.add(new MoveWindow(225, 255, 0, "S14D2", "S14D2", "S14D2", "S14D2", null, "S14D2", 2));
            entrance3Moves.add(new MoveWindow(375, 405, 0, "S14D8", "S14D8", null, "S14D8", "S14D8", "S14D8", 5));
            entrance3Moves.add(new MoveWindow(445, 475, 0, "S14D9", "S14D9", null, "S14D9", "S14D9", "S14D9", 5));
            entrance3Moves.add(new MoveWindow(500, 540, 0, "S14D10", "S14D10", "S14D10", null, "S14D10", "S14D10", 6));
            entrance3Moves.add(new MoveWindow(550, 590, 0, "S14D11", "S14D11", "S14D11", null, "S14D11", "S14D11", 6));
            entrance3Moves.add(new MoveWindow(591, 625, 0, "S14D11", "S14D11", "S14D11", "S14D11", null, "S14D11", 2));
            entrance3Moves.add(new MoveWindow(626, 660, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entrance3Moves.add(new MoveWindow(661, 690, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entrance3Moves.add(new MoveWindow(700, 730, 0, "S14D12", "S14D12", null, "S14D12", "S14D12", "S14D12", 5));
            entrance3Moves.add(new MoveWindow(731, 775, 0, "S14D13", "S14D13", null, "S14D13", "S14D13", "S14D13", 5));
            entrance3Moves.add(new MoveWindow(795, 835, 0, "S14D13", "S14D13", "S14D13", "S14D13", null, "S14D13", 2));
            entrance3Moves.add(new MoveWindow(836, 870, 0, "S14D13", null, "S14D13", "S14D13", "S14D13", "S14D13", 4));
            entrance3Moves.add(new MoveWindow(890, 930, 0, "S14D14", "S14D14", "S14D14", null, "S14D14", "S14D14", 6));
            entrance3Moves.add(new MoveWindow(931, 975, 0, "S14D15", "S14D15", "S14D15", null, "S14D15", "S14D15", 6));
            entrance3Moves.add(new MoveWindow(976, 1015, 0, "S14D10", "S14D10", "S14D10", null, "S14D10", "S14D10", 6));
            entrance3Moves.add(new MoveWindow(1016, 1060, 0, "S14D15", "S14D15", "S14D15", "S14D15", null, "S14D15", 2));
            entrance3.InitWithMovie(GameScene.EDEN, "S14_P2", "S14R", entrance3Moves);
        }
        // Position 4, the last scene of this section.
        retArray.add(entrance3);

        return retArray;
    }


    /**
     * Builds seven scenes at the positions given by the trailing index comments: the main scene,
     * two pickup scenes each followed by its continuation, and two scenes with no windows whose
     * movie names end in localeString. Items 10 and 11 are tested on gameSettings, so
     * InitWithDifficulty must run first. localeString should be set by then as well, because it is
     * copied into the two names when this method runs.
     */
    public ArrayList<GameScene> GetEgypt(int alternate)
    {
        // Builds the Egypt scenes; alternate selects the S06 or the S16 movie set.
        ArrayList<GameScene> res = new ArrayList<>();
        GameScene gs_m = new GameScene();
        gs_m.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
        ArrayList<MoveWindow> mwList_m = new ArrayList<>();
        if(alternate == 0)
        {
            // S06 and S16 share every range. Rows differ mainly in whether the null sits in the
            // third or the fourth slot, with final value 5 or 6. At the item 11 window the
            // alternate is 6 here and 5 in S16.
            mwList_m.add(new MoveWindow(80, 110, 0,         "S06D1",  "S06D1",   "S06D1", null, "S06D1", "S06D1", 6));
            mwList_m.add(new MoveWindow(140, 170, 0, "S06D1", "S06D1", null, "S06D1", "S06D1", "S06D1", 5));
            mwList_m.add(new MoveWindow(190, 220, 0, "S06D1", "S06D1", null, "S06D1", "S06D1", "S06D1", 5));
            mwList_m.add(new MoveWindow(270, 300, 0, "S06D2", "S06D2", null, "S06D2", "S06D2", "S06D2", 5));
            mwList_m.add(new MoveWindow(310, 340, 0, "S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwList_m.add(new MoveWindow(350, 380, 0, "S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwList_m.add(new MoveWindow(410, 440, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            // 441 to 480 and 481 to 520 are 39 wide and abut each other and the 410 to 440 row, so
            // together they cover 410 through 520 without gaps.
            mwList_m.add(new MoveWindow(441, 480, 0, "S06D3", "S06D3", "S06D3", "S06D3", null, "S06D3", 2));
            mwList_m.add(new MoveWindow(481, 520, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            mwList_m.add(new MoveWindow(530, 560, 0, "S06D4", "S06D4", "S06D4", "S06D4", null, "S06D4", 2));
                mwList_m.add(new MoveWindow(570, 600, 0, "S06D4", "S06D4", "S06D4", null, "S06D4", "S06D4", 6));
            mwList_m.add(new MoveWindow(610, 640, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            mwList_m.add(new MoveWindow(670, 700, 0, "S06D4", "S06D4", "S06D4", null, "S06D4", "S06D4", 6));
            mwList_m.add(new MoveWindow(710, 740, 0, "S06D3", "S06D3", "S06D3", "S06D3", null, "S06D3", 2));
            mwList_m.add(new MoveWindow(770, 800, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            // Item 10 window, whose two null names are in the first and fourth slots here. The S16
            // row at this range has its nulls in the first and third slots but the same alternate
            // 3 and sub index 1.
            mwList_m.add(new MoveWindow(835, 865, 0, null, "S06D3", "S06D3", null, "S06D3", "S06D3", 6));

            // While the item is not yet collected, this window offers the alternate pickup move.
            if(!gameSettings.getPickup(10)) {
                // Sub index 1 is tre01, the first pickup scene, at index 1 of res.
                mwList_m.get(mwList_m.size() - 1).SetAlternateMove(3);
                mwList_m.get(mwList_m.size() - 1).SetAlternateMoveSubIndex(1);
                mwList_m.get(mwList_m.size() - 1).SetPickup(10);
            }
            mwList_m.add(new MoveWindow(880, 910, 0, "S06D5", "S06D5", "S06D5", "S06D5", null, "S06D5", 2));
            mwList_m.add(new MoveWindow(920, 950, 0, "S06D5", "S06D5", "S06D5", "S06D5", null, "S06D5", 2));
            mwList_m.add(new MoveWindow(1000, 1030, 0,"S06D6", "S06D6", "S06D6", "S06D6", null, "S06D6", 2));
            mwList_m.add(new MoveWindow(1040, 1070, 0,"S06D4", "S06D4", "S06D4", null, "S06D4", "S06D4", 6));
            mwList_m.add(new MoveWindow(1100, 1130, 0,"S06D6", "S06D6", "S06D6", "S06D6", null, "S06D6", 2));
            mwList_m.add(new MoveWindow(1150, 1180, 0,"S06D6", "S06D6", "S06D6", "S06D6", null, "S06D6", 2));
            mwList_m.add(new MoveWindow(1200, 1230, 0,"S06D7", null, "S06D7", "S06D7", "S06D7", "S06D7", 4));
            mwList_m.add(new MoveWindow(1260, 1290, 0,"S06D7", "S06D7", null, "S06D7", "S06D7", "S06D7", 5));
            mwList_m.add(new MoveWindow(1300, 1330, 0,"S06D7", null, "S06D7", "S06D7", "S06D7", "S06D7", 4));
            mwList_m.add(new MoveWindow(1360, 1390, 0,"S06D7", "S06D7", "S06D7", null, "S06D7", "S06D7", 6));
            mwList_m.add(new MoveWindow(1410, 1440, 0,"S06D6", "S06D6", "S06D6", "S06D6", null, "S06D6", 2));
            mwList_m.add(new MoveWindow(1470, 1500, 0,"S06D6", "S06D6", null, "S06D6", "S06D6", "S06D6", 5));
            mwList_m.add(new MoveWindow(1510, 1540, 0,"S06D8", "S06D8", "S06D8", null, "S06D8", "S06D8", 6));
            mwList_m.add(new MoveWindow(1560, 1590, 0,"S06D8", "S06D8", "S06D8", "S06D8", null, "S06D8", 2));
            mwList_m.add(new MoveWindow(1610, 1640, 0,"S06D9", "S06D9", "S06D9", "S06D9", null, "S06D9", 2));
            mwList_m.add(new MoveWindow(1660, 1690, 0,"S06D9", "S06D9", null, "S06D9", "S06D9", "S06D9", 5));
            // Item 11 window, 1722 to 1752. The alternate is 6 here and 5 in S16, both with sub
            // index 3, which is tre02.
            mwList_m.add(new MoveWindow(1722, 1752, 0,"S06D10", "S06D10", "S06D10", null, null, "S06D10", 2));
            if(!gameSettings.getPickup(11)) {
                mwList_m.get(mwList_m.size() - 1).SetAlternateMove(6);
                mwList_m.get(mwList_m.size() - 1).SetAlternateMoveSubIndex(3);
                mwList_m.get(mwList_m.size() - 1).SetPickup(11);
            }
            mwList_m.add(new MoveWindow(1770, 1800, 0,"S06D9", "S06D9", "S06D9", null, "S06D9", "S06D9", 6));
            mwList_m.add(new MoveWindow(1830, 1860, 0,"S06D10", "S06D10", "S06D10", "S06D10", null, "S06D10", 2));
            mwList_m.add(new MoveWindow(1880, 1910, 0,"S06D10", "S06D10", "S06D10", "S06D10", null, "S06D10", 2));
            mwList_m.add(new MoveWindow(1930, 1960, 0,null, "S06D10", "S06D10", "S06D10", "S06D10", "S06D10", 3));
            mwList_m.add(new MoveWindow(1980, 2010, 0,"S06D10", "S06D10", null, "S06D10", "S06D10", "S06D10", 5));
            mwList_m.add(new MoveWindow(2040, 2070, 0,"S06D10", "S06D10", "S06D10", "S06D10", null, "S06D10", 2));
            mwList_m.add(new MoveWindow(2080, 2110, 0,"S06D2", null, "S06D2", "S06D2", "S06D2", "S06D2", 4));
            mwList_m.add(new MoveWindow(2130, 2160, 0,"S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwList_m.add(new MoveWindow(2170, 2200, 0,"S06D2", "S06D2", null, "S06D2", "S06D2", "S06D2", 5));
            mwList_m.add(new MoveWindow(2260, 2290, 0,"S06D11", "S06D11", "S06D11", "S06D11", null, "S06D11", 2));
            mwList_m.add(new MoveWindow(2310, 2340, 0,"S06D11", "S06D11", "S06D11", "S06D11", null, "S06D11", 2));
            mwList_m.add(new MoveWindow(2370, 2400, 0,"S06D12", "S06D12", null, "S06D12", "S06D12", "S06D12", 5));
            mwList_m.add(new MoveWindow(2422, 2452, 0,"S06D12", "S06D12", "S06D12", null, "S06D12", "S06D12", 6));
            mwList_m.add(new MoveWindow(2470, 2500, 0,null, "S06D12", "S06D12", "S06D12", "S06D12", "S06D12", 3));
            mwList_m.add(new MoveWindow(2532, 2562, 0,"S06D13", "S06D13", "S06D13", "S06D13", null, "S06D13", 2));
            mwList_m.add(new MoveWindow(2580, 2610, 0,"S06D13", "S06D13", "S06D13", null, "S06D13", "S06D13", 6));
            mwList_m.add(new MoveWindow(2630, 2660, 0,"S06D13", "S06D13", "S06D13", "S06D13", null, "S06D13", 2));
            gs_m.InitWithMovie(GameScene.EGYPT, "S06", "S06R", mwList_m);
        } else {
            // The S16 main list. Its first row has the null in the third slot with 5, where S06
            // has the fourth slot with 6, and the same pattern runs through most rows.
            mwList_m.add(new MoveWindow(80, 110, 0,         "S16D1",  "S16D1",   null, "S16D1", "S16D1", "S16D1", 5));
            mwList_m.add(new MoveWindow(140, 170, 0, "S16D1", "S16D1", "S16D1", null, "S16D1", "S16D1", 6));
            mwList_m.add(new MoveWindow(190, 220, 0, "S16D1", "S16D1", "S16D1", null, "S16D1", "S16D1", 6));
            mwList_m.add(new MoveWindow(270, 300, 0, "S16D2", "S16D2", "S16D2", null, "S16D2", "S16D2", 6));
            mwList_m.add(new MoveWindow(310, 340, 0, "S16D2", "S16D2", null, "S16D2", "S16D2", "S16D2", 5));
            mwList_m.add(new MoveWindow(350, 380, 0, "S16D2", "S16D2", null, "S16D2", "S16D2", "S16D2", 5));
            mwList_m.add(new MoveWindow(410, 440, 0, "S16D3", "S16D3", null, "S16D3", "S16D3", "S16D3", 5));
            mwList_m.add(new MoveWindow(441, 480, 0, "S16D3", "S16D3", "S16D3", "S16D3", null, "S16D3", 2));
            mwList_m.add(new MoveWindow(481, 520, 0, "S16D3", "S16D3", null, "S16D3", "S16D3", "S16D3", 5));
            mwList_m.add(new MoveWindow(530, 560, 0, "S16D4", "S16D4", "S16D4", "S16D4", null, "S16D4", 2));
            mwList_m.add(new MoveWindow(570, 600, 0, "S16D4", "S16D4", null, "S16D4", "S16D4", "S16D4", 5));
            mwList_m.add(new MoveWindow(610, 640, 0, "S16D3", "S16D3", null, "S16D3", "S16D3", "S16D3", 5));
            mwList_m.add(new MoveWindow(670, 700, 0, "S16D4", "S16D4", null, "S16D4", "S16D4", "S16D4", 5));
            mwList_m.add(new MoveWindow(710, 740, 0, "S16D3", "S16D3", "S16D3", "S16D3", null, "S16D3", 2));
            mwList_m.add(new MoveWindow(770, 800, 0, "S16D3", "S16D3", null, "S16D3", "S16D3", "S16D3", 5));
            mwList_m.add(new MoveWindow(835, 865, 0, null, "S16D3", null, "S16D3", "S16D3", "S16D3", 5));

            if(!gameSettings.getPickup(10)) {
                mwList_m.get(mwList_m.size() - 1).SetAlternateMove(3);
                mwList_m.get(mwList_m.size() - 1).SetAlternateMoveSubIndex(1);
                mwList_m.get(mwList_m.size() - 1).SetPickup(10);
            }
            mwList_m.add(new MoveWindow(880, 910, 0, "S16D5", "S16D5", "S16D5", "S16D5", null, "S16D5", 2));
            mwList_m.add(new MoveWindow(920, 950, 0, "S16D5", "S16D5", "S16D5", "S16D5", null, "S16D5", 2));
            mwList_m.add(new MoveWindow(1000, 1030, 0,"S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwList_m.add(new MoveWindow(1040, 1070, 0,"S16D4", "S16D4", null, "S16D4", "S16D4", "S16D4", 5));
            mwList_m.add(new MoveWindow(1100, 1130, 0,"S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwList_m.add(new MoveWindow(1150, 1180, 0,"S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwList_m.add(new MoveWindow(1200, 1230, 0,"S16D7", null, "S16D7", "S16D7", "S16D7", "S16D7", 4));
            mwList_m.add(new MoveWindow(1260, 1290, 0,"S16D7", "S16D7", "S16D7", null, "S16D7", "S16D7", 6));
            mwList_m.add(new MoveWindow(1300, 1330, 0,"S16D7", null, "S16D7", "S16D7", "S16D7", "S16D7", 4));
            mwList_m.add(new MoveWindow(1360, 1390, 0,"S16D7", "S16D7", null, "S16D7", "S16D7", "S16D7", 5));
            mwList_m.add(new MoveWindow(1410, 1440, 0,"S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwList_m.add(new MoveWindow(1470, 1500, 0,"S16D6", "S16D6", "S16D6", null, "S16D6", "S16D6", 6));
            mwList_m.add(new MoveWindow(1510, 1540, 0,"S16D8", "S16D8", null, "S16D8", "S16D8", "S16D8", 5));
            mwList_m.add(new MoveWindow(1560, 1590, 0,"S16D8", "S16D8", "S16D8", "S16D8", null, "S16D8", 2));
            mwList_m.add(new MoveWindow(1610, 1640, 0,"S16D9", "S16D9", "S16D9", "S16D9", null, "S16D9", 2));
            mwList_m.add(new MoveWindow(1660, 1690, 0,"S16D9", "S16D9", "S16D9", null, "S16D9", "S16D9", 6));
            // The S16 item 11 row holds its nulls in the third and fifth slots, where the S06 row
            // has them in the fourth and fifth.
            mwList_m.add(new MoveWindow(1722, 1752, 0,"S16D10", "S16D10", null, "S16D10", null, "S16D10", 2));
            if(!gameSettings.getPickup(11)) {
                mwList_m.get(mwList_m.size() - 1).SetAlternateMove(5);
                mwList_m.get(mwList_m.size() - 1).SetAlternateMoveSubIndex(3);
                mwList_m.get(mwList_m.size() - 1).SetPickup(11);
            }
            mwList_m.add(new MoveWindow(1770, 1800, 0,"S16D9", "S16D9", null, "S16D9", "S16D9", "S16D9", 5));
            mwList_m.add(new MoveWindow(1830, 1860, 0,"S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwList_m.add(new MoveWindow(1880, 1910, 0,"S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwList_m.add(new MoveWindow(1930, 1960, 0,null, "S16D10", "S16D10", "S16D10", "S16D10", "S16D10", 3));
            mwList_m.add(new MoveWindow(1980, 2010, 0,"S16D10", "S16D10", "S16D10", null, "S16D10", "S16D10", 6));
            mwList_m.add(new MoveWindow(2040, 2070, 0,"S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwList_m.add(new MoveWindow(2080, 2110, 0,"S16D2", null, "S16D2", "S16D2", "S16D2", "S16D2", 4));
            mwList_m.add(new MoveWindow(2130, 2160, 0,"S16D2", "S16D2", null, "S16D2", "S16D2", "S16D2", 5));
            mwList_m.add(new MoveWindow(2170, 2200, 0,"S16D2", "S16D2", "S16D2", null, "S16D2", "S16D2", 6));
            mwList_m.add(new MoveWindow(2260, 2290, 0,"S16D11", "S16D11", "S16D11", "S16D11", null, "S16D11", 2));
            mwList_m.add(new MoveWindow(2310, 2340, 0,"S16D11", "S16D11", "S16D11", "S16D11", null, "S16D11", 2));
            mwList_m.add(new MoveWindow(2370, 2400, 0,"S16D12", "S16D12", "S16D12", null, "S16D12", "S16D12", 6));
            mwList_m.add(new MoveWindow(2422, 2452, 0,"S16D12", "S16D12", null, "S16D12", "S16D12", "S16D12", 5));
            mwList_m.add(new MoveWindow(2470, 2500, 0,null, "S16D12", "S16D12", "S16D12", "S16D12", "S16D12", 3));
            mwList_m.add(new MoveWindow(2532, 2562, 0,"S16D13", "S16D13", "S16D13", "S16D13", null, "S16D13", 2));
            mwList_m.add(new MoveWindow(2580, 2610, 0,"S16D13", "S16D13", null, "S16D13", "S16D13", "S16D13", 5));
            mwList_m.add(new MoveWindow(2630, 2660, 0,"S16D13", "S16D13", "S16D13", "S16D13", null, "S16D13", 2));
            gs_m.InitWithMovie(GameScene.EGYPT, "S16", "S16R", mwList_m);
        }
        // The trailing comments give each scene's index in res, and the sub indices set in this
        // method must match them: 1 and 3 for the pickups, 2 and 4 for the continuations.
        res.add(gs_m); //0

        GameScene tre01 = new GameScene();
        // The first pickup scene has one 0 to 999 window with all names null. Its alternate with
        // sub index 2 leads to gsP1.
        ArrayList<MoveWindow> mwTre01 = new ArrayList<>();
        if(alternate == 0) {
            mwTre01.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre01.get(mwTre01.size() - 1).SetAlternateMove(1);
            mwTre01.get(mwTre01.size() - 1).SetAlternateMoveSubIndex(2);
            tre01.isItemPickup = true;
            tre01.InitWithMovie(GameScene.EGYPT, "S06AL1", "S06R", mwTre01);
        } else {
            mwTre01.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre01.get(mwTre01.size() - 1).SetAlternateMove(1);
            mwTre01.get(mwTre01.size() - 1).SetAlternateMoveSubIndex(2);
            tre01.isItemPickup = true;
            tre01.InitWithMovie(GameScene.EGYPT, "S16AL1", "S16R", mwTre01);
        }
        res.add(tre01); //1

        GameScene gsP1 = new GameScene();
        // gsP1 repeats the main rows from 880 on, each moved down by 850: main 1722 to 1752
        // becomes 872 to 902, and 2630 to 2660 becomes 1780 to 1810. It keeps the item 11 test.
        ArrayList<MoveWindow> mwListP1 = new ArrayList<>();
        if(alternate == 0)
        {
            mwListP1.add(new MoveWindow(30, 60, 0,  "S06D5",  "S06D5",   "S06D5",   "S06D5",   null, "S06D5", 2));
            mwListP1.add(new MoveWindow(70, 100, 0, "S06D5", "S06D5", "S06D5","S06D5", null,     "S06D5", 2));
            mwListP1.add(new MoveWindow(150, 180, 0, "S06D6", "S06D6", "S06D6",  "S06D6", null,     "S06D6", 2));
            mwListP1.add(new MoveWindow(190, 220, 0, "S06D4", "S06D4", "S06D4",  null, "S06D4",     "S06D4", 6));
            mwListP1.add(new MoveWindow(250, 280, 0, "S06D6", "S06D6", "S06D6",   "S06D6", null,    "S06D6", 2));
            mwListP1.add(new MoveWindow(300, 330, 0, "S06D6", "S06D6", "S06D6",   "S06D6", null,    "S06D6", 2));
            mwListP1.add(new MoveWindow(350, 380, 0, "S06D7", null, "S06D7",   "S06D7", "S06D7",    "S06D7", 4));
            mwListP1.add(new MoveWindow(410, 440, 0, "S06D7", "S06D7", null, "S06D7", "S06D7",     "S06D7", 5));
            mwListP1.add(new MoveWindow(450, 480, 0, "S06D7", null, "S06D7",   "S06D7", "S06D7",    "S06D7", 4));
            mwListP1.add(new MoveWindow(510, 540, 0, "S06D7", "S06D7", "S06D7", null, "S06D7",     "S06D7", 6));
            mwListP1.add(new MoveWindow(560, 590, 0, "S06D6", "S06D6", "S06D6",   "S06D6", null,    "S06D6", 2));
            mwListP1.add(new MoveWindow(620, 650, 0, "S06D6",  "S06D6",  null, "S06D6", "S06D6",    "S06D6", 5));
            mwListP1.add(new MoveWindow(660, 690, 0, "S06D8",  "S06D8",  "S06D8", null, "S06D8",    "S06D8", 6));
            mwListP1.add(new MoveWindow(710, 740, 0, "S06D8",  "S06D8",  "S06D8", "S06D8", null,    "S06D8", 2));
            mwListP1.add(new MoveWindow(760, 790, 0, "S06D9",  "S06D9",  "S06D9", "S06D9", null,    "S06D9", 2));
            mwListP1.add(new MoveWindow(810, 840, 0, "S06D9",  "S06D9",  null, "S06D9", "S06D9",    "S06D9", 5));
            mwListP1.add(new MoveWindow(872, 902, 0, "S06D10",  "S06D10", "S06D10", null, null,    "S06D10", 2));
            // Item 11 may still be missing when play reaches gsP1, since the main list's item 11
            // window comes after the item 10 branch point. The same alternate is therefore offered
            // here.
            if(!gameSettings.getPickup(11)) {
                mwListP1.get(mwListP1.size() - 1).SetAlternateMove(6);
                mwListP1.get(mwListP1.size() - 1).SetAlternateMoveSubIndex(3);
                mwListP1.get(mwListP1.size() - 1).SetPickup(11);
            }
            mwListP1.add(new MoveWindow(920, 950, 0, "S06D9",  "S06D9",  "S06D9", null, "S06D9",  "S06D9", 6));
            mwListP1.add(new MoveWindow(980, 1010, 0, "S06D10", "S06D10", "S06D10",  "S06D10", null, "S06D10", 2));
            mwListP1.add(new MoveWindow(1030, 1060, 0, "S06D10", "S06D10", "S06D10", "S06D10", null,  "S06D10", 2));
            mwListP1.add(new MoveWindow(1080, 1110, 0, null, "S06D10",  "S06D10", "S06D10",  "S06D10",    "S06D10", 3));
            mwListP1.add(new MoveWindow(1130, 1160, 0, "S06D10", "S06D10", null,  "S06D10", "S06D10", "S06D10", 5));
            mwListP1.add(new MoveWindow(1190, 1220, 0, "S06D10", "S06D10", "S06D10", "S06D10", null,  "S06D10", 2));
            mwListP1.add(new MoveWindow(1230, 1260, 0, "S06D2", null, "S06D2", "S06D2", "S06D2", "S06D2", 4));
            mwListP1.add(new MoveWindow(1280, 1310, 0, "S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwListP1.add(new MoveWindow(1320, 1350, 0, "S06D2", "S06D2", null, "S06D2", "S06D2", "S06D2", 5));
            mwListP1.add(new MoveWindow(1410, 1440, 0, "S06D11", "S06D11", "S06D11",  "S06D11", null, "S06D11", 2));
            mwListP1.add(new MoveWindow(1460, 1490, 0, "S06D11", "S06D11", "S06D11", "S06D11", null,  "S06D11", 2));
            mwListP1.add(new MoveWindow(1520, 1550, 0, "S06D12", "S06D12", null,  "S06D12", "S06D12", "S06D12", 5));
            mwListP1.add(new MoveWindow(1572, 1602, 0, "S06D12", "S06D12", "S06D12", null, "S06D12",  "S06D12", 6));
            mwListP1.add(new MoveWindow(1620, 1650, 0, null, "S06D12", "S06D12", "S06D12",  "S06D12",    "S06D12", 3));
            mwListP1.add(new MoveWindow(1682, 1712, 0, "S06D13", "S06D13", "S06D13", "S06D13", null,  "S06D13", 2));
            mwListP1.add(new MoveWindow(1730, 1760, 0, "S06D13", "S06D13", "S06D13", null,  "S06D13", "S06D13", 6));
            mwListP1.add(new MoveWindow(1780, 1810, 0, "S06D13", "S06D13", "S06D13", "S06D13",  null, "S06D13", 2));
            gsP1.InitWithMovie(GameScene.EGYPT, "S06_P1", "S06R", mwListP1);
        } else {
            // The S16 version of gsP1 keeps the 850 shift from the S16 main list. Its item 11
            // alternate is 5, matching the S16 main list.
            mwListP1.add(new MoveWindow(30, 60, 0, "S16D5", "S16D5", "S16D5", "S16D5", null, "S16D5", 2));
            mwListP1.add(new MoveWindow(70, 100, 0, "S16D5", "S16D5", "S16D5", "S16D5", null, "S16D5", 2));
            mwListP1.add(new MoveWindow(150, 180, 0, "S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwListP1.add(new MoveWindow(190, 220, 0, "S16D4", "S16D4", null, "S16D4", "S16D4", "S16D4", 5));
            mwListP1.add(new MoveWindow(250, 280, 0, "S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwListP1.add(new MoveWindow(300, 330, 0, "S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwListP1.add(new MoveWindow(350, 380, 0, "S16D7", null, "S16D7", "S16D7", "S16D7", "S16D7", 4));
            mwListP1.add(new MoveWindow(410, 440, 0, "S16D7", "S16D7", "S16D7", null, "S16D7", "S16D7", 6));
            mwListP1.add(new MoveWindow(450, 480, 0, "S16D7", null, "S16D7", "S16D7", "S16D7", "S16D7", 4));
            mwListP1.add(new MoveWindow(510, 540, 0, "S16D7", "S16D7", null, "S16D7", "S16D7", "S16D7", 5));
            mwListP1.add(new MoveWindow(560, 590, 0, "S16D6", "S16D6", "S16D6", "S16D6", null, "S16D6", 2));
            mwListP1.add(new MoveWindow(620, 650, 0, "S16D6", "S16D6", "S16D6", null, "S16D6", "S16D6", 6));
            mwListP1.add(new MoveWindow(660, 690, 0, "S16D8", "S16D8", null, "S16D8", "S16D8", "S16D8", 5));
            mwListP1.add(new MoveWindow(710, 740, 0, "S16D8", "S16D8", "S16D8", "S16D8", null, "S16D8", 2));
            mwListP1.add(new MoveWindow(760, 790, 0, "S16D9", "S16D9", "S16D9", "S16D9", null, "S16D9", 2));
            mwListP1.add(new MoveWindow(810, 840, 0, "S16D9", "S16D9", "S16D9", null, "S16D9", "S16D9", 6));
            mwListP1.add(new MoveWindow(872, 902, 0, "S16D10", "S16D10", null, "S16D10", null, "S16D10", 2));
            if(!gameSettings.getPickup(11)) {
                mwListP1.get(mwListP1.size() - 1).SetAlternateMove(5);
                mwListP1.get(mwListP1.size() - 1).SetAlternateMoveSubIndex(3);
                mwListP1.get(mwListP1.size() - 1).SetPickup(11);
            }
            mwListP1.add(new MoveWindow(920, 950, 0, "S16D9", "S16D9", null, "S16D9", "S16D9", "S16D9", 5));
            mwListP1.add(new MoveWindow(980, 1010, 0, "S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwListP1.add(new MoveWindow(1030, 1060, 0, "S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwListP1.add(new MoveWindow(1080, 1110, 0, null, "S16D10", "S16D10", "S16D10", "S16D10", "S16D10", 3));
            mwListP1.add(new MoveWindow(1130, 1160, 0, "S16D10", "S16D10", "S16D10", null, "S16D10", "S16D10", 6));
            mwListP1.add(new MoveWindow(1190, 1220, 0, "S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwListP1.add(new MoveWindow(1230, 1260, 0, "S16D2", null, "S16D2", "S16D2", "S16D2", "S16D2", 4));
            mwListP1.add(new MoveWindow(1280, 1310, 0, "S16D2", "S16D2", null, "S16D2", "S16D2", "S16D2", 5));
            mwListP1.add(new MoveWindow(1320, 1350, 0, "S16D2", "S16D2", "S16D2", null, "S16D2", "S16D2", 6));
            mwListP1.add(new MoveWindow(1410, 1440, 0, "S16D11", "S16D11", "S16D11", "S16D11", null, "S16D11", 2));
            mwListP1.add(new MoveWindow(1460, 1490, 0, "S16D11", "S16D11", "S16D11", "S16D11", null, "S16D11", 2));
            mwListP1.add(new MoveWindow(1520, 1550, 0, "S16D12", "S16D12", "S16D12", null, "S16D12", "S16D12", 6));
            mwListP1.add(new MoveWindow(1572, 1602, 0, "S16D12", "S16D12", null, "S16D12", "S16D12", "S16D12", 5));
            mwListP1.add(new MoveWindow(1620, 1650, 0, null, "S16D12", "S16D12", "S16D12", "S16D12", "S16D12", 3));
            mwListP1.add(new MoveWindow(1682, 1712, 0, "S16D13", "S16D13", "S16D13", "S16D13", null, "S16D13", 2));
            mwListP1.add(new MoveWindow(1730, 1760, 0, "S16D13", "S16D13", null, "S16D13", "S16D13", "S16D13", 5));
            mwListP1.add(new MoveWindow(1780, 1810, 0, "S16D13", "S16D13", "S16D13", "S16D13", null, "S16D13", 2));
            gsP1.InitWithMovie(GameScene.EGYPT, "S16_P1", "S16R", mwListP1);
        }
        res.add(gsP1); //2

        GameScene tre02 = new GameScene();
        // The second pickup scene; its alternate with sub index 4 leads to gsP2.
        ArrayList<MoveWindow> mwTre02 = new ArrayList<>();
        if(alternate == 0) {
            mwTre02.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre02.get(mwTre02.size() - 1).SetAlternateMove(1);
            mwTre02.get(mwTre02.size() - 1).SetAlternateMoveSubIndex(4);
            tre02.isItemPickup = true;
            tre02.InitWithMovie(GameScene.EGYPT, "S06AL2", "S06R", mwTre02);
        } else {
            mwTre02.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre02.get(mwTre02.size() - 1).SetAlternateMove(1);
            mwTre02.get(mwTre02.size() - 1).SetAlternateMoveSubIndex(4);
            tre02.isItemPickup = true;
            tre02.InitWithMovie(GameScene.EGYPT, "S16AL2", "S16R", mwTre02);
        }
        res.add(tre02); //3

        GameScene gsP2 = new GameScene();
        // gsP2 repeats the main rows from 1770 on, moved down by 1740 (main 2630 to 2660 becomes
        // 890 to 920). No pickup remains to test.
        ArrayList<MoveWindow> mwListP2 = new ArrayList<>();

        if(alternate == 0) {
            mwListP2.add(new MoveWindow(30, 60, 0, "S06D9", "S06D9", "S06D9", null, "S06D9", "S06D9", 6));
            mwListP2.add(new MoveWindow(90, 120, 0, "S06D10", "S06D10", "S06D10", "S06D10", null, "S06D10", 2));
            mwListP2.add(new MoveWindow(140, 170, 0, "S06D10", "S06D10", "S06D10", "S06D10", null, "S06D10", 2));
            mwListP2.add(new MoveWindow(190, 220, 0, null, "S06D10", "S06D10", "S06D10", "S06D10", "S06D10", 3));
            mwListP2.add(new MoveWindow(240, 270, 0, "S06D10", "S06D10", null, "S06D10", "S06D10", "S06D10", 5));
            mwListP2.add(new MoveWindow(300, 330, 0, "S06D10", "S06D10", "S06D10", "S06D10", null, "S06D10", 2));
            mwListP2.add(new MoveWindow(340, 370, 0, "S06D2", null, "S06D2", "S06D2", "S06D2", "S06D2", 4));
            mwListP2.add(new MoveWindow(390, 420, 0, "S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwListP2.add(new MoveWindow(430, 460, 0, "S06D2", "S06D2", null, "S06D2", "S06D2", "S06D2", 5));
            mwListP2.add(new MoveWindow(520, 550, 0, "S06D11", "S06D11", "S06D11", "S06D11", null, "S06D11", 2));
            mwListP2.add(new MoveWindow(570, 600, 0, "S06D11", "S06D11", "S06D11", "S06D11", null, "S06D11", 2));
            mwListP2.add(new MoveWindow(630, 660, 0, "S06D12", "S06D12", null, "S06D12", "S06D12", "S06D12", 5));
            mwListP2.add(new MoveWindow(682, 712, 0, "S06D12", "S06D12", "S06D12", null, "S06D12", "S06D12", 6));
            mwListP2.add(new MoveWindow(730, 760, 0, null, "S06D12", "S06D12", "S06D12", "S06D12", "S06D12", 3));
            mwListP2.add(new MoveWindow(792, 822, 0, "S06D13", "S06D13", "S06D13", "S06D13", null, "S06D13", 2));
            mwListP2.add(new MoveWindow(840, 870, 0, "S06D13", "S06D13", "S06D13", null, "S06D13", "S06D13", 6));
            mwListP2.add(new MoveWindow(890, 920, 0, "S06D13", "S06D13", "S06D13", "S06D13", null, "S06D13", 2));
            gsP2.InitWithMovie(GameScene.EGYPT, "S06_P2", "S06R", mwListP2);
        } else {
            // The S16 gsP2 uses the same ranges, with the null in the third slot and 5 where S06
            // has the fourth slot and 6.
            mwListP2.add(new MoveWindow(30, 60, 0, "S16D9", "S16D9", null, "S16D9", "S16D9", "S16D9", 5));
            mwListP2.add(new MoveWindow(90, 120, 0, "S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwListP2.add(new MoveWindow(140, 170, 0, "S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwListP2.add(new MoveWindow(190, 220, 0, null, "S16D10", "S16D10", "S16D10", "S16D10", "S16D10", 3));
            mwListP2.add(new MoveWindow(240, 270, 0, "S16D10", "S16D10", "S16D10", null, "S16D10", "S16D10", 6));
            mwListP2.add(new MoveWindow(300, 330, 0, "S16D10", "S16D10", "S16D10", "S16D10", null, "S16D10", 2));
            mwListP2.add(new MoveWindow(340, 370, 0, "S16D2", null, "S16D2", "S16D2", "S16D2", "S16D2", 4));
            mwListP2.add(new MoveWindow(390, 420, 0, "S16D2", "S16D2", null, "S16D2", "S16D2", "S16D2", 5));
            mwListP2.add(new MoveWindow(430, 460, 0, "S16D2", "S16D2", "S16D2", null, "S16D2", "S16D2", 6));
            mwListP2.add(new MoveWindow(520, 550, 0, "S16D11", "S16D11", "S16D11", "S16D11", null, "S16D11", 2));
            mwListP2.add(new MoveWindow(570, 600, 0, "S16D11", "S16D11", "S16D11", "S16D11", null, "S16D11", 2));
            mwListP2.add(new MoveWindow(630, 660, 0, "S16D12", "S16D12", "S16D12", null, "S16D12", "S16D12", 6));
            mwListP2.add(new MoveWindow(682, 712, 0, "S16D12", "S16D12", null, "S16D12", "S16D12", "S16D12", 5));
            mwListP2.add(new MoveWindow(730, 760, 0, null, "S16D12", "S16D12", "S16D12", "S16D12", "S16D12", 3));
            mwListP2.add(new MoveWindow(792, 822, 0, "S16D13", "S16D13", "S16D13", "S16D13", null, "S16D13", 2));
            mwListP2.add(new MoveWindow(840, 870, 0, "S16D13", "S16D13", null, "S16D13", "S16D13", "S16D13", 5));
            mwListP2.add(new MoveWindow(890, 920, 0, "S16D13", "S16D13", "S16D13", "S16D13", null, "S16D13", 2));
            gsP2.InitWithMovie(GameScene.EGYPT, "S16_P2", "S16R", mwListP2);
        }
        res.add(gsP2); //4

        // A scene with an empty window list. Its movie name is built from localeString, for
        // example Missed Treasure FR after setLocale(LOCALE_FR). Both variants pass S06R as the
        // second name.
        GameScene missedScene = new GameScene();
        ArrayList<MoveWindow> missedMoves = new ArrayList<>();
        missedScene.InitWithMovie(GameScene.EGYPT, "Missed Treasure " + localeString, "S06R", missedMoves);
        res.add(missedScene); //5

        // The same as the scene above with Again in the name. No alternate in this method points
        // at index 5 or 6, so these scenes are reachable by position, for example GoToScene(5, 6),
        // where row 5 is Egypt outside tutorial mode.
        GameScene missedAgainScene = new GameScene();
        ArrayList<MoveWindow> missedAgainMoves = new ArrayList<>();
        missedAgainScene.InitWithMovie(GameScene.EGYPT, "Missed Treasure Again " + localeString, "S06R", missedAgainMoves);
        res.add(missedAgainScene); //6

        // Seven entries are returned, indices 0 through 6.
        return res;
    }



    /**
     * One scene for the S09 movie, with no variant parameter and no pickups, so building it never
     * reads gameSettings. CompleteCurrentScene treats completing a scene whose movie name is S09
     * as finishing the game.
     */
    public ArrayList<GameScene> GetFinalScene() {
        ArrayList<GameScene> sceneArray = new ArrayList<GameScene>();
        GameScene scene = new GameScene();
        scene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);

        ArrayList<MoveWindow> moves = new ArrayList<MoveWindow>();
        // The first window runs from -5 to 5, so its range includes 0. Like the pickup scenes'
        // windows it has no names and final value 7, but no alternate is set on it.
        moves.add(new MoveWindow(-5, 5, 0, null, null, null, null, null, null, 7));
        // The remaining rows use only the names S09D1 to S09D4. Some gaps are wide, such as 1130
        // to 1285 before the first S09D3 row.
        moves.add(new MoveWindow(120, 150, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));
        moves.add(new MoveWindow(200, 230, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));
        moves.add(new MoveWindow(280, 310, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));
        moves.add(new MoveWindow(405, 435, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));

        moves.add(new MoveWindow(480, 510, 0, "S09D2", "S09D2", "S09D2", null, "S09D2", "S09D2", 6));

        moves.add(new MoveWindow(540, 570, 0, "S09D2", "S09D2", null, "S09D2", "S09D2", "S09D2", 5));
        moves.add(new MoveWindow(620, 650, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));
        moves.add(new MoveWindow(670, 700, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));

        moves.add(new MoveWindow(730, 760, 0, "S09D2", "S09D2", "S09D2", null, "S09D2", "S09D2", 6));

        moves.add(new MoveWindow(790, 820, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));
        moves.add(new MoveWindow(850, 880, 0, "S09D1", "S09D1", "S09D1", "S09D1", null, "S09D1", 2));

        moves.add(new MoveWindow(900, 930, 0, null, "S09D2", "S09D2", "S09D2", "S09D2", "S09D2", 3));

        moves.add(new MoveWindow(1015, 1045, 0, "S09D2", null, "S09D2", "S09D2", "S09D2", "S09D2", 4));

        moves.add(new MoveWindow(1100, 1130, 0, "S09D2", "S09D2", "S09D2", null, "S09D2", "S09D2", 6));

        moves.add(new MoveWindow(1285, 1315, 0, "S09D3", "S09D3", "S09D3", null, "S09D3", "S09D3", 6));
        moves.add(new MoveWindow(1325, 1355, 0, "S09D3", "S09D3", "S09D3", null, "S09D3", "S09D3", 6));

        moves.add(new MoveWindow(1365, 1395, 0, "S09D4", "S09D4", "S09D4", null, "S09D4", "S09D4", 6));
        moves.add(new MoveWindow(1405, 1435, 0, "S09D4", "S09D4", "S09D4", "S09D4", null, "S09D4", 2));

        moves.add(new MoveWindow(1495, 1525, 0, "S09D4", "S09D4", "S09D4", null, "S09D4", "S09D4", 6));

        // The scene type is FINAL_SCENE and the movie name is S09, the name CompleteCurrentScene
        // checks for.
        scene.InitWithMovie(GameScene.FINAL_SCENE, "S09", "S09R", moves);

        sceneArray.add(scene);

        return sceneArray;
    }

    /**
     * Restarts at the first section by setting sceneIndex to -1 and subIndex to 0, then letting
     * GetNextScene move to row 0. sceneCount is not reset. Example: on a fresh object this returns
     * the home scene, or the tutorial scene in tutorial mode, with sceneIndex 0 and sceneCount 1.
     */
    GameScene GetFirstScene() {
        subIndex = 0 ;
        sceneIndex = -1 ;

        return GetNextScene();
    }

    /**
     * Moves to the next row of sceneList and returns its first scene, or null once sceneIndex
     * passes the last row. Each call adds 1 to both sceneIndex and sceneCount and resets subIndex
     * to 0 before looking. Example: in Original mode there are eight rows, so after GetFirstScene
     * the seventh GetNextScene reaches the final scene and the eighth, with sceneIndex 8, returns
     * null.
     */
    GameScene GetNextScene() {

        GameScene gs = null ;
        sceneIndex ++ ;
        sceneCount ++ ;
        subIndex = 0 ;
        // Cleared first so that running past the last row leaves activeScene null. GetCurrentScene
        // then returns null instead of the previous section's scene.
        activeScene = null ;

        // GetUnplayedSceneInRow returns a row's first list, which each builder creates non-null,
        // so this loop ends after one pass while a row exists. sceneList must already be built by
        // InitWithDifficulty, or sceneList.size() throws NullPointerException.
        while( activeScene == null && sceneIndex < sceneList.size() ) {
            activeScene = GetUnplayedSceneInRow(sceneIndex);
        }

        if( activeScene != null ) {

            // The main scene at position 0 carries the play order for the whole section, even when
            // a later position is shown.
            GameScene s = activeScene.get(0);

            // Set only while still 0, so a scene reached again keeps the number from its first
            // visit. SetNextFailedScene compares these numbers to pick the earliest unfinished
            // section.
            if (s.playSequence == 0)
                s.playSequence = sceneCount;

            // subIndex was just set to 0, so this is the same scene as s.
            gs = activeScene.get(subIndex);

            // In watch-movie mode the scene handed back has its moves removed. GetCurrentScene
            // repeats this for whichever position it returns.
            if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie)
                gs.RemoveAllMoves();
        }

        // null when no row remained.
        return gs ;
    }

    /**
     * One scene for the original ending: which 0 selects S07 and any other value S17. There are no
     * pickups, and gameSettings is not read.
     */
    public ArrayList<GameScene> GetOriginalEnding( int which ) {

        ArrayList<GameScene> sceneArray = new ArrayList<>();
        GameScene scene = new GameScene();

        scene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);

        ArrayList<MoveWindow> moves = new ArrayList<>();

        if( which == 0 ) {

            // The S07 and S17 lists share every range, and each null stays in the same slot in
            // both. The S17 rows swap the final values 5 and 6: the 215 to 245 row has its null in
            // the third slot with 5 here and 6 in S17.
            moves.add(new MoveWindow(135, 165, 0, "S07D1", "S07D1", "S07D1", "S07D1", null, "S07D1", 2));

            moves.add(new MoveWindow(215, 245, 0, "S07D1", "S07D1", null, "S07D1", "S07D1", "S07D1",  5));
            moves.add(new MoveWindow(255, 285, 0, "S07D1", "S07D1", "S07D1", null, "S07D1", "S07D1",  6));

            moves.add(new MoveWindow(295, 325, 0, "S07D2", "S07D2", "S07D2", null, "S07D2", "S07D2",  6));

            moves.add(new MoveWindow(365, 395, 0, "S07D3", "S07D3", "S07D3", null, "S07D3", "S07D3",  6));

            moves.add(new MoveWindow(405, 435, 0, "S07D3", "S07D3", null, "S07D3", "S07D3", "S07D3",  5));
            moves.add(new MoveWindow(455, 485, 0, "S07D3", "S07D3", "S07D3", null, "S07D3", "S07D3",  6));

            moves.add(new MoveWindow(492, 522, 0, "S07D3", null, "S07D3", "S07D3", "S07D3", "S07D3",  4));

            moves.add(new MoveWindow(535, 565, 0, "S07D3", "S07D3", "S07D3", null, "S07D3", "S07D3",  6));

            moves.add(new MoveWindow(595, 625, 0, "S07D3", null, "S07D3", "S07D3", "S07D3", "S07D3",  4));

            moves.add(new MoveWindow(655, 685, 0, "S07D4", "S07D4", null, "S07D4", "S07D4", "S07D4",  5));
            moves.add(new MoveWindow(695, 725, 0, "S07D4", "S07D4", "S07D4", "S07D4", null, "S07D4",  2));
            moves.add(new MoveWindow(740, 770, 0, null, "S07D4", "S07D4", "S07D4", "S07D4", "S07D4",  3));

            moves.add(new MoveWindow(775, 805, 0, "S07D4", "S07D4", "S07D4", null, "S07D4", "S07D4",  6));
            moves.add(new MoveWindow(835, 865, 0, "S07D4", "S07D4", null, "S07D4", "S07D4", "S07D4",  5));

            moves.add(new MoveWindow(895, 925, 0, "S07D4", "S07D4", null, "S07D4", "S07D4", "S07D4",  5));
            moves.add(new MoveWindow(955, 985, 0, null, "S07D3", "S07D3", "S07D3", "S07D3", "S07D3",  3));

            moves.add(new MoveWindow(1055, 1085, 0, "S07D5", null, "S07D5", "S07D5", "S07D5", "S07D5",  4));

            moves.add(new MoveWindow(1095, 1125, 0, "S07D6", "S07D6", null, "S07D6", "S07D6", "S07D6",  5));
            moves.add(new MoveWindow(1135, 1165, 0, "S07D5", "S07D5", "S07D5", null, "S07D5", "S07D5",  6));

            moves.add(new MoveWindow(1175, 1205, 0, "S07D5", "S07D5", null, "S07D5", "S07D5", "S07D5",  5));
            moves.add(new MoveWindow(1235, 1265, 0, "S07D5", "S07D5", "S07D5", null, "S07D5", "S07D5",  6));

            moves.add(new MoveWindow(1277, 1307, 0, "S07D5", "S07D5", null, "S07D5", "S07D5", "S07D5",  5));
            moves.add(new MoveWindow(1315, 1345, 0, "S07D5", "S07D5", "S07D5", null, "S07D5", "S07D5",  6));

            moves.add(new MoveWindow(1367, 1397, 0, "S07D6", "S07D6", null, "S07D6", "S07D6", "S07D6",  5));
            moves.add(new MoveWindow(1415, 1445, 0, "S07D6", "S07D6", "S07D6", "S07D6", null, "S07D6",  2));

            moves.add(new MoveWindow(1485, 1515, 0, "S07D6", "S07D6", null, "S07D6", "S07D6", "S07D6",  5));
            moves.add(new MoveWindow(1540, 1570, 0, "S07D6", "S07D6", "S07D6", null, "S07D6", "S07D6",  6));

            moves.add(new MoveWindow(1595, 1625, 0, "S07D7", "S07D7", "S07D7", "S07D7", null, "S07D7",  2));

            scene.InitWithMovie(GameScene.ORIGINAL_ENDING, "S07", "S07R", moves);

        } else {

        // This first S17 row is identical to the S07 one apart from the names, with its null in
        // the fifth slot and final value 2.
        moves.add(new MoveWindow(135, 165, 0, "S17D1", "S17D1", "S17D1", "S17D1", null, "S17D1", 2));

            moves.add(new MoveWindow(215, 245, 0, "S17D1", "S17D1", null, "S17D1", "S17D1", "S17D1", 6));
            moves.add(new MoveWindow(255, 285, 0, "S17D1", "S17D1", "S17D1", null, "S17D1", "S17D1", 5));

            moves.add(new MoveWindow(295, 325, 0, "S17D2", "S17D2", "S17D2", null, "S17D2", "S17D2", 5));

            moves.add(new MoveWindow(365, 395, 0, "S17D3", "S17D3", "S17D3", null, "S17D3", "S17D3", 5));

            moves.add(new MoveWindow(405, 435, 0, "S17D3", "S17D3", null, "S17D3", "S17D3", "S17D3", 6));
            moves.add(new MoveWindow(455, 485, 0, "S17D3", "S17D3", "S17D3", null, "S17D3", "S17D3", 5));

            moves.add(new MoveWindow(492, 522, 0, "S17D3", null, "S17D3", "S17D3", "S17D3", "S17D3", 4));

            moves.add(new MoveWindow(535, 565, 0, "S17D3", "S17D3", "S17D3", null, "S17D3", "S17D3", 5));

            moves.add(new MoveWindow(595, 625, 0, "S17D3", null, "S17D3", "S17D3", "S17D3", "S17D3", 4));

            moves.add(new MoveWindow(655, 685, 0, "S17D4", "S17D4", null, "S17D4", "S17D4", "S17D4", 6));
            moves.add(new MoveWindow(695, 725, 0, "S17D4", "S17D4", "S17D4", "S17D4", null, "S17D4", 2));

            moves.add(new MoveWindow(740, 770, 0, null, "S17D4", "S17D4", "S17D4", "S17D4", "S17D4", 3));

            moves.add(new MoveWindow(775, 805, 0, "S17D4", "S17D4", "S17D4", null, "S17D4", "S17D4", 5));
            moves.add(new MoveWindow(835, 865, 0, "S17D4", "S17D4", null, "S17D4", "S17D4", "S17D4", 6));
            moves.add(new MoveWindow(895, 925, 0, "S17D4", "S17D4", null, "S17D4", "S17D4", "S17D4", 6));

            moves.add(new MoveWindow(955, 985, 0, null, "S17D3", "S17D3", "S17D3", "S17D3", "S17D3", 3));

            moves.add(new MoveWindow(1055, 1085, 0, "S17D5", null, "S17D5", "S17D5", "S17D5", "S17D5", 4));

            moves.add(new MoveWindow(1095, 1125, 0, "S17D6", "S17D6", null, "S17D6", "S17D6", "S17D6", 6));
            moves.add(new MoveWindow(1135, 1165, 0, "S17D5", "S17D5", "S17D5", null, "S17D5", "S17D5", 5));

            moves.add(new MoveWindow(1175, 1205, 0, "S17D5", "S17D5", null, "S17D5", "S17D5", "S17D5", 6));
            moves.add(new MoveWindow(1235, 1265, 0, "S17D5", "S17D5", "S17D5", null, "S17D5", "S17D5", 5));

            moves.add(new MoveWindow(1277, 1307, 0, "S17D5", "S17D5", null, "S17D5", "S17D5", "S17D5", 6));
            moves.add(new MoveWindow(1315, 1345, 0, "S17D5", "S17D5", "S17D5", null, "S17D5", "S17D5", 5));

            moves.add(new MoveWindow(1367, 1397, 0, "S17D6", "S17D6", null, "S17D6", "S17D6", "S17D6", 6));
            moves.add(new MoveWindow(1415, 1445, 0, "S17D6", "S17D6", "S17D6", "S17D6", null, "S17D6", 2));

            moves.add(new MoveWindow(1485, 1515, 0, "S17D6", "S17D6", null, "S17D6", "S17D6", "S17D6", 6));
            moves.add(new MoveWindow(1540, 1570, 0, "S17D6", "S17D6", "S17D6", null, "S17D6", "S17D6", 5));

            moves.add(new MoveWindow(1595, 1625, 0, "S17D7", "S17D7", "S17D7", "S17D7", null, "S17D7", 2));

            scene.InitWithMovie(GameScene.ORIGINAL_ENDING, "S17","S17R", moves);
        }

        // The list holds just this one scene.
        sceneArray.add(scene);

        return sceneArray;
    }

    /**
     * One scene named TUTORIAL, with null passed for both the second name and the window list
     * rather than an empty list. It reads no settings, and it is the only section LoadSceneList
     * builds in tutorial mode.
     */
    public ArrayList<GameScene> GetTutorialScene() {
        ArrayList<GameScene> sceneArray = new ArrayList<>();
        GameScene scene = new GameScene();

        scene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
        // Like every other builder's first scene, it gets the correction offset before
        // InitWithMovie.
        scene.InitWithMovie(GameScene.TUTORIAL_SCENE, "TUTORIAL", null, null );

        sceneArray.add(scene);

        return sceneArray;
    }

    /**
     * Returns the first scene list of row sceneIndex; the parameter shadows the field of the same
     * name. Each row built by LoadSceneList holds exactly one list, so this is the whole section.
     * A row index outside 0 to size-1, such as -1 before GetFirstScene, makes sceneList.get throw
     * IndexOutOfBoundsException.
     */
    ArrayList<GameScene> GetUnplayedSceneInRow( int sceneIndex) {
        ArrayList<ArrayList<GameScene>> currentRow = sceneList.get(sceneIndex);

        // currentRow.get(0) is the section's only list, so any scene lists added to a row later
        // would not be seen here.
        ArrayList<GameScene> playableScene = currentRow.get(0);

        return playableScene ;

    }

    /**
     * Builds one scene as a list of three clips: position 0 is the main clip, 1 is the item
     * pickup, and 2 is the rest of the main clip played after the pickup. A flipped value of 0
     * selects the S03 clips, and any other value selects the S13 clips. The list order matters,
     * because the alternate sub indices 1 and 2 set below line up with these positions.
     */
    public ArrayList<GameScene> GetWonderland(int flipped) {
        // The variables tmpScene and moveWindows are reused for all three scenes, but each gets a
        // new object before use.
        ArrayList<GameScene> scenes = new ArrayList<>();
        GameScene tmpScene;
        ArrayList<MoveWindow> moveWindows;

        //main scene
        tmpScene = new GameScene();
        tmpScene.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
        moveWindows = new ArrayList<MoveWindow>();
        if (flipped == 0) {
            // S03 and S13 use the same row starts. Where a row's null is in the third slot with 5
            // in one variant, it is in the fourth slot with 6 in the other. A few S13 rows differ
            // in width, for example 213 to 233 against 203 to 233 here.
            moveWindows.add(new MoveWindow(98, 128, 0, "S03D1", "S03D1", "S03D1", "S03D1", null, "S03D1", 2));
            moveWindows.add(new MoveWindow(153, 183, 0, "S03D1", "S03D1", "S03D1", "S03D1", null, "S03D1", 2));
            moveWindows.add(new MoveWindow(203, 233, 0, "S03D2", "S03D2", "S03D2", "S03D2", null, "S03D2", 2));
            moveWindows.add(new MoveWindow(258, 288, 0, "S03D3", "S03D3", null, "S03D3", "S03D3", "S03D3", 5));
            moveWindows.add(new MoveWindow(338, 368, 0, "S03D3", "S03D3", null, "S03D3", "S03D3", "S03D3", 5));
            moveWindows.add(new MoveWindow(393, 423, 0, "S03D3", "S03D3", "S03D3", "S03D3", null, "S03D3", 2));
            moveWindows.add(new MoveWindow(433, 463, 0, "S03D4", null, "S03D4", "S03D4", "S03D4", "S03D4", 4));
            moveWindows.add(new MoveWindow(488, 518, 0, "S03D4", "S03D4", "S03D4", "S03D4", null, "S03D4", 2));
            moveWindows.add(new MoveWindow(540, 570, 0, "S03D5", "S03D5", "S03D5", null, "S03D5", "S03D5", 6));
            moveWindows.add(new MoveWindow(593, 623, 0, "S03D5", "S03D5", "S03D5", "S03D5", null, "S03D5", 2));
            moveWindows.add(new MoveWindow(638, 668, 0, "S03D4", "S03D4", null, "S03D4", "S03D4", "S03D4", 5));
            moveWindows.add(new MoveWindow(753, 783, 0, "S03D5", "S03D5", "S03D5", "S03D5", null, "S03D5", 2));
            moveWindows.add(new MoveWindow(798, 828, 0, "S03D5", "S03D5", "S03D5", "S03D5", null, "S03D5", 2));
            moveWindows.add(new MoveWindow(868, 898, 0, null, "S03D6", "S03D6", "S03D6", "S03D6", "S03D6", 3));
            moveWindows.add(new MoveWindow(928, 958, 0, "S03D6", "S03D6", null, "S03D6", "S03D6", "S03D6", 5));
            moveWindows.add(new MoveWindow(988, 1018, 0, "S03D6", "S03D6", "S03D6", null, "S03D6", "S03D6", 6));

            moveWindows.add(new MoveWindow(1038, 1068, 0, null, "S03D7", "S03D7", "S03D7", "S03D7", "S03D7", 3));

            // Item 5 window, marked by two null names, in the first and fifth slots. While item 5
            // is missing, its alternate sends play to position 1, the pickup scene.
            moveWindows.add(new MoveWindow(1138, 1168, 0, null, "S03D8", "S03D8", "S03D8", null, "S03D8", 2));
            //item 5 not yet picked up: this window branches to the pickup scene
            if (!gameSettings.getPickup(5))  {
                moveWindows.get(moveWindows.size()-1).SetAlternateMove(3);
                // Both variants use alternate 3 and sub index 1 for item 5.
                moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(1);
                moveWindows.get(moveWindows.size()-1).SetPickup(5);
            }
            // The continuation S03_P1 resumes with this row moved from 1193 to 33, a shift of 1160
            // kept to its last row (2345 becomes 1185).
            moveWindows.add(new MoveWindow(1193, 1223, 0, "S03D8", "S03D8", null,"S03D8", "S03D8", "S03D8", 5));
            moveWindows.add(new MoveWindow(1238, 1268, 0, "S03D8", "S03D8", "S03D8", null, "S03D8", "S03D8", 6));
            moveWindows.add(new MoveWindow(1273, 1303, 0, "S03D8", "S03D8", "S03D8", "S03D8", null, "S03D8", 2));
            moveWindows.add(new MoveWindow(1323, 1353, 0, "S03D8", "S03D8", null,"S03D8", "S03D8", "S03D8", 5));

            moveWindows.add(new MoveWindow(1383, 1413, 0, "S03D9", "S03D9", "S03D9", null, "S03D9", "S03D9", 6));
            moveWindows.add(new MoveWindow(1418, 1448, 0, "S03D9", "S03D9", null,"S03D9", "S03D9", "S03D9", 5));
            moveWindows.add(new MoveWindow(1453, 1483, 0, "S03D9", "S03D9", "S03D9", "S03D9", null, "S03D9", 2));
            moveWindows.add(new MoveWindow(1513, 1543, 0, "S03D9", "S03D9", "S03D9", null, "S03D9", "S03D9", 6));
            moveWindows.add(new MoveWindow(1563, 1593, 0, "S03D10", "S03D10", null, "S03D10", "S03D10", "S03D10", 5));
            moveWindows.add(new MoveWindow(1613, 1643, 0, "S03D10", "S03D10", null, "S03D10", "S03D10", "S03D10", 5));
            moveWindows.add(new MoveWindow(1668, 1698, 0, "S03D11", "S03D11", "S03D11", null, "S03D11", "S03D11", 6));
            moveWindows.add(new MoveWindow(1713, 1743, 0, "S03D12", "S03D12", "S03D12", "S03D12", null, "S03D12", 2));
            moveWindows.add(new MoveWindow(1763, 1793, 0, "S03D12", null, "S03D12", "S03D12", "S03D12", "S03D12", 4));
            moveWindows.add(new MoveWindow(1833, 1863, 0, "S03D13", "S03D13", "S03D13", null, "S03D13", "S03D13", 6));
            moveWindows.add(new MoveWindow(1883, 1913, 0, "S03D11", "S03D11", null, "S03D11", "S03D11", "S03D11", 5));
            moveWindows.add(new MoveWindow(1945, 1975, 0, "S03D11", null, "S03D11", "S03D11", "S03D11", "S03D11", 4));
            moveWindows.add(new MoveWindow(2003, 2033, 0, "S03D13", "S03D13", "S03D13", "S03D13", null, "S03D13", 2));
            moveWindows.add(new MoveWindow(2065, 2095, 0, "S03D13", "S03D13", "S03D13", "S03D13", null, "S03D13", 2));
            moveWindows.add(new MoveWindow(2105, 2135, 0, "S03D13", null, "S03D13", "S03D13", "S03D13", "S03D13", 4));
            moveWindows.add(new MoveWindow(2198, 2228, 0, "S03D13", "S03D13", "S03D13", null, "S03D13", "S03D13", 6));

            moveWindows.add(new MoveWindow(2253, 2283, 0, "S03D14", "S03D14", null, "S03D14", "S03D14", "S03D14", 5));

            moveWindows.add(new MoveWindow(2345, 2375, 0, "S03D1", "S03D1", "S03D1", "S03D1", null, "S03D1", 2));

            tmpScene.InitWithMovie(GameScene.WONDERLAND, "S03", "S03R", moveWindows);
        }
        else {
            // The S13 list keeps the S03 item 5 window at 1138 to 1168 with the same alternate
            // values.
            moveWindows.add(new MoveWindow(98, 128, 0, "S13D1", "S13D1", "S13D1", "S13D1", null, "S13D1", 2));
            moveWindows.add(new MoveWindow(153, 183, 0, "S13D1", "S13D1", "S13D1", "S13D1", null, "S13D1", 2));
            moveWindows.add(new MoveWindow(213, 233, 0, "S13D2", "S13D2", "S13D2", "S13D2", null, "S13D2", 2));
            moveWindows.add(new MoveWindow(258, 288, 0, "S13D3", "S13D3", "S13D3", null, "S13D3", "S13D3", 6));
            moveWindows.add(new MoveWindow(338, 368, 0, "S13D3", "S13D3", "S13D3", null, "S13D3", "S13D3", 6));
            moveWindows.add(new MoveWindow(393, 423, 0, "S13D3", "S13D3", "S13D3", "S13D3", null, "S13D3", 2));
            moveWindows.add(new MoveWindow(433, 463, 0, "S13D4", null, "S13D4", "S13D4", "S13D4", "S13D4", 4));
            moveWindows.add(new MoveWindow(488, 518, 0, "S13D4", "S13D4", "S13D4", "S13D4", null, "S13D4", 2));
            moveWindows.add(new MoveWindow(540, 570, 0, "S13D5", "S13D5", null, "S13D5", "S13D5", "S13D5", 5));
            moveWindows.add(new MoveWindow(593, 623, 0, "S13D5", "S13D5", "S13D5", "S13D5", null, "S13D5", 2));
            moveWindows.add(new MoveWindow(638, 668, 0, "S13D4", "S13D4", "S13D4", null, "S13D4", "S13D4", 6));
            moveWindows.add(new MoveWindow(753, 783, 0, "S13D5", "S13D5", "S13D5", "S13D5", null, "S13D5", 2));
            moveWindows.add(new MoveWindow(798, 828, 0, "S13D5", "S13D5", "S13D5", "S13D5", null, "S13D5", 2));
            moveWindows.add(new MoveWindow(868, 898, 0, null, "S13D6", "S13D6", "S13D6", "S13D6", "S13D6", 3));
            moveWindows.add(new MoveWindow(928, 958, 0, "S13D6", "S13D6", "S13D6", null, "S13D6", "S13D6", 6));
            moveWindows.add(new MoveWindow(988, 1018, 0, "S13D6", "S13D6", null, "S13D6", "S13D6", "S13D6", 5));
            moveWindows.add(new MoveWindow(1038, 1068, 0, null, "S13D7", "S13D7", "S13D7", "S13D7", "S13D7", 3));
            moveWindows.add(new MoveWindow(1138, 1168, 0, null, "S13D8", "S13D8", "S13D8", null, "S13D8", 2));
            //item 5 not yet picked up: this window branches to the pickup scene
            if (!gameSettings.getPickup(5))  {
                moveWindows.get(moveWindows.size()-1).SetAlternateMove(3);
                moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(1);
                moveWindows.get(moveWindows.size()-1).SetPickup(5);
            }
            moveWindows.add(new MoveWindow(1193, 1223, 0, "S13D8", "S13D8", "S13D8", null, "S13D8", "S13D8", 6));
            moveWindows.add(new MoveWindow(1238, 1268, 0, "S13D8", "S13D8", null, "S13D8", "S13D8", "S13D8", 5));
            moveWindows.add(new MoveWindow(1273, 1313, 0, "S13D8", "S13D8", "S13D8", "S13D8", null, "S13D8", 2));
            moveWindows.add(new MoveWindow(1323, 1353, 0, "S13D8", "S13D8", "S13D8", null, "S13D8", "S13D8", 6));
            moveWindows.add(new MoveWindow(1383, 1413, 0, "S13D9", "S13D9", null, "S13D9", "S13D9", "S13D9", 5));
            moveWindows.add(new MoveWindow(1418, 1448, 0, "S13D9", "S13D9", "S13D9", null, "S13D9", "S13D9", 6));
            moveWindows.add(new MoveWindow(1453, 1483, 0, "S13D9", "S13D9", "S13D9", "S13D9", null, "S13D9", 2));
            moveWindows.add(new MoveWindow(1513, 1543, 0, "S13D9", "S13D9", null, "S13D9", "S13D9", "S13D9", 5));
            moveWindows.add(new MoveWindow(1563, 1593, 0, "S13D10", "S13D10", "S13D10", null, "S13D10", "S13D10", 6));
            moveWindows.add(new MoveWindow(1613, 1643, 0, "S13D10", "S13D10", "S13D10", null, "S13D10", "S13D10", 6));
            moveWindows.add(new MoveWindow(1668, 1698, 0, "S13D11", "S13D11", null, "S13D11", "S13D11", "S13D11", 5));
            moveWindows.add(new MoveWindow(1713, 1743, 0, "S13D12", "S13D12", "S13D12", "S13D12", null, "S13D12", 2));
            moveWindows.add(new MoveWindow(1763, 1793, 0, "S13D12", null, "S13D12", "S13D12", "S13D12", "S13D12", 4));
            moveWindows.add(new MoveWindow(1833, 1863, 0, "S13D13", "S13D13", null, "S13D13", "S13D13", "S13D13", 5));
            moveWindows.add(new MoveWindow(1883, 1913, 0, "S13D11", "S13D11", "S13D11", null, "S13D11", "S13D11", 6));
            moveWindows.add(new MoveWindow(1945, 1975, 0, "S13D11", null, "S13D11", "S13D11", "S13D11", "S13D11", 4));
            moveWindows.add(new MoveWindow(2003, 2033, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(2065, 2095, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(2105, 2135, 0, "S13D13", null, "S13D13", "S13D13", "S13D13", "S13D13", 4));
            moveWindows.add(new MoveWindow(2198, 2228, 0, "S13D13", "S13D13", null, "S13D13", "S13D13", "S13D13", 5));
            moveWindows.add(new MoveWindow(2253, 2283, 0, "S13D14", "S13D14", "S13D14", null, "S13D14", "S13D14", 6));
            moveWindows.add(new MoveWindow(2345, 2375, 0, "S13D1", "S13D1", "S13D1", "S13D1", null, "S13D1", 2));

            tmpScene.InitWithMovie(GameScene.WONDERLAND, "S13", "S13R", moveWindows);
        }
        // Position 0.
        scenes.add(tmpScene);

        //item pickup scene
        tmpScene = new GameScene();
        // The pickup scene has one 0 to 999 window with all names null. Its alternate with sub
        // index 2 goes on to the continuation added third.
        moveWindows = new ArrayList<MoveWindow>();
        if (flipped == 0) {
            moveWindows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
            moveWindows.get(moveWindows.size()-1).SetAlternateMove(1);
            moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(2);

            tmpScene.isItemPickup = true;
            tmpScene.InitWithMovie(GameScene.WONDERLAND, "S03AL1", "S03R", moveWindows);
        }
        else {
            moveWindows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
            moveWindows.get(moveWindows.size()-1).SetAlternateMove(1);
            moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(2);

            tmpScene.isItemPickup = true;
            tmpScene.InitWithMovie(GameScene.WONDERLAND, "S13AL1", "S13R", moveWindows);
        }
        scenes.add(tmpScene);

        //rest of the main scene, played after the pickup
        tmpScene = new GameScene();
        // No pickup test is needed. Item 5 is the only item in this section, and its window lies
        // before these rows.
        moveWindows = new ArrayList<MoveWindow>();
        if (flipped == 0) {
            moveWindows.add(new MoveWindow(33, 63, 0, "S03D8", "S03D8", null, "S03D8", "S03D8", "S03D8", 5));
            moveWindows.add(new MoveWindow(78, 108, 0, "S03D8", "S03D8", "S03D8", null, "S03D8", "S03D8", 6));
            moveWindows.add(new MoveWindow(113, 143, 0, "S03D8", "S03D8", "S03D8", "S03D8", null, "S03D8", 2));
            moveWindows.add(new MoveWindow(163, 193, 0, "S03D8", "S03D8", null, "S03D8", "S03D8", "S03D8", 5));
            moveWindows.add(new MoveWindow(223, 253, 0, "S03D9", "S03D9", "S03D9", null, "S03D9", "S03D9", 6));
            moveWindows.add(new MoveWindow(258, 288, 0, "S03D9", "S03D9", null, "S03D9", "S03D9", "S03D9", 5));
            moveWindows.add(new MoveWindow(293, 323, 0, "S03D9", "S03D9", "S03D9", "S03D9", null, "S03D9", 2));
            moveWindows.add(new MoveWindow(353, 383, 0, "S03D9", "S03D9", "S03D9", null, "S03D9", "S03D9", 6));
            moveWindows.add(new MoveWindow(403, 433, 0, "S03D10", "S03D10", null, "S03D10", "S03D10", "S03D10", 5));
            moveWindows.add(new MoveWindow(453, 483, 0, "S03D10", "S03D10", null, "S03D10", "S03D10", "S03D10", 5));
            moveWindows.add(new MoveWindow(508, 538, 0, "S03D11", "S03D11", "S03D11", null, "S03D11", "S03D11", 6));
            moveWindows.add(new MoveWindow(553, 583, 0, "S03D12", "S03D12", "S03D12", "S03D12", null, "S03D12", 2));
            moveWindows.add(new MoveWindow(603, 633, 0, "S03D12", null, "S03D12", "S03D12", "S03D12", "S03D12", 4));
            moveWindows.add(new MoveWindow(673, 703, 0, "S03D13", "S03D13", "S03D13", null, "S03D13", "S03D13", 6));
            moveWindows.add(new MoveWindow(723, 753, 0, "S03D11", "S03D11", null, "S03D11", "S03D11", "S03D11", 5));
            moveWindows.add(new MoveWindow(785, 815, 0, "S03D11", null, "S03D11", "S03D11", "S03D11", "S03D11", 4));
            moveWindows.add(new MoveWindow(843, 873, 0, "S03D13", "S03D13", "S03D13", "S03D13", null, "S03D13", 2));
            moveWindows.add(new MoveWindow(905, 935, 0, "S03D13", "S03D13", "S03D13", "S03D13", null, "S03D13", 2));
            moveWindows.add(new MoveWindow(945, 975, 0, "S03D13", null, "S03D13", "S03D13", "S03D13", "S03D13", 4));
            moveWindows.add(new MoveWindow(1038, 1068, 0, "S03D13", "S03D13", "S03D13", null, "S03D13", "S03D13", 6));
            moveWindows.add(new MoveWindow(1093, 1123, 0, "S03D14", "S03D14", null, "S03D14", "S03D14", "S03D14", 5));
            moveWindows.add(new MoveWindow(1185, 1215, 0, "S03D1", "S03D1", "S03D1", "S03D1", null, "S03D1", 2));
            tmpScene.InitWithMovie(GameScene.WONDERLAND, "S03_P1", "S03R", moveWindows);
        }
        else {
            // The S13 continuation shifts its rows by the same 1160 from the S13 main list and
            // keeps its nulls in the same slots as those main rows.
            moveWindows.add(new MoveWindow(33, 63, 0, "S13D8", "S13D8", "S13D8", null, "S13D8", "S13D8", 6));
            moveWindows.add(new MoveWindow(78, 108, 0, "S13D8", "S13D8", null, "S13D8", "S13D8", "S13D8", 5));
            moveWindows.add(new MoveWindow(113, 153, 0, "S13D8", "S13D8", "S13D8", "S13D8", null, "S13D8", 2));
            moveWindows.add(new MoveWindow(163, 193, 0, "S13D8", "S13D8", "S13D8", null, "S13D8", "S13D8", 6));
            moveWindows.add(new MoveWindow(223, 253, 0, "S13D9", "S13D9", null, "S13D9", "S13D9", "S13D9", 5));
            moveWindows.add(new MoveWindow(258, 288, 0, "S13D9", "S13D9", "S13D9", null, "S13D9", "S13D9", 6));
            moveWindows.add(new MoveWindow(293, 323, 0, "S13D9", "S13D9", "S13D9", "S13D9", null, "S13D9", 2));
            moveWindows.add(new MoveWindow(353, 383, 0, "S13D9", "S13D9", null, "S13D9", "S13D9", "S13D9", 5));
            moveWindows.add(new MoveWindow(403, 433, 0, "S13D10", "S13D10", "S13D10", null, "S13D10", "S13D10", 6));
            moveWindows.add(new MoveWindow(453, 483, 0, "S13D10", "S13D10", "S13D10", null, "S13D10", "S13D10", 6));
            moveWindows.add(new MoveWindow(508, 538, 0, "S13D11", "S13D11", null, "S13D11", "S13D11", "S13D11", 5));
            moveWindows.add(new MoveWindow(553, 583, 0, "S13D12", "S13D12", "S13D12", "S13D12", null, "S13D12", 2));
            moveWindows.add(new MoveWindow(603, 633, 0, "S13D12", null, "S13D12", "S13D12", "S13D12", "S13D12", 4));
            moveWindows.add(new MoveWindow(673, 703, 0, "S13D13", "S13D13", null, "S13D13", "S13D13", "S13D13", 5));
            moveWindows.add(new MoveWindow(723, 753, 0, "S13D11", "S13D11", "S13D11", null, "S13D11", "S13D11", 6));
            moveWindows.add(new MoveWindow(785, 815, 0, "S13D11", null, "S13D11", "S13D11", "S13D11", "S13D11", 4));
            moveWindows.add(new MoveWindow(843, 873, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(905, 935, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(945, 975, 0, "S13D13", null, "S13D13", "S13D13", "S13D13", "S13D13", 4));
            moveWindows.add(new MoveWindow(1038, 1068, 0, "S13D13", "S13D13", null, "S13D13", "S13D13", "S13D13", 5));
            moveWindows.add(new MoveWindow(1093, 1123, 0, "S13D14", "S13D14", "S13D14", null, "S13D14", "S13D14", 6));
            moveWindows.add(new MoveWindow(1185, 1215, 0, "S13D1", "S13D1", "S13D1", "S13D1", null, "S13D1", 2));
            tmpScene.InitWithMovie(GameScene.WONDERLAND, "S13_P1", "S13R", moveWindows);
        }
        scenes.add(tmpScene);

        return scenes;
    }

    /**
     * Jumps to row sceneIndex_ and position subScene_ by reusing GetNextScene, so sceneCount still
     * rises by 1 and a first visit still stamps playSequence. Example: GoToScene(3, 2) sets
     * sceneIndex to 2, GetNextScene moves to row 3 (Eden outside tutorial mode) and resets
     * subIndex to 0, and subIndex then becomes 2, the entrance2 continuation. A target past the
     * last row leaves activeScene null.
     */
    public void GoToScene(int sceneIndex_, int subScene_) {
        //GetNextScene advances sceneIndex, so start one before the target
        this.sceneIndex = sceneIndex_ - 1;
        // The scene returned here is discarded, and callers read the new scene through
        // GetCurrentScene. In watch-movie mode this call strips moves from position 0 only;
        // GetCurrentScene strips the chosen position when it is read.
        GetNextScene();
        // Set after GetNextScene because that call zeroes subIndex. subScene_ is not checked
        // against the section's size.
        this.subIndex = subScene_;
    }



    /**
     * Builds the ordered list of game scenes, each with its movement windows,
     * and applies alternate moves for items that have not been picked up yet.
     */
    public ArrayList<GameScene> HomeSweetHome()
    {
        // Nine scenes: 0 is the main S01 scene, 1, 3 and 5 are the pickup scenes for items 1, 2
        // and 3, and 2, 4 and 6 are the continuations after each pickup. Scenes 7 and 8 repeat
        // later parts of the main list. The sub indices set below refer to these positions, so the
        // adds must stay in this order.
        ArrayList<GameScene> sequence = new ArrayList<GameScene>();

        // Scene 0
        GameScene scene0 = new GameScene();
        scene0.SetOffsetTicks(GameScene.SCENE_CORRECTION_OFFSET);
        ArrayList<MoveWindow> mw0 = new ArrayList<MoveWindow>();
        // Rows rise in start value and are mostly 30 wide. Some later rows carry different names
        // in different slots, such as S01D7, S01D8 and S01D9 in the 985 to 1015 row.
        mw0.add(new MoveWindow(215, 245, 0, "S01D1", "S01D1", null, "S01D1", "S01D1", "S01D1", 5));
        mw0.add(new MoveWindow(275, 305, 0, "S01D2", "S01D2", null, "S01D2", "S01D2", "S01D2", 5));
        mw0.add(new MoveWindow(365, 395, 0, "S01D2", "S01D2", null, "S01D2", "S01D2", "S01D2", 5));
        mw0.add(new MoveWindow(425, 455, 0, "S01D3", "S01D3", "S01D3", "S01D3", null, "S01D3", 2));
        mw0.add(new MoveWindow(490, 520, 0, "S01D3", "S01D3", "S01D3", "S01D3", null, "S01D3", 2));
        mw0.add(new MoveWindow(535, 565, 0, "S01D1", null, "S01D1", "S01D1", "S01D1", "S01D1", 4));
        mw0.add(new MoveWindow(575, 605, 0, "S01D4", "S01D4", null, "S01D4", "S01D4", "S01D4", 6));
        // This window is only 2 wide, from 610 to 612, has all names null and final value 1, and
        // is marked as restart point 1. scene7's rows begin at the next row, 675, moved down to
        // 25.
        mw0.add(new MoveWindow(610, 612, 0, null, null, null, null, null, null, 1)); // STOP
        mw0.get(mw0.size()-1).SetRestartPoint(1);
        mw0.add(new MoveWindow(675, 705, 0, "S01D5", "S01D5", "S01D5", "S01D5", null, "S01D5", 2));
        // Item 1 window, with nulls in the first and fourth slots. With item 1 missing, alternate
        // 3 and sub index 1 lead to scene1, the S01AL1 pickup.
        mw0.add(new MoveWindow(725, 755, 0, null, "S01D5", "S01D5", null, "S01D5", "S01D5", 6));
        if (!gameSettings.getPickup(1)) {
            mw0.get(mw0.size()-1).SetAlternateMove(3); // MOVE ALTERNATE SCENE 1
            mw0.get(mw0.size()-1).SetAlternateMoveSubIndex(1);
            mw0.get(mw0.size()-1).SetPickup(1);
        }
        // Item 2 window, the row right after item 1. scene2, the continuation after pickup 1,
        // starts with this same row at 45, a shift of 740, so item 2 can still be offered after
        // the item 1 detour.
        mw0.add(new MoveWindow(785, 815, 0, "S01D6", "S01D6", "S01D6", null, null, "S01D6", 2));
        if (!gameSettings.getPickup(2)) {
            mw0.get(mw0.size()-1).SetAlternateMove(6);
            mw0.get(mw0.size()-1).SetAlternateMoveSubIndex(3);
            mw0.get(mw0.size()-1).SetPickup(2);
        }
        mw0.add(new MoveWindow(835, 865, 0, "S01D5", "S01D5", null, "S01D5", "S01D5", "S01D5", 5));
        mw0.add(new MoveWindow(895, 925, 0, "S01D5", null, "S01D5", "S01D5", "S01D5", "S01D5", 4));
        // This row and others below put different names in different slots, for example S01D8 in
        // the second slot and S01D9 in the third. The continuations copy these rows unchanged.
        mw0.add(new MoveWindow(985, 1015, 0, "S01D7", "S01D8", "S01D9", "S01D7", null, "S01D7", 2));
        mw0.add(new MoveWindow(1030, 1060, 0, "S01D7", "S01D7", null, "S01D7", "S01D7", "S01D7", 5));
        mw0.add(new MoveWindow(1082, 1112, 0, "S01D8", "S01D9", "S01D9", null, "S01D9", "S01D8", 6));
        mw0.add(new MoveWindow(1130, 1160, 0, "S01D8", "S01D9", "S01D8", null, "S01D8", "S01D8", 6));
        mw0.add(new MoveWindow(1161, 1195, 0, "S01D8", "S01D9", "S01D8", "S01D8", null, "S01D8", 2));
        mw0.add(new MoveWindow(1225, 1255, 0, "S01D10", "S01D10", null, "S01D10", "S01D10", "S01D10", 5));
        mw0.add(new MoveWindow(1305, 1335, 0, "S01D10", null, "S01D10", "S01D10", "S01D10", "S01D10", 4));
        // This row is marked as restart point 2. The same row is marked again in scene2 at 645,
        // scene4 at 570 and scene7 at 735, each shifted by that scene's offset, and scene8 begins
        // with it at 25.
        mw0.add(new MoveWindow(1385, 1415, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.get(mw0.size()-1).SetRestartPoint(2);
        mw0.add(new MoveWindow(1445, 1475, 0, "S01D12", "S01D12", null, "S01D12", "S01D12", "S01D12", 5));
        mw0.add(new MoveWindow(1505, 1535, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.add(new MoveWindow(1555, 1585, 0, "S01D12", null, "S01D12", "S01D12", "S01D12", "S01D12", 4));
        mw0.add(new MoveWindow(1605, 1635, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.add(new MoveWindow(1665, 1695, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw0.add(new MoveWindow(1725, 1755, 0, "S01D13", "S01D13", "S01D13", "S01D13", null, "S01D13", 2));
        // Item 3 window; alternate 6 with sub index 5 leads to scene5, the S01AL3 pickup. The same
        // row with the same test appears in scenes 2, 4, 7 and 8.
        mw0.add(new MoveWindow(1775, 1805, 0, "S01D14", "S01D14", null, null, "S01D14", "S01D14", 5));
        if (!gameSettings.getPickup(3)) {
            mw0.get(mw0.size()-1).SetAlternateMove(6); // MOVE ALTERNATE SCENE 3
            mw0.get(mw0.size()-1).SetAlternateMoveSubIndex(5);
            mw0.get(mw0.size()-1).SetPickup(3);
        }
        // scene6, the continuation after pickup 3, starts with this row moved from 1835 to 35, a
        // shift of 1800.
        mw0.add(new MoveWindow(1835, 1865, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw0.add(new MoveWindow(1895, 1925, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw0.add(new MoveWindow(1935, 1965, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw0.add(new MoveWindow(1975, 2005, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.add(new MoveWindow(2035, 2065, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw0.add(new MoveWindow(2090, 2120, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw0.add(new MoveWindow(2135, 2165, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        // The last main row; every continuation and repeat scene in this method also ends on this
        // S01D18 row at its own shifted position.
        mw0.add(new MoveWindow(2185, 2215, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene0.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01", "S01R", mw0);
        sequence.add(scene0);

        // ALTERNATE SCENE 1 - pickup 1
        GameScene scene1 = new GameScene();
        ArrayList<MoveWindow> mw1 = new ArrayList<MoveWindow>();
        // The pickup windows in this method use final value 1, where the other sections' pickup
        // scenes use 7. This one's alternate sends play to sub index 2, scene2.
        mw1.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 1)); // STOP
        mw1.get(mw1.size()-1).SetAlternateMove(1);
        mw1.get(mw1.size()-1).SetAlternateMoveSubIndex(2); // MOVE SCENE PICKUP 1
        scene1.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01AL1", "S1R", mw1);
        scene1.isItemPickup = true;
        sequence.add(scene1);

        // Continuation after pickup 1
        GameScene scene2 = new GameScene();
        // scene2 follows pickup 1. It holds the main rows from 785 onward shifted down by 740 and
        // keeps the item 2 and item 3 tests.
        ArrayList<MoveWindow> mw2 = new ArrayList<MoveWindow>();
        // The item 2 window at its shifted range, 45 to 75. The alternate matches the main list: 6
        // with sub index 3.
        mw2.add(new MoveWindow(45, 75, 0, "S01D6", "S01D6", "S01D6", null, null, "S01D6", 2));
        if (!gameSettings.getPickup(2)) {
            mw2.get(mw2.size()-1).SetAlternateMove(6);
            mw2.get(mw2.size()-1).SetAlternateMoveSubIndex(3);
            mw2.get(mw2.size()-1).SetPickup(2);
        }
        mw2.add(new MoveWindow(95, 125, 0, "S01D5", "S01D5", null, "S01D5", "S01D5", "S01D5", 5));
        mw2.add(new MoveWindow(155, 185, 0, "S01D5", null, "S01D5", "S01D5", "S01D5", "S01D5", 4));
        mw2.add(new MoveWindow(245, 275, 0, "S01D7", "S01D8", "S01D9", "S01D7", null, "S01D7", 2));
        mw2.add(new MoveWindow(290, 320, 0, "S01D7", "S01D7", null, "S01D7", "S01D7", "S01D7", 5));
        mw2.add(new MoveWindow(342, 372, 0, "S01D8", "S01D9", "S01D9", null, "S01D9", "S01D8", 6));
        mw2.add(new MoveWindow(390, 420, 0, "S01D8", "S01D9", "S01D8", null, "S01D8", "S01D8", 6));
        mw2.add(new MoveWindow(421, 455, 0, "S01D8", "S01D9", "S01D8", "S01D8", null, "S01D8", 2));
        mw2.add(new MoveWindow(485, 515, 0, "S01D10", "S01D10", null, "S01D10", "S01D10", "S01D10", 5));
        mw2.add(new MoveWindow(565, 595, 0, "S01D10", null, "S01D10", "S01D10", "S01D10", "S01D10", 4));
        mw2.add(new MoveWindow(645, 675, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        // Restart point 2 again, on main row 1385 shifted to 645.
        mw2.get(mw2.size()-1).SetRestartPoint(2);
        mw2.add(new MoveWindow(705, 735, 0, "S01D12", "S01D12", null, "S01D12", "S01D12", "S01D12", 5));
        mw2.add(new MoveWindow(765, 795, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw2.add(new MoveWindow(815, 845, 0, "S01D12", null, "S01D12", "S01D12", "S01D12", "S01D12", 4));
        mw2.add(new MoveWindow(865, 895, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw2.add(new MoveWindow(925, 955, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw2.add(new MoveWindow(985, 1015, 0, "S01D13", "S01D13", "S01D13", "S01D13", null, "S01D13", 2));
        mw2.add(new MoveWindow(1035, 1065, 0, "S01D14", "S01D14", null, null, "S01D14", "S01D14", 5));
        if (!gameSettings.getPickup(3)) {
            mw2.get(mw2.size()-1).SetAlternateMove(6); // MOVE ALTERNATE SCENE 3
            mw2.get(mw2.size()-1).SetAlternateMoveSubIndex(5);
            mw2.get(mw2.size()-1).SetPickup(3);
        }
        mw2.add(new MoveWindow(1095, 1125, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw2.add(new MoveWindow(1155, 1185, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw2.add(new MoveWindow(1195, 1225, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw2.add(new MoveWindow(1235, 1265, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw2.add(new MoveWindow(1295, 1325, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw2.add(new MoveWindow(1350, 1380, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw2.add(new MoveWindow(1395, 1425, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw2.add(new MoveWindow(1445, 1475, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene2.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01_P1", "S1R", mw2);
        sequence.add(scene2);


        // ALTERNATE SCENE 2 - pickup 2
        GameScene scene3 = new GameScene();
        // The pickup scene for item 2; sub index 4 leads to scene4.
        ArrayList<MoveWindow> mw3 = new ArrayList<MoveWindow>();
        mw3.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 1)); // STOP
        mw3.get(mw3.size()-1).SetAlternateMove(1);
        mw3.get(mw3.size()-1).SetAlternateMoveSubIndex(4); // MOVE SCENE PICKUP 2
        scene3.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01AL2", "S1R", mw3);
        scene3.isItemPickup = true;
        sequence.add(scene3);


        // Continuation after pickup 2
        GameScene scene4 = new GameScene();
        // scene4 follows pickup 2. It holds the main rows from 835 onward shifted down by 815, so
        // the item 1 and item 2 windows are gone but the item 3 test stays at 960 to 990.
        ArrayList<MoveWindow> mw4 = new ArrayList<MoveWindow>();
        mw4.add(new MoveWindow(20, 50, 0, "S01D5", "S01D5", null, "S01D5", "S01D5", "S01D5", 5));
        mw4.add(new MoveWindow(80, 110, 0, "S01D5", null, "S01D5", "S01D5", "S01D5", "S01D5", 4));
        mw4.add(new MoveWindow(170, 200, 0, "S01D7", "S01D8", "S01D9", "S01D7", null, "S01D7", 2));
        mw4.add(new MoveWindow(215, 245, 0, "S01D7", "S01D7", null, "S01D7", "S01D7", "S01D7", 5));
        mw4.add(new MoveWindow(267, 297, 0, "S01D8", "S01D9", "S01D9", null, "S01D9", "S01D8", 6));
        mw4.add(new MoveWindow(315, 345, 0, "S01D8", "S01D9", "S01D8", null, "S01D8", "S01D8", 6));
        mw4.add(new MoveWindow(346, 380, 0, "S01D8", "S01D9", "S01D8", "S01D8", null, "S01D8", 2));
        mw4.add(new MoveWindow(410, 440, 0, "S01D10", "S01D10", null, "S01D10", "S01D10", "S01D10", 5));
        mw4.add(new MoveWindow(490, 520, 0, "S01D10", null, "S01D10", "S01D10", "S01D10", "S01D10", 4));
        mw4.add(new MoveWindow(570, 600, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw4.get(mw4.size()-1).SetRestartPoint(2);
        mw4.add(new MoveWindow(630, 660, 0, "S01D12", "S01D12", null, "S01D12", "S01D12", "S01D12", 5));
        mw4.add(new MoveWindow(690, 720, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw4.add(new MoveWindow(740, 770, 0, "S01D12", null, "S01D12", "S01D12", "S01D12", "S01D12", 4));
        mw4.add(new MoveWindow(790, 820, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw4.add(new MoveWindow(850, 880, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw4.add(new MoveWindow(910, 940, 0, "S01D13", "S01D13", "S01D13", "S01D13", null, "S01D13", 2));
        mw4.add(new MoveWindow(960, 990, 0, "S01D14", "S01D14", null, null, "S01D14", "S01D14", 5));
        if (!gameSettings.getPickup(3)) {
            mw4.get(mw4.size()-1).SetAlternateMove(6); // MOVE ALTERNATE SCENE 3
            mw4.get(mw4.size()-1).SetAlternateMoveSubIndex(5);
            mw4.get(mw4.size()-1).SetPickup(3);
        }
        mw4.add(new MoveWindow(1020, 1050, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw4.add(new MoveWindow(1080, 1110, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw4.add(new MoveWindow(1120, 1150, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw4.add(new MoveWindow(1160, 1190, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw4.add(new MoveWindow(1220, 1250, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw4.add(new MoveWindow(1275, 1305, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw4.add(new MoveWindow(1320, 1350, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw4.add(new MoveWindow(1370, 1400, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene4.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01_P2", "S1R", mw4);
        sequence.add(scene4);


        // ALTERNATE SCENE 3 - pickup 3
        GameScene scene5 = new GameScene();
        // The pickup scene for item 3; sub index 6 leads to scene6.
        ArrayList<MoveWindow> mw5 = new ArrayList<MoveWindow>();
        mw5.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 1)); // STOP
        mw5.get(mw5.size()-1).SetAlternateMove(1);
        mw5.get(mw5.size()-1).SetAlternateMoveSubIndex(6); // MOVE SCENE PICKUP 3
        scene5.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01AL3", "S1R", mw5);
        scene5.isItemPickup = true;
        sequence.add(scene5);


        // Continuation after pickup 3
        GameScene scene6 = new GameScene();
        // scene6 follows pickup 3. It holds the last eight main rows, from 1835 on, shifted down
        // by 1800, and has no pickup test.
        ArrayList<MoveWindow> mw6 = new ArrayList<MoveWindow>();
        mw6.add(new MoveWindow(35, 65, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw6.add(new MoveWindow(95, 125, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw6.add(new MoveWindow(135, 165, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw6.add(new MoveWindow(175, 205, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw6.add(new MoveWindow(235, 265, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw6.add(new MoveWindow(290, 320, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw6.add(new MoveWindow(335, 365, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw6.add(new MoveWindow(385, 415, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene6.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01_P3", "S1R", mw6);
        sequence.add(scene6);


        // Scene 7
        GameScene scene7 = new GameScene();
        // scene7 repeats the main rows from 675 on, shifted down by 650, so all three item tests
        // appear again: item 1 at 75, item 2 at 135 and item 3 at 1125.
        ArrayList<MoveWindow> mw7 = new ArrayList<MoveWindow>();
        mw7.add(new MoveWindow(25, 55, 0, "S01D5", "S01D5", "S01D5", "S01D5", null, "S01D5", 2));
        mw7.add(new MoveWindow(75, 105, 0, null, "S01D5", "S01D5", null, "S01D5", "S01D5", 6));
        if (!gameSettings.getPickup(1)) {
            mw7.get(mw7.size()-1).SetAlternateMove(3); // MOVE ALTERNATE SCENE 1
            mw7.get(mw7.size()-1).SetAlternateMoveSubIndex(1);
            mw7.get(mw7.size()-1).SetPickup(1);
        }
        mw7.add(new MoveWindow(135, 165, 0, "S01D6", "S01D6", "S01D6", null, null, "S01D6", 2));
        if (!gameSettings.getPickup(2)) {
            mw7.get(mw7.size()-1).SetAlternateMove(6);
            mw7.get(mw7.size()-1).SetAlternateMoveSubIndex(3);
            mw7.get(mw7.size()-1).SetPickup(2);
        }
        mw7.add(new MoveWindow(185, 215, 0, "S01D5", "S01D5", null, "S01D5", "S01D5", "S01D5", 5));
        mw7.add(new MoveWindow(245, 275, 0, "S01D5", null, "S01D5", "S01D5", "S01D5", "S01D5", 4));
        mw7.add(new MoveWindow(335, 365, 0, "S01D7", "S01D8", "S01D9", "S01D7", null, "S01D7", 2));
        mw7.add(new MoveWindow(380, 410, 0, "S01D7", "S01D7", null, "S01D7", "S01D7", "S01D7", 5));
        mw7.add(new MoveWindow(432, 462, 0, "S01D8", "S01D9", "S01D9", null, "S01D9", "S01D8", 6));
        mw7.add(new MoveWindow(480, 510, 0, "S01D8", "S01D9", "S01D8", null, "S01D8", "S01D8", 6));
        mw7.add(new MoveWindow(511, 545, 0, "S01D8", "S01D9", "S01D8", "S01D8", null, "S01D8", 2));
        mw7.add(new MoveWindow(575, 605, 0, "S01D10", "S01D10", null, "S01D10", "S01D10", "S01D10", 5));
        mw7.add(new MoveWindow(655, 685, 0, "S01D10", null, "S01D10", "S01D10", "S01D10", "S01D10", 4));
        mw7.add(new MoveWindow(735, 765, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        // Restart point 2 on main row 1385 shifted by 650 to 735.
        mw7.get(mw7.size()-1).SetRestartPoint(2);
        mw7.add(new MoveWindow(795, 825, 0, "S01D12", "S01D12", null, "S01D12", "S01D12", "S01D12", 5));
        mw7.add(new MoveWindow(855, 885, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw7.add(new MoveWindow(905, 935, 0, "S01D12", null, "S01D12", "S01D12", "S01D12", "S01D12", 4));
        mw7.add(new MoveWindow(955, 985, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw7.add(new MoveWindow(1015, 1045, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw7.add(new MoveWindow(1075, 1105, 0, "S01D13", "S01D13", "S01D13", "S01D13", null, "S01D13", 2));
        mw7.add(new MoveWindow(1125, 1155, 0, "S01D14", "S01D14", null, null, "S01D14", "S01D14", 5));
        if (!gameSettings.getPickup(3)) {
            mw7.get(mw7.size()-1).SetAlternateMove(6); // MOVE ALTERNATE SCENE 3
            mw7.get(mw7.size()-1).SetAlternateMoveSubIndex(5);
            mw7.get(mw7.size()-1).SetPickup(3);
        }
        mw7.add(new MoveWindow(1185, 1215, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw7.add(new MoveWindow(1245, 1275, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw7.add(new MoveWindow(1285, 1315, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw7.add(new MoveWindow(1325, 1355, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw7.add(new MoveWindow(1385, 1415, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw7.add(new MoveWindow(1440, 1470, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw7.add(new MoveWindow(1485, 1515, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw7.add(new MoveWindow(1535, 1565, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene7.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01_E1", "S01R", mw7);
        sequence.add(scene7);


        // Scene 8
        GameScene scene8 = new GameScene();
        // scene8 repeats the main rows from 1385 on, shifted down by 1360, and holds only the item
        // 3 test, at 415 to 445.
        ArrayList<MoveWindow> mw8 = new ArrayList<MoveWindow>();
        mw8.add(new MoveWindow(25, 55, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw8.add(new MoveWindow(85, 115, 0, "S01D12", "S01D12", null, "S01D12", "S01D12", "S01D12", 5));
        mw8.add(new MoveWindow(145, 175, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw8.add(new MoveWindow(195, 225, 0, "S01D12", null, "S01D12", "S01D12", "S01D12", "S01D12", 4));
        mw8.add(new MoveWindow(245, 275, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw8.add(new MoveWindow(305, 335, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw8.add(new MoveWindow(365, 395, 0, "S01D13", "S01D13", "S01D13", "S01D13", null, "S01D13", 2));
        mw8.add(new MoveWindow(415, 445, 0, "S01D14", "S01D14", null, null, "S01D14", "S01D14", 5));
        if (!gameSettings.getPickup(3)) {
            mw8.get(mw8.size()-1).SetAlternateMove(6); // MOVE ALTERNATE SCENE 3
            mw8.get(mw8.size()-1).SetAlternateMoveSubIndex(5);
            mw8.get(mw8.size()-1).SetPickup(3);
        }
        mw8.add(new MoveWindow(475, 505, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw8.add(new MoveWindow(535, 565, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw8.add(new MoveWindow(575, 605, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw8.add(new MoveWindow(615, 645, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw8.add(new MoveWindow(675, 705, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw8.add(new MoveWindow(730, 760, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw8.add(new MoveWindow(775, 805, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw8.add(new MoveWindow(825, 855, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene8.InitWithMovie(GameScene.HOME_SWEET_HOME, "S01_E2", "S01R", mw8);
        sequence.add(scene8);

        // The nine scenes are returned in the order the sub indices above expect.
        return sequence;
    }



    // lastScene states
    enum LastSceneType {

        /**
         * A nested enum, implicitly static, so code in this package names it as
         * GameSequence.LastSceneType. The trailing comma after the last constant is legal Java.
         */
        LastSceneCompleted,
        LastSceneJumpToAlternate,
        LastSceneDeath,
        LastScenePaused,

    }


    /**
     * Sets difficulty, mode and gameSettings, then builds sceneList. The assignments must come
     * first because the builders call gameSettings.getPickup and LoadSceneList reads mode. It does
     * not reset sceneIndex, subIndex or activeScene, so GetFirstScene is still needed to start
     * play.
     */
    public void InitWithDifficulty( GameSettings.DragonsLairDifficulty inputDifficulty,
                                    GameSettings.DragonsLairGameMode inputMode,
                                    GameSettings aGameSettings) {
        // Stored for callers; building the scene lists does not depend on it.
        difficulty = inputDifficulty;
        mode = inputMode;
        gameSettings = aGameSettings;
        // Builds every scene from scratch, so pickup alternates reflect the getPickup results at
        // this moment.
        LoadSceneList();
    }

    /**
     * Replaces sceneList with new rows, one per section, each holding a single scene list.
     * Tutorial mode gives one row, Original and DirectorsCut give eight (the six play sections,
     * the mode's ending and the final scene), and any other mode gives seven with no ending. Every
     * scene is new, so completion marks and playSequence values on earlier GameScene objects do
     * not carry over.
     */
    void LoadSceneList() {
        // Always play the scenes in order


        sceneList = new ArrayList<>();
        // The tutorial branch calls no builder that reads gameSettings, so it is the one path that
        // still works while gameSettings is null.
        if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial) {
            ArrayList<ArrayList<GameScene>> tutorial = new ArrayList<>();
            tutorial.add(GetTutorialScene());
            sceneList.add(tutorial);
        }
        else {

            ArrayList<ArrayList<GameScene>> coreScenes = new ArrayList<>();
            // HomeSweetHome takes no variant. Each later section asks a new GameSettings for
            // getFlipped with its own index (1, 2, 4, 5, 6, 7 or 8) and passes the result on,
            // where 0 picks the base movies, such as S02 or S03, and any other value the alternate
            // set, such as S12 or S13.
            coreScenes.add(HomeSweetHome());
            sceneList.add(coreScenes);

            ArrayList<ArrayList<GameScene>> ancient = new ArrayList<>();
            // Example: if getFlipped(1) returns 0, the S02 Ancient Times scenes are built; any
            // other value builds the S12 scenes. The row lands at index 1, after the home scene.
            ancient.add(AncientTimes(new GameSettings(context).getFlipped(1)));
            sceneList.add(ancient);

            ArrayList<ArrayList<GameScene>> wonderland = new ArrayList<>();
            wonderland.add(GetWonderland(new GameSettings(context).getFlipped(2)));
            sceneList.add(wonderland);

            ArrayList<ArrayList<GameScene>> eden = new ArrayList<>();
            eden.add(GetEden(new GameSettings(context).getFlipped(4)));
            sceneList.add(eden);

            ArrayList<ArrayList<GameScene>> beethoven = new ArrayList<>();
            beethoven.add(GetBeethoven(new GameSettings(context).getFlipped(5)));
            sceneList.add(beethoven);

            ArrayList<ArrayList<GameScene>> egypt = new ArrayList<>();
            egypt.add(GetEgypt(new GameSettings(context).getFlipped(6)));
            sceneList.add(egypt);

            // In Original mode the S07 or S17 ending becomes row 6, before the final scene.
            if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeOriginal) {
                ArrayList<ArrayList<GameScene>> originalEnding = new ArrayList<>();
                originalEnding.add(GetOriginalEnding(new GameSettings(context).getFlipped(7)));
                sceneList.add(originalEnding);

            }

            // In DirectorsCut mode the S08 or S18 ending becomes row 6 instead. The two mode tests
            // exclude each other, so at most one ending is added.
            if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeDirectorsCut) {
                ArrayList<ArrayList<GameScene>> directorsEnding = new ArrayList<>();
                directorsEnding.add(GetDirectorsEnding(new GameSettings(context).getFlipped(8)));
                sceneList.add(directorsEnding);
            }

            // The final scene row is always last, so GetNextScene reaches it right after the
            // ending row when there is one, or right after Egypt otherwise.
            ArrayList<ArrayList<GameScene>> finalScene = new ArrayList<>();
            finalScene.add(GetFinalScene());
            sceneList.add(finalScene);

        }


    }

    /**
     * Rebuilds every section so that pickup alternates match the current getPickup results, which
     * the builders read only while building, then points activeScene at the current row's new
     * list. sceneIndex and subIndex stay as they were. sceneIndex must be a valid row, not -1, or
     * GetUnplayedSceneInRow throws IndexOutOfBoundsException.
     */
    public void RebuildSceneList() {
        LoadSceneList();
        // The new list object replaces the old one, so later CompleteCurrentScene calls mark the
        // rebuilt main scene, which starts without any earlier mark.
        activeScene = GetUnplayedSceneInRow(sceneIndex);
    }

    /**
     * Searches the rows before sceneIndex for main scenes not yet completed and makes activeScene
     * the one with the lowest playSequence below the current one; sceneIndex and subIndex are left
     * alone. Example: with Eden active at playSequence 4 and rows 0 and 2 incomplete at 1 and 3,
     * row 0 is taken first, and row 2 then loses because 3 is not below 1. A row skipped by
     * GoToScene keeps playSequence 0 and wins over any visited row.
     */
    void SetNextFailedScene() {
        for(int i = 0; i < sceneIndex; i++) {
            ArrayList<ArrayList<GameScene>> scenes = sceneList.get(i);
            for(ArrayList<GameScene> scene : scenes) {
                // Only position 0 of each section is checked, matching CompleteCurrentScene, which
                // marks only that position.
                GameScene sceneObj = scene.get(0);
                GameScene activeScene_obj = null;
                if(activeScene != null) {
                    activeScene_obj = activeScene.get(0);
                }
                // Strict less-than keeps the earlier row when two scenes share a playSequence.
                // When activeScene is null, the first incomplete row found is taken and later rows
                // are compared against it.
                if(!sceneObj.isSceneCompleted() && (activeScene == null || (activeScene_obj != null && sceneObj != null && sceneObj.playSequence < activeScene_obj.playSequence) )) {
                    activeScene = scene;
                }
            }

        }
    }

    /**
     * Returns the first section list, in row order, whose main scene reports the given type from
     * getSceneType, or null when no row matches. sceneList must already be built, or the size call
     * throws NullPointerException.
     */
    public ArrayList<GameScene> getSceneByType(int type) {
        for(int i = 0; i < sceneList.size(); i++) {
            ArrayList<ArrayList<GameScene>> secScenes = sceneList.get(i);
            for(int ii = 0; ii < secScenes.size(); ii++) {
                ArrayList<GameScene> secScene = secScenes.get(ii);
                // Only position 0 is compared, so a section is found through its main scene even
                // though all its scenes share the same type argument.
                if(secScene.get(0).getSceneType() == type) {
                    return secScene;
                }
            }
        }
        // null when no section of that type was built, which holds for example for the ending that
        // the mode left out.
        return null;
    }

    /**
     * The number of GetNextScene calls so far, including those made through GetFirstScene and
     * GoToScene.
     */
    public int getSceneCount() {
        return sceneCount;
    }

    /**
     * Maps a language number to the suffix GetEgypt puts into the two missed-treasure movie names.
     * The suffix is read only when the scenes are built, so a later call takes effect only after
     * RebuildSceneList or another InitWithDifficulty. Any number without a case falls through to
     * EN.
     */
    public void setLocale(int languageNo) {
        // choice by language
        switch(languageNo) {
            case SDLConstants.LOCALE_FR:
                localeString = "FR";
                break;
            case SDLConstants.LOCALE_DE:
                // LOCALE_DE maps to GR, so the names become Missed Treasure GR and Missed Treasure
                // Again GR.
                localeString = "GR";
                break;
            case SDLConstants.LOCALE_IT:
                localeString = "IT";
                break;
            case SDLConstants.LOCALE_ES:
                localeString = "SP";
                break;
            default:
                // The default also covers any unknown language number.
                localeString = "EN";
        }
    }

    /**
     * Lets a caller restore a saved count. The next GetNextScene stamps the count plus one on any
     * main scene whose playSequence is still 0.
     */
    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }
}
