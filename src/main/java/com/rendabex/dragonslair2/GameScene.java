/*
 * Holds one scene's data: its type, its main and death movies, two optional sub-scene movies and
 * an ordered list of MoveWindow steps, plus flags that other code reads and sets. moveIndex is a
 * cursor into that list. getCurrentMove returns the step at the cursor, getNextMove advances the
 * cursor first, and both return null once the list is null or used up. GetAllMovies gathers every
 * movie name the scene and its moves refer to, without duplicates, starting with the main movie.
 */
package com.rendabex.dragonslair2;

import java.util.ArrayList;

public class GameScene
{
    /**
     * Scene type IDs, passed to InitWithMovie and returned by getSceneType.
     */
    final static int TUTORIAL_SCENE = 1;
    final static int HOME_SWEET_HOME = 2;
    final static int ANCIENT_TIMES = 3;
    final static int WONDERLAND = 4;
    final static int EDEN = 5;
    final static int BEETHOVEN = 6;
    final static int EGYPT = 7;
    final static int ORIGINAL_ENDING = 8;
    final static int DIRECTORS_ENDING = 9;
    final static int FINAL_SCENE = 10;
    final static int SCENE_CORRECTION_OFFSET = 57;
    
    /**
     * Control state codes, numbered 1 to 7.
     */
    final static int CONTROL_STATE_NOTHING = 1;
    final static int CONTROL_STATE_BUTTON = 2;
    final static int CONTROL_STATE_UP = 3;
    final static int CONTROL_STATE_DOWN = 4;
    final static int CONTROL_STATE_LEFT = 5;
    final static int CONTROL_STATE_RIGHT = 6;
    final static int CONTROL_STATE_UNUSED = 7;
    
    private int sceneType = -1;
    public int offsetTicks = 0;
    boolean alreadyPlayedScene = false;
    private boolean completedScene = false;
    
    /**
     * Nothing in this class resets the cursor, so after the last move getCurrentMove keeps
     * returning null.
     */
    int moveIndex = 0;
    int playSequence = 0;
    
    private ArrayList<MoveWindow> movements = null;
    private String sceneMovie = null;
    private String deathMovie = null;
    private String subScene1 = null;
    private String subScene2 = null;
    
    public boolean isItemPickup = false;
    
    public ArrayList<String> GetAllMovies()
    {
        ArrayList<String> returnValue = new ArrayList<String>();
        // Added even when null, so index 0 always holds the main movie.
        returnValue.add(sceneMovie);
        // contains uses equals, so a name found in two places is listed once. Example: main A,
        // death D, and moves giving D and E yield [A, D, E].
        if (deathMovie != null && !returnValue.contains(deathMovie))
            returnValue.add(deathMovie);
        if (subScene1 != null && !returnValue.contains(subScene1))
            returnValue.add(subScene1);
        if (subScene2 != null && !returnValue.contains(subScene2))
            returnValue.add(subScene2);
        
        if (movements != null)
        {
            for (MoveWindow aWindow : movements)
                for (String aVal : aWindow.GetAllMovies())
                    if (aVal != null && !returnValue.contains(aVal))
                        returnValue.add(aVal);
        }
        
        return returnValue;
    }
    
    public String GetDeathMovieFileName()
    {
        return deathMovie;
    }
    
    public String GetMovieFileName()
    {
        return sceneMovie;
    }
    
    public void InitSubScenes(String aScene1, String aScene2)
    {
        this.subScene1 = aScene1;
        this.subScene2 = aScene2;
    }
    
    public void InitWithMovie(int aSceneType, String aSceneMovie, String aDeathMovie, ArrayList<MoveWindow> someMoves)
    {
        this.sceneType = aSceneType;
        this.sceneMovie = aSceneMovie;
        this.deathMovie = aDeathMovie;
        // The caller's list is stored by reference, so changes the caller makes later show up
        // here.
        this.movements = someMoves;
    }
    
    public void RemoveAllMoves()
    {
        // Afterwards getCurrentMove and getNextMove return null, and GetAllMovies lists only the
        // scene's own movies.
        movements = null;
    }
    
    public void SetOffsetTicks(int aValue)
    {
        this.offsetTicks = aValue;
    }
    
    public MoveWindow getCurrentMove()
    {
        if (movements == null)
            return null;
        
        if (moveIndex >= movements.size())
            return null;
        
        return movements.get(moveIndex);
    }
    
    /**
     * 
     * @return pass back the first alternate frame in the chain
     */
    public int getFirstAlt()
    {
        // Unlike getCurrentMove, this has no null or range check, so moves must be present and
        // moveIndex must be inside the list.
        return movements.get(moveIndex).alternateMoveSubIndex;
    }
    
    public MoveWindow getNextMove()
    {
        // The index grows even past the end; getCurrentMove then returns null.
        moveIndex++;
        return getCurrentMove();
    }
    
    public int getSceneType()
    {
        return sceneType;
    }

    public boolean isSceneCompleted()
    {
        return completedScene;
    }
    
    public void setCompletedScene()
    {
        // Same as setCompletedScene(true).
        completedScene = true;
    }
    
    public void setCompletedScene(boolean completedScene)
    {
        this.completedScene = completedScene;
    }
    
    public void setInitMovie(String aMovie)
    {
        this.sceneMovie = aMovie;
    }

    public void setPlaySequence(int playSequence)
    {
        this.playSequence = playSequence;
    }
}
