package com.rendabex.dragonslair2;

import java.util.ArrayList;

/**
 * Static table of the scene list: each GameScene is a movie plus its MoveWindow list, and scenes
 * reach each other by index into the returned list, so list order is part of the data.
 */
public class GameSequence {

    /**
     * Read by every pickup check in HomeSweetHome, so it must be assigned before that call or the
     * first getPickup throws NullPointerException.
     */
    GameSettings gameSettings = null;

    /**
     * Builds the ordered list of game scenes, each with its movement windows,
     * and applies alternate moves for items that have not been picked up yet.
     */
    public ArrayList<GameScene> HomeSweetHome()
    {
        ArrayList<GameScene> sequence = new ArrayList<GameScene>();

        // Scene 0
        GameScene scene0 = new GameScene();
        // Only scene 0 sets an offset; every other scene starts with the default.
        scene0.SetOffsetTicks(57);
        ArrayList<MoveWindow> mw0 = new ArrayList<MoveWindow>();
        // Windows in one list are added in rising tick order and the ranges never overlap; most
        // span 30 ticks, for example 215 to 245.
        mw0.add(new MoveWindow(215, 245, 0, "S01D1", "S01D1", null, "S01D1", "S01D1", "S01D1", 5));
        mw0.add(new MoveWindow(275, 305, 0, "S01D2", "S01D2", null, "S01D2", "S01D2", "S01D2", 5));
        mw0.add(new MoveWindow(365, 395, 0, "S01D2", "S01D2", null, "S01D2", "S01D2", "S01D2", 5));
        mw0.add(new MoveWindow(425, 455, 0, "S01D3", "S01D3", "S01D3", "S01D3", null, "S01D3", 2));
        mw0.add(new MoveWindow(490, 520, 0, "S01D3", "S01D3", "S01D3", "S01D3", null, "S01D3", 2));
        mw0.add(new MoveWindow(535, 565, 0, "S01D1", null, "S01D1", "S01D1", "S01D1", "S01D1", 4));
        mw0.add(new MoveWindow(575, 605, 0, "S01D4", "S01D4", null, "S01D4", "S01D4", "S01D4", 6));
        // A two-tick window with no move names; it is the only window in this scene to get restart
        // point 1.
        mw0.add(new MoveWindow(610, 612, 0, null, null, null, null, null, null, 1)); // STOP
        // Applies to the STOP window just added, not to the one before it.
        mw0.get(mw0.size()-1).SetRestartPoint(1);
        mw0.add(new MoveWindow(675, 705, 0, "S01D5", "S01D5", "S01D5", "S01D5", null, "S01D5", 2));
        mw0.add(new MoveWindow(725, 755, 0, null, "S01D5", "S01D5", null, "S01D5", "S01D5", 6));
        // Pickup state is read once while the list is built, so an item taken later changes
        // nothing until HomeSweetHome is called again.
        if (!gameSettings.getPickup(1)) {
            // Each alternate move here, its sub-index and SetPickup act on the window just added,
            // so they must stay directly after that add; moving them later would tag the wrong
            // window.
            mw0.get(mw0.size()-1).SetAlternateMove(3); // MOVE ALTERNATE SCENE 1
            mw0.get(mw0.size()-1).SetAlternateMoveSubIndex(1);
            mw0.get(mw0.size()-1).SetPickup(1);
        }
        mw0.add(new MoveWindow(785, 815, 0, "S01D6", "S01D6", "S01D6", null, null, "S01D6", 2));
        if (!gameSettings.getPickup(2)) {
            mw0.get(mw0.size()-1).SetAlternateMove(6);
            mw0.get(mw0.size()-1).SetAlternateMoveSubIndex(3);
            mw0.get(mw0.size()-1).SetPickup(2);
        }
        mw0.add(new MoveWindow(835, 865, 0, "S01D5", "S01D5", null, "S01D5", "S01D5", "S01D5", 5));
        mw0.add(new MoveWindow(895, 925, 0, "S01D5", null, "S01D5", "S01D5", "S01D5", "S01D5", 4));
        // One of the few windows whose move names differ by position (S01D7, S01D8, S01D9), so the
        // columns are not interchangeable.
        mw0.add(new MoveWindow(985, 1015, 0, "S01D7", "S01D8", "S01D9", "S01D7", null, "S01D7", 2));
        mw0.add(new MoveWindow(1030, 1060, 0, "S01D7", "S01D7", null, "S01D7", "S01D7", "S01D7", 5));
        mw0.add(new MoveWindow(1082, 1112, 0, "S01D8", "S01D9", "S01D9", null, "S01D9", "S01D8", 6));
        mw0.add(new MoveWindow(1130, 1160, 0, "S01D8", "S01D9", "S01D8", null, "S01D8", "S01D8", 6));
        // Starts one tick after the window before it ends (1160 to 1161), so the two windows touch
        // with no gap.
        mw0.add(new MoveWindow(1161, 1195, 0, "S01D8", "S01D9", "S01D8", "S01D8", null, "S01D8", 2));
        mw0.add(new MoveWindow(1225, 1255, 0, "S01D10", "S01D10", null, "S01D10", "S01D10", "S01D10", 5));
        mw0.add(new MoveWindow(1305, 1335, 0, "S01D10", null, "S01D10", "S01D10", "S01D10", "S01D10", 4));
        mw0.add(new MoveWindow(1385, 1415, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        // Restart point 2 falls on the first S01D11 window; scenes 2, 4 and 7 mark the matching
        // window the same way.
        mw0.get(mw0.size()-1).SetRestartPoint(2);
        mw0.add(new MoveWindow(1445, 1475, 0, "S01D12", "S01D12", null, "S01D12", "S01D12", "S01D12", 5));
        mw0.add(new MoveWindow(1505, 1535, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.add(new MoveWindow(1555, 1585, 0, "S01D12", null, "S01D12", "S01D12", "S01D12", "S01D12", 4));
        mw0.add(new MoveWindow(1605, 1635, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.add(new MoveWindow(1665, 1695, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw0.add(new MoveWindow(1725, 1755, 0, "S01D13", "S01D13", "S01D13", "S01D13", null, "S01D13", 2));
        mw0.add(new MoveWindow(1775, 1805, 0, "S01D14", "S01D14", null, null, "S01D14", "S01D14", 5));
        if (!gameSettings.getPickup(3)) {
            // Three windows carry the same pickup 3 branch (alternate move 6, sub-index 5), and
            // scenes 2, 4, 7 and 8 repeat it; a change to this branch has to be made in all of
            // them.
            mw0.get(mw0.size()-1).SetAlternateMove(6); // MOVE ALTERNATE SCENE 3
            mw0.get(mw0.size()-1).SetAlternateMoveSubIndex(5);
            mw0.get(mw0.size()-1).SetPickup(3);
        }
        mw0.add(new MoveWindow(1835, 1865, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw0.add(new MoveWindow(1895, 1925, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw0.add(new MoveWindow(1935, 1965, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw0.add(new MoveWindow(1975, 2005, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw0.add(new MoveWindow(2035, 2065, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw0.add(new MoveWindow(2090, 2120, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw0.add(new MoveWindow(2135, 2165, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw0.add(new MoveWindow(2185, 2215, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        // The whole list is handed over in one call, so every window and its settings must be in
        // place before this line.
        scene0.InitWithMovie(2, "S01", "S01R", mw0);
        // Index 0 in the sequence.
        sequence.add(scene0);

        // ALTERNATE SCENE 1 - pickup 1
        GameScene scene1 = new GameScene();
        ArrayList<MoveWindow> mw1 = new ArrayList<MoveWindow>();
        // One STOP window over ticks 0 to 999 covers this whole short scene; its alternate move
        // and sub-index 2 lead to scene 2, the continuation after pickup 1.
        mw1.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 1)); // STOP
        mw1.get(mw1.size()-1).SetAlternateMove(1);
        mw1.get(mw1.size()-1).SetAlternateMoveSubIndex(2); // MOVE SCENE PICKUP 1
        scene1.InitWithMovie(2, "S01AL1", "S1R", mw1);
        // Marks this scene as an item pickup; the same flag is set on scenes 3 and 5.
        scene1.isItemPickup = true;
        sequence.add(scene1);

        // Continuation after pickup 1
        GameScene scene2 = new GameScene();
        ArrayList<MoveWindow> mw2 = new ArrayList<MoveWindow>();
        // Scene 0 resumed from its S01D6 window, ticks shifted down; for example 785 to 815 there
        // becomes 45 to 75 here. Each window keeps its move names and final number.
        mw2.add(new MoveWindow(45, 75, 0, "S01D6", "S01D6", "S01D6", null, null, "S01D6", 2));
        // Pickup 1 already leads here, so only the pickup 2 and 3 branches remain in this scene.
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

        // Uses "S1R" where scenes 0, 7 and 8 use "S01R"; both strings are kept exactly as they
        // are.
        scene2.InitWithMovie(2, "S01_P1", "S1R", mw2);
        sequence.add(scene2);


        // ALTERNATE SCENE 2 - pickup 2
        GameScene scene3 = new GameScene();
        ArrayList<MoveWindow> mw3 = new ArrayList<MoveWindow>();
        // Same pattern as scene 1, with sub-index 4 leading to scene 4, the continuation after
        // pickup 2.
        mw3.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 1)); // STOP
        mw3.get(mw3.size()-1).SetAlternateMove(1);
        mw3.get(mw3.size()-1).SetAlternateMoveSubIndex(4); // MOVE SCENE PICKUP 2
        scene3.InitWithMovie(2, "S01AL2", "S1R", mw3);
        scene3.isItemPickup = true;
        sequence.add(scene3);


        // Continuation after pickup 2
        GameScene scene4 = new GameScene();
        ArrayList<MoveWindow> mw4 = new ArrayList<MoveWindow>();
        // Scene 0 resumed after its S01D6 window, so no pickup 1 or pickup 2 branch appears here.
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

        scene4.InitWithMovie(2, "S01_P2", "S1R", mw4);
        sequence.add(scene4);


        // ALTERNATE SCENE 3 - pickup 3
        GameScene scene5 = new GameScene();
        ArrayList<MoveWindow> mw5 = new ArrayList<MoveWindow>();
        // Same pattern as scene 1, with sub-index 6 leading to scene 6, the continuation after
        // pickup 3.
        mw5.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 1)); // STOP
        mw5.get(mw5.size()-1).SetAlternateMove(1);
        mw5.get(mw5.size()-1).SetAlternateMoveSubIndex(6); // MOVE SCENE PICKUP 3
        scene5.InitWithMovie(2, "S01AL3", "S1R", mw5);
        scene5.isItemPickup = true;
        sequence.add(scene5);


        // Continuation after pickup 3
        GameScene scene6 = new GameScene();
        ArrayList<MoveWindow> mw6 = new ArrayList<MoveWindow>();
        // Scene 0 resumed after the pickup 3 window, so this scene has no pickup branches and no
        // restart point.
        mw6.add(new MoveWindow(35, 65, 0, "S01D15", "S01D16", "S01D16", "S01D15", null, "S01D15", 2));
        mw6.add(new MoveWindow(95, 125, 0, "S01D16", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw6.add(new MoveWindow(135, 165, 0, "S01D17", "S01D17", null, "S01D17", "S01D17", "S01D17", 5));
        mw6.add(new MoveWindow(175, 205, 0, "S01D11", "S01D11", "S01D11", "S01D11", null, "S01D11", 2));
        mw6.add(new MoveWindow(235, 265, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw6.add(new MoveWindow(290, 320, 0, "S01D17", "S01D17", "S01D17", "S01D17", null, "S01D17", 2));
        mw6.add(new MoveWindow(335, 365, 0, "S01D15", "S01D15", "S01D15", null, "S01D15", "S01D15", 6));
        mw6.add(new MoveWindow(385, 415, 0, "S01D18", "S01D18", "S01D18", "S01D18", null, "S01D18", 2));

        scene6.InitWithMovie(2, "S01_P3", "S1R", mw6);
        sequence.add(scene6);


        // Scene 7
        GameScene scene7 = new GameScene();
        ArrayList<MoveWindow> mw7 = new ArrayList<MoveWindow>();
        // Same window order as scene 0 from its S01D5 windows on, with every tick shifted by the
        // same amount.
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

        scene7.InitWithMovie(2, "S01_E1", "S01R", mw7);
        sequence.add(scene7);


        // Scene 8
        GameScene scene8 = new GameScene();
        ArrayList<MoveWindow> mw8 = new ArrayList<MoveWindow>();
        // Same window order as scene 0 from its restart point 2 window on, with ticks shifted.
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

        scene8.InitWithMovie(2, "S01_E2", "S01R", mw8);
        sequence.add(scene8);

        // The list holds nine scenes, indexed 0 to 8; the sub-indexes 1 to 6 used above point into
        // it, so any insert or removal must update them.
        return sequence;
    }
}
