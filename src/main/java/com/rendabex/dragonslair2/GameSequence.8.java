package com.rendabex.dragonslair2;

import java.util.ArrayList;

/**
 * Holds the current position in the game: the scene index and a sub index inside that scene's list
 * of clips.
 */
public class GameSequence {

    /**
     * Starts at -1 so that the first advance lands on scene 0.
     */
    int sceneIndex = -1;
    int subIndex = 0;
    /**
     * Must be assigned before GetWonderland runs, because that method reads the pickup state from
     * it.
     */
    GameSettings gameSettings = null;

    /**
     * Builds one scene as a list of three clips: position 0 is the main clip, 1 is the item
     * pickup, and 2 is the rest of the main clip played after the pickup. An index_ of 0 selects
     * the S03 clips, and any other value selects the S13 clips. The list order matters, because
     * the alternate sub indices 1 and 2 set below line up with these positions.
     */
    public ArrayList<GameScene> GetWonderland(int index_) {
        ArrayList<GameScene> gameScene = new ArrayList<>();
        GameScene tmpScene;
        ArrayList<MoveWindow> moveWindows;

        //main scene
        tmpScene = new GameScene();
        // The offset is set only on the main clip. The pickup clip and the continuation clip keep
        // whatever default GameScene has.
        tmpScene.SetOffsetTicks(57);
        moveWindows = new ArrayList<MoveWindow>();
        // Windows are added in order of rising start tick, and most span 30 ticks, for example 98
        // to 128. In each window, exactly one of the six string slots is null, and the final
        // number is that slot's position plus one. For example, a null in slot 5 pairs with 2, and
        // a null in slot 3 pairs with 5. Keep this pairing when editing a window.
        if (index_ == 0) {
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

            // Here slot 1 and slot 5 are both null. The final 2 follows slot 5.
            moveWindows.add(new MoveWindow(1138, 1168, 0, null, "S03D8", "S03D8", "S03D8", null, "S03D8", 2));
            //item 5 not yet picked up: this window branches to the pickup scene
            if (!gameSettings.getPickup(5))  {
                // Sub index 1 is the pickup clip's position in the returned list.
                moveWindows.get(moveWindows.size()-1).SetAlternateMove(3);
                moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(1);
                moveWindows.get(moveWindows.size()-1).SetPickup(5);
            }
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

            // The same window table is used for the S13 clips, but the null slots differ in many
            // of the windows.
            tmpScene.InitWithMovie(4, "S03", "S03R", moveWindows);
        }
        else {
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
            // As in the S03 branch, slot 1 and slot 5 are both null, and the final 2 follows slot
            // 5.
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
            moveWindows.add(new MoveWindow(2013, 2133, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(2065, 2095, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(2105, 2135, 0, "S13D13", null, "S13D13", "S13D13", "S13D13", "S13D13", 4));
            moveWindows.add(new MoveWindow(2198, 2228, 0, "S13D13", "S13D13", null, "S13D13", "S13D13", "S13D13", 5));
            moveWindows.add(new MoveWindow(2253, 2283, 0, "S13D14", "S13D14", "S13D14", null, "S13D14", "S13D14", 6));
            moveWindows.add(new MoveWindow(2345, 2375, 0, "S13D1", "S13D1", "S13D1", "S13D1", null, "S13D1", 2));

            tmpScene.InitWithMovie(4, "S13", "S13R", moveWindows);
        }
        // Main clip is stored at position 0.
        gameScene.add(tmpScene);

        //item pickup scene
        tmpScene = new GameScene();
        moveWindows = new ArrayList<MoveWindow>();
        if (index_ == 0) {
            // A single window from 0 to 999 covers the whole pickup clip. All six slots are null
            // and the final number is 7, a value no other window here uses.
            moveWindows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
            // When this window triggers, play jumps to sub index 2, the continuation clip, rather
            // than back to the main clip.
            moveWindows.get(moveWindows.size()-1).SetAlternateMove(1);
            moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(2);

            // Marks this clip as the pickup, distinct from the two main-clip entries.
            tmpScene.isItemPickup = true;
            tmpScene.InitWithMovie(4, "S03AL1", "S03R", moveWindows);
        }
        else {
            moveWindows.add(new MoveWindow(0, 999, 0, null, null, null, null, null, null, 7));
            moveWindows.get(moveWindows.size()-1).SetAlternateMove(1);
            moveWindows.get(moveWindows.size()-1).SetAlternateMoveSubIndex(2);

            tmpScene.isItemPickup = true;
            tmpScene.InitWithMovie(4, "S13AL1", "S13R", moveWindows);
        }
        // Pickup clip is stored at position 1.
        gameScene.add(tmpScene);

        //rest of the main scene, played after the pickup
        tmpScene = new GameScene();
        moveWindows = new ArrayList<MoveWindow>();
        // The continuation clip's ticks equal the main clip's ticks minus 1160. For example, the
        // main window at 1193 to 1223 becomes 33 to 63 here, and 2345 becomes 1185. The table
        // starts with the window that follows the pickup window at 1138 to 1168. If you change a
        // timing in one table, apply the same shift in the other.
        if (index_ == 0) {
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
            // The continuation clip reuses the main clip's S03R name as the third argument, the
            // same as the main clip.
            tmpScene.InitWithMovie(4, "S03_P1", "S03R", moveWindows);
        }
        else {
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
            moveWindows.add(new MoveWindow(853, 973, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(905, 935, 0, "S13D13", "S13D13", "S13D13", "S13D13", null, "S13D13", 2));
            moveWindows.add(new MoveWindow(945, 975, 0, "S13D13", null, "S13D13", "S13D13", "S13D13", "S13D13", 4));
            moveWindows.add(new MoveWindow(1038, 1068, 0, "S13D13", "S13D13", null, "S13D13", "S13D13", "S13D13", 5));
            moveWindows.add(new MoveWindow(1093, 1123, 0, "S13D14", "S13D14", "S13D14", null, "S13D14", "S13D14", 6));
            moveWindows.add(new MoveWindow(1185, 1215, 0, "S13D1", "S13D1", "S13D1", "S13D1", null, "S13D1", 2));
            tmpScene.InitWithMovie(4, "S13_P1", "S13R", moveWindows);
        }
        // Continuation clip is stored at position 2.
        gameScene.add(tmpScene);

        return gameScene;
    }

    /**
     * Moves to any scene by reusing the normal advance path, then selects which clip in that scene
     * to play.
     */
    public void GoToScene(int sceneIndex_, int subScene_) {
        //GetNextScene advances sceneIndex, so start one before the target
        this.sceneIndex = sceneIndex_ - 1;
        GetNextScene();
        // Assigned after the call, so this value is the one that remains, whatever GetNextScene
        // did to subIndex.
        this.subIndex = subScene_;
    }
}
