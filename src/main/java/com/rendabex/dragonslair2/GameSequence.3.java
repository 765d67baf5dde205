package com.rendabex.dragonslair2;

import java.util.ArrayList;

/**
 * Builds the ordered scene lists for the Beethoven stage. Each call makes fresh GameScene and
 * MoveWindow objects, so callers can change the result without touching later calls.
 */
public class GameSequence {

	/**
	 * Read while building to leave out pickup windows for items already collected. It must be set
	 * before GetBeethoven is called, or the getPickup checks fail with a null reference.
	 */
	GameSettings gameSettings;
    
    /**
     * Builds the scenes of this stage for one of its two variants (0 for the
     * S05 movies, anything else for the S15 movies), with their move windows
     * and item pickup scenes.
     */
    public ArrayList<GameScene> GetBeethoven(int sequence) {
    	// The scenes go in a fixed order: main movie, first pickup, resume after pickup one,
    	// second pickup, resume after pickup two. Code that picks scenes by index depends on this
    	// order.
    	ArrayList<GameScene> scenes = new ArrayList<GameScene>();
    	
    	GameScene scene = new GameScene();
    	
    	// Only the main scene sets an offset. The resume and pickup scenes keep whatever default
    	// GameScene gives them.
    	scene.SetOffsetTicks(57);
    	
    	// Windows are added in rising start-tick order. Most span 30 ticks, for example 138 to
    	// 168. Keep that order when inserting new windows.
    	ArrayList<MoveWindow> windows = new ArrayList<MoveWindow>();
    	
    	// 0 selects the S05 movies. Every other value, including negative ones, selects S15. The
    	// two branches share tick timings, but the null slot and the last argument differ in many
    	// windows, so don't copy lines between them.
    	if(sequence == 0) {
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
	       windows.add(new MoveWindow(1088, 1118, 0, "S05D6", null, "S05D6", "S05D6", null, "S05D6", 2));
	       // The alternate-move setup applies to whichever window was added last. This block must
	       // stay directly after the 1088 window, or the pickup attaches to the wrong window. Once
	       // item 8 is collected, the window stays a plain move window.
	       if(!gameSettings.getPickup(8)) {
	    	   windows.get(windows.size() - 1).SetAlternateMove(4);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(1);
		   	   windows.get(windows.size() - 1).SetPickup(8);
	       }
	       // From here to the end, the windows reappear in the pickup-one resume scene shifted
	       // back by 1113 ticks, for example 1168 to 55. The 1918 window also maps to 805. Change
	       // both copies together.
	       windows.add(new MoveWindow(1168, 1198, 0, null, "S05D7", "S05D7", "S05D7", "S05D7", "S05D7", 3));
	       
	       windows.add(new MoveWindow(1208, 1238, 0, null, "S05D6", "S05D6", "S05D6", "S05D6", "S05D6", 3));
	       windows.add(new MoveWindow(1248, 1278, 0, "S05D6", "S05D6", null, "S05D6", "S05D6", "S05D6", 5));
	       windows.add(new MoveWindow(1288, 1318, 0, "S05D6", "S05D6", null, "S05D6", "S05D6", "S05D6", 5));
	       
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
	       // This window has two null slots. It carries the item 9 pickup only while getPickup(9)
	       // is false.
	       windows.add(new MoveWindow(1918, 1948, 0, "S05D10", "S05D10", null, null, "S05D10", "S05D10", 6));
	       // The alternate move is 5 in the S05 branch and 6 in the S15 branch. The sub-index 3 is
	       // the same in both. Keep this block directly after the 1918 window, since it modifies
	       // the last window added.
	       if(!gameSettings.getPickup(9)) {
		       windows.get(windows.size() - 1).SetAlternateMove(5);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       // After the item 9 window, the resume offset changes. This and the later windows
	       // reappear in the pickup-two resume scene shifted back by 1948 ticks, for example 1978
	       // to 30 and 2588 to 640. In the pickup-one resume scene this window sits at 830, not
	       // 865.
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
	       
	       
	       // The second and third arguments name the main movie and the S05R movie shared by every
	       // scene of this variant.
	       scene.InitWithMovie(6, "S05", "S05R", windows); 
    	}
    	else {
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
	       // Same item 8 hookup as the S05 branch, with the same alternate move 4 and sub-index 1.
	       // It must also stay directly after the 1088 window.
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
	       // Here the alternate move is 6, where the S05 branch uses 5. It must stay directly
	       // after the 1918 window.
	       if(!gameSettings.getPickup(9)) {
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
	       
	       scene.InitWithMovie(6, "S15", "S15R", windows);   	
    	}
       
       // The main scene is always index 0 of the returned list.
       scenes.add(scene);
       
       // first item pickup scene
       scene = new GameScene();
       
       // A new list is needed because the previous one is now owned by the scene that was just
       // initialised. Reusing it would change that scene's windows too.
       windows = new ArrayList<MoveWindow>();
       
       if(sequence == 0) { 
	       // A single window from 0 to 999 with all six slots null and last argument 7. This makes
	       // the whole pickup movie one window whose only outcome is the alternate move.
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       // Sub-index 2 marks the first pickup. The second pickup uses 4 for the same alternate
	       // move 1.
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(2);
	       // This flag is set before InitWithMovie, so the scene is already marked as a pickup
	       // when it is initialised.
	       scene.isItemPickup = true;
	       scene.InitWithMovie(6, "S05AL1", "S05R", windows);
    	}
       else {
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(2);
	       scene.isItemPickup = true;
	       scene.InitWithMovie(6, "S15AL1", "S15R", windows);
    	   
       }
       
       scenes.add(scene);
       
       // Resume scene for after the first pickup. Its windows are the main-scene windows from 1168
       // on, moved earlier by 1113 ticks. Only the item 9 window has no item 8 counterpart here.
       scene = new GameScene();
       
       windows = new ArrayList<MoveWindow>();
       
       if(sequence == 0) {
	       // This is the 1168 main-scene window, shifted by 1113 ticks.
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
	       // The same item 9 window as 1918 in the main scene. The pickup is offered again here
	       // only if item 9 is still not collected.
	       windows.add(new MoveWindow(805, 835, 0, "S05D10", "S05D10", null, null, "S05D10", "S05D10", 6));
	       // Keep this block immediately after the 805 window, since it edits the last window in
	       // the list.
	       if(!gameSettings.getPickup(9)) {
		       windows.get(windows.size() - 1).SetAlternateMove(5);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       // This window starts at 830 and so overlaps the 805 to 835 window by five ticks. In the
	       // main scene, the matching windows are 30 ticks apart.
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
	       
	       // The resume scene pairs its own movie with the same S05R movie as the main scene.
	       scene.InitWithMovie(6, "S05_P1", "S05R", windows);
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
	       // The S15 twin of the 805 window, with alternate move 6 to match the S15 main branch.
	       windows.add(new MoveWindow(805, 835, 0, "S15D10", "S15D10", null, null, "S15D10", "S15D10", 5));
	       // Keep this block directly after the 805 window so it edits the right window.
	       if(!gameSettings.getPickup(9)) {
		       windows.get(windows.size() - 1).SetAlternateMove(6);
		       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(3);
		   	   windows.get(windows.size() - 1).SetPickup(9);
	       }
	       // Starts at 830, overlapping the previous window just as in the S05 branch.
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
	       
	       // Index 2 of the returned list for the S15 variant.
	       scene.InitWithMovie(6, "S15_P1", "S15R", windows);   
       }
       
       scenes.add(scene);
       
       // second item pickup scene
       scene = new GameScene();
       
       windows = new ArrayList<MoveWindow>();
       
       if(sequence == 0) {
	       // Same single full-span window as the first pickup. Only sub-index 4 tells the two
	       // pickups apart.
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(4);
	       scene.isItemPickup = true;
	       scene.InitWithMovie(6, "S05AL2", "S05R", windows);
       }
       else {
	       windows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
	       windows.get(windows.size() - 1).SetAlternateMove(1);
	       windows.get(windows.size() - 1).SetAlternateMoveSubIndex(4);
	       scene.isItemPickup = true;
	       scene.InitWithMovie(6, "S15AL2", "S15R", windows);	   
       }
       scenes.add(scene);
       
       // Resume scene for after the second pickup. It has no pickup windows, because both items
       // have been offered by this point.
       scene = new GameScene();
       
       windows = new ArrayList<MoveWindow>();
       if(sequence == 0) {
	       // This is the 1978 main-scene window, moved to 30 by the 1948-tick shift that applies
	       // to the rest of this scene.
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
	       
	       // The last scene, always index 4 of the returned list.
	       scene.InitWithMovie(6, "S05_P2", "S05R", windows);
       }
       else {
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
	       
	       scene.InitWithMovie(6, "S15_P2", "S15R", windows);   
       }
       
       scenes.add(scene);
       
    	
    	// Always returns five scenes, whatever the value of sequence and whatever pickups are
    	// already collected.
    	return scenes;
    }
    
}
