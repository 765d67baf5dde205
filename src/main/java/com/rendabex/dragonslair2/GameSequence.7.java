package com.rendabex.dragonslair2;

import java.util.ArrayList;

public class GameSequence {
    GameSettings.DragonsLairGameMode mode;
    /**
     * Starts at -1 because GetNextScene increments before it reads, so the first call reads row 0.
     */
    int sceneIndex = -1;
    /**
     * Never reset by GetFirstScene, so play-order numbers keep rising across restarts within one
     * GameSequence.
     */
    private int sceneCount = 0;

    /**
     * Builds a fresh scene on every call and wraps it in a one-element list, so callers can change
     * it without affecting later calls.
     */
    public ArrayList<GameScene> GetFinalScene() {
        ArrayList<GameScene> sceneArray = new ArrayList<GameScene>();
        GameScene scene = new GameScene();
        scene.SetOffsetTicks(57);

        // Windows are listed in ascending, non-overlapping order, and most span 30 ticks (for
        // example 120 to 150). An inserted window must keep that order with its neighbours.
        ArrayList<MoveWindow> moves = new ArrayList<MoveWindow>();
        // This window starts before zero and carries no scene names at all, unlike every later
        // window.
        moves.add(new MoveWindow(-5, 5, 0, null, null, null, null, null, null, 7));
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

        moves.add(new MoveWindow(1365, 1395, 0, "S09D4", "S09D4", "S09D4", null, "S09D4", "S09D4", 2));
        moves.add(new MoveWindow(1405, 1435, 0, "S09D4", "S09D4", "S09D4", "S09D4", null, "S09D4", 2));

        moves.add(new MoveWindow(1495, 1525, 0, "S09D4", "S09D4", "S09D4", null, "S09D4", "S09D4", 6));

        // Must run after the moves list is complete, because it receives the list built above.
        scene.InitWithMovie(10, "S09", "S09R", moves);

        sceneArray.add(scene);

        return sceneArray;
    }

ArrayList<ArrayList<ArrayList<GameScene>>> sceneList = null ;
    ArrayList<GameScene> activeScene = null ;
    int subIndex = 0 ;
    /**
     * Resets position only; sceneCount is left alone, so playSequence values recorded earlier stay
     * unique.
     */
    GameScene GetFirstScene() {
        subIndex = 0 ;
        sceneIndex = -1 ;

        return GetNextScene();
    }

    /**
     * Advances to the next row and returns the entry at subIndex (always 0 here) of that row's
     * scene list. Returns null when no rows remain.
     */
    GameScene GetNextScene() {

        GameScene gs = null ;
        sceneIndex ++ ;
        sceneCount ++ ;
        subIndex = 0 ;
        activeScene = null ;

        // The loop exits only once a row yields a non-null list or sceneIndex reaches
        // sceneList.size(). Past the last row, activeScene stays null and this method returns
        // null. sceneList must be assigned before the first call, or size() throws.
        while( activeScene == null && sceneIndex < sceneList.size() ) {
            activeScene = GetUnplayedSceneInRow(sceneIndex);
        }

        if( activeScene != null ) {

            GameScene s = activeScene.get(0);

            // Only the first recorded play order is kept. A scene that was reached again after a
            // restart keeps its original playSequence.
            if (s.playSequence == 0)
                s.playSequence = sceneCount;

            gs = activeScene.get(subIndex);

            // This strips the moves from the scene object held in sceneList, not from a copy of
            // it. If that object is returned again later in another mode, it still has no moves.
            if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie)
                gs.RemoveAllMoves();
        }

        return gs ;
    }

    /**
     * Zero selects the S07 set. Any other value, including negatives, selects the S17 set.
     */
    public ArrayList<GameScene> GetOriginalEnding( int which ) {

        ArrayList<GameScene> sceneArray = new ArrayList<>();
        GameScene scene = new GameScene();

        scene.SetOffsetTicks(57);

        ArrayList<MoveWindow> moves = new ArrayList<>();

        if( which == 0 ) {

            // The S07 and S17 branches use identical tick windows, and only the names and the
            // trailing values differ. A timing change made in one branch should be matched in the
            // other.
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

            scene.InitWithMovie(8, "S07", "S07R", moves);

        } else {

        // Same 29 windows as the S07 branch, in the same order.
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

            scene.InitWithMovie(8, "S17","S17R", moves);
        }

        sceneArray.add(scene);

        return sceneArray;
    }

    public ArrayList<GameScene> GetTutorialScene() {
        ArrayList<GameScene> sceneArray = new ArrayList<>();
        GameScene scene = new GameScene();

        scene.SetOffsetTicks(57);
        // The tutorial gets no move list and no second movie name; both are passed as null.
        scene.InitWithMovie(1, "TUTORIAL", null, null );

        sceneArray.add(scene);

        return sceneArray;
    }

    ArrayList<GameScene> GetUnplayedSceneInRow( int sceneIndex) {
        // Always picks the first list of the row, whether or not it has been played. An empty row
        // or an out-of-range sceneIndex throws IndexOutOfBoundsException.
        ArrayList<ArrayList<GameScene>> currentRow = sceneList.get(sceneIndex);

        ArrayList<GameScene> playableScene = currentRow.get(0);

        return playableScene ;

    }
}
