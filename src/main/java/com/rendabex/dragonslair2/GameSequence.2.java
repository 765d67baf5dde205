package com.rendabex.dragonslair2;

import android.content.Context;

import java.util.ArrayList;

public class GameSequence {

	private Context context= null;
	
	ArrayList <GameScene> activeScene= null;
	GameSettings gameSettings = null;
	
	
	//Builds the Ancient Times scene list: the main room, the item pickup scene and the part scene
	public ArrayList <GameScene> AncientTimes (int code)
	{
		ArrayList <GameScene> retList = new ArrayList <GameScene>();
		
		
		//Create main Ancient Times level
		GameScene retScene = new GameScene();
		
		retScene.SetOffsetTicks(57);
		
		ArrayList <MoveWindow> moves = new ArrayList <MoveWindow>();
		
		//Non-zero code selects the S12 layout
		if (code != 0)
		{
			moves.add (new MoveWindow(115,145, 0, "S12D1",null,"S12D1","S12D1","S12D1","S12D1",4));
			
			moves.add (new MoveWindow(220,250, 0, "S12D4","S12D4","S12D4",null,"S12D4","S12D4",6));
			
			moves.add (new MoveWindow(270,300, 0, "S12D2","S12D2","S12D2",null,"S12D2","S12D2",6));
			
			moves.add (new MoveWindow(311,343, 0, "S12D2","S12D2",null,"S12D2","S12D2","S12D2",5));
			
			moves.add (new MoveWindow(362,392, 0, "S12D3","S12D3",null,"S12D3",null,"S12D3",2));
			
			//PICKUP: alternate move while item 4 has not been picked up yet
			if (gameSettings.getPickup(4) == false)
			{
				// Applies to the window just added (362 to 392), so this block must stay directly
				// after that add. Moving it would attach the pickup to a different window. In this
				// layout the alternate move is 6; the S02 layout uses 5 for the same window.
				moves.get(moves.size()-1).SetAlternateMove(6);
				moves.get(moves.size()-1).SetAlternateMoveSubIndex(1);
				//mark this window with the pickup it grants
				moves.get(moves.size()-1).SetPickup(4);
		
			}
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
			moves.add (new MoveWindow(946, 980, 0, "S12D6", "S12D6", "S12D6", null, "S12D6", "S12D6",6));
			moves.add (new MoveWindow(1040,1070, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			moves.add (new MoveWindow(1090, 1120, 0, "S12D6", "S12D6", "S12D6", "S12D6", null, "S12D6",2));
			moves.add (new MoveWindow(1145,1175, 0, "S12D6", "S12D6", "S12D6", null, "S12D6", "S12D6",6));
			moves.add (new MoveWindow(1210, 1240, 0, "S12D7", "S12D7", "S12D7", "S12D7", null, "S12D7",2));
			moves.add (new MoveWindow(1265, 1295, 0, "S12D7", "S12D7", "S12D7", "S12D7", null, "S12D7",2));
			moves.add (new MoveWindow(1320, 1350, 0, "S12D7", "S12D7", "S12D7", null, "S12D7", "S12D7",6));
			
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
			moves.add (new MoveWindow(2040, 2070, 0, "S12D10", "S12D10", "S12D10", null, "S12D9", "S12D9",6));				
			moves.add (new MoveWindow(2090, 2120, 0, "S12D10", "S12D10", "S12D10", "S12D10", null, "S12D9",2));
			moves.add (new MoveWindow(2140, 2170, 0, "S12D10", "S12D10", "S12D10", "S12D10", null, "S12D9",2));
			
			// The main scene is initialised only after every window is added, including the
			// conditional pickup settings above. Changing the list after this call may not reach
			// the scene.
			retScene.InitWithMovie(3,"S12", "S12R", moves);
		}
		else
		{  //S02 layout
			
			moves.add (new MoveWindow(115,145, 0, "S02D1",null,"S02D1","S02D1","S02D1","S02D1",4));
			
			moves.add (new MoveWindow(220,250, 0, "S02D4","S02D4",null,"S02D4","S02D4","S02D4",5));
			
			moves.add (new MoveWindow(270,300, 0, "S02D2","S02D2",null,"S02D2","S02D2","S02D2",5));
			
			moves.add (new MoveWindow(311,343, 0, "S02D2","S02D2","S02D2",null,"S02D2","S02D2",6));
			
			moves.add (new MoveWindow(362,392, 0, "S02D3","S02D3",null,"S02D3",null,"S02D3",2));
			
			//PICKUP: alternate move while item 4 has not been picked up yet
			if (gameSettings.getPickup(4) == false)
			{
				// Same rule as the S12 branch: this targets the 362 to 392 window only because it
				// is the last one added at this point.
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
			// The last two strings are S02D9 while the first ones are S02D10. The two later
			// windows in this branch use S02D10 in both places, unlike the S12 branch.
			moves.add ( new MoveWindow(2040, 2070, 0, "S02D10", "S02D10", null, "S02D10", "S02D9", "S02D9",5));				
			moves.add ( new MoveWindow(2090, 2120, 0, "S02D10", "S02D10", "S02D10", "S02D10", null, "S02D10",2));
			moves.add ( new MoveWindow(2140, 2170, 0, "S02D10", "S02D10", "S02D10", "S02D10", null, "S02D10",2));
			
			retScene.InitWithMovie(3,"S02", "S02R", moves);
		
		}
		
		// The main scene must be added first so that it sits at index 0 of the returned list.
		retList.add(retScene);
		
		//Add optional item scene to level
			GameScene itemdetailScene = new GameScene();
			ArrayList <MoveWindow> moveItem=new ArrayList<MoveWindow>();
			if (code==0)
			{
				// A single window from 0 to 999 with every direction string null, so only the
				// alternate move settings below give it an outcome. Tick 999 is assumed to cover
				// the whole item clip.
				moveItem.add( new MoveWindow(0,999,0,             null,null,null,null,null,null,7));
				moveItem.get(moveItem.size()-1).SetAlternateMove(1);
				moveItem.get(moveItem.size()-1).SetAlternateMoveSubIndex(2);
				
				itemdetailScene.isItemPickup = true;
				
				itemdetailScene.InitWithMovie(3,"S02AL1", "S02R", moveItem);
				
			}
			else
			{
				moveItem.add (new MoveWindow(0,999,0,             null,null,
						null,null,null,null,7));
				moveItem.get(moveItem.size()-1).SetAlternateMove(1);
				moveItem.get(moveItem.size()-1).SetAlternateMoveSubIndex(2);
				
				itemdetailScene.isItemPickup = true;
				
				// The S12 item scene still passes S02R as its second name, while both other S12
				// scenes pass S12R.
				itemdetailScene.InitWithMovie(3, "S12AL1", "S02R", moveItem);
								
			}
			
		
		//Add GameScene to playlist for level
			retList.add(itemdetailScene);
			
						
		
		
		GameScene partScene = new GameScene();
		
		
		/* Build move-list */
		ArrayList <MoveWindow> w= new ArrayList <MoveWindow>();
		// The part scene uses the same sequence of moves as the main scene from 410 onward,
		// shifted earlier by 390 ticks. For example, 410 to 440 becomes 20 to 50, and 2140 to 2170
		// becomes 1750 to 1780, though the last windows here use 1760 to 1790. Keep both tables in
		// step when timing changes.
		if (code!=0)
		{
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
			
			partScene.InitWithMovie(3, "S12_P1", "S12R",w);

		}
		else
		{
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
			
			partScene.InitWithMovie(3, "S02_P1", "S02R",w);
		}
		
		
		// Added last so that it sits at index 2, after the item scene.
		retList.add(partScene);
		
		return retList;
	}
	
	/**
	 * Acts only on activeScene.get(0). activeScene must be non-null and non-empty, or this throws.
	 * The isSceneCompleted guard makes repeat calls do nothing, so the settings are written once
	 * per scene object.
	 */
	void CompleteCurrentScene ()
	{
		
		GameScene currentScene = activeScene.get(0);
		
		if (currentScene.isSceneCompleted() == false)
		{
			currentScene.setCompletedScene();
			
			// Uses a new GameSettings built from context rather than the gameSettings field.
			// context is never assigned in this class, so it stays null unless set elsewhere in
			// the package.
			GameSettings settings = new GameSettings(context);
			settings.setSceneCompleted(currentScene.getSceneType());
			
			//Completing scene S09 finishes the game
			if (currentScene.GetMovieFileName().equalsIgnoreCase("S09"))
			{
				// This local variable hides the gameSettings field, so the field is left unchanged
				// by this call.
				GameSettings gameSettings = new GameSettings(context);
				gameSettings.setFinishedGame(true);
				
			}
		}
	}
	
}
