package com.rendabex.dragonslair2;

import java.util.ArrayList;

/**
 * Builds the scene lists for one stage. gameSettings must be assigned before GetEden is called,
 * because the pickup checks dereference it directly and a null value throws a
 * NullPointerException.
 */
public class GameSequence {
    GameSettings gameSettings = null;

    /**
     * Returns five scenes in a fixed order: entrance, manual scene one, entrance 2, manual scene
     * two, entrance 3. Callers that pick scenes by list index depend on this order, so inserting
     * or reordering a block shifts every later index. nType 0 selects the S04 assets and every
     * other value, including negatives, selects the S14 assets.
     */
    public ArrayList<GameScene> GetEden(int nType)
    {
        ArrayList<GameScene> retArray = new ArrayList<GameScene>();

        GameScene entrance = new GameScene();
        // Only the first entrance gets an offset. The later entrances use the same checkpoints
        // shifted earlier, with no offset set here.
        entrance.SetOffsetTicks(57);
        ArrayList<MoveWindow> entranceMoves = new ArrayList<>();
        if (nType == 0)
        {
            // Each window takes a start and end tick, a zero, six slots that are either null or a
            // clip name, and a final number. In every window the final number lines up with the
            // slot that is null. When the fourth slot is null the number is 6, the third gives 5,
            // the fifth gives 2, the first gives 3 and the second gives 4. A window with two null
            // slots, such as the one at 802 to 832, takes the later slot's number, which is 2
            // here. Keep the null slot and the final number in step when editing a window.
            entranceMoves.add(new MoveWindow(80, 110, 0, "S04D1", "S04D1", "S04D1", null, "S04D1", "S04D1", 6));
            entranceMoves.add(new MoveWindow(150, 180, 0, "S04D1", "S04D1", null, "S04D1", "S04D1", "S04D1", 5));
            entranceMoves.add(new MoveWindow(220, 250, 0, "S04D2", "S04D2", null, "S04D2", "S04D2", "S04D2", 5));
            entranceMoves.add(new MoveWindow(280, 310, 0, "S04D3", "S04D3", "S04D3", null, "S04D3", "S04D3", 6));
            entranceMoves.add(new MoveWindow(330, 360, 0, null, "S04D3", "S04D3", "S04D3", "S04D3", "S04D3", 3));
            entranceMoves.add(new MoveWindow(395, 425, 0, "S04D3", "S04D3", null, "S04D3", "S04D3", "S04D3", 5));
            entranceMoves.add(new MoveWindow(445, 475, 0, null, "S04D2", "S04D2", "S04D2", "S04D2", "S04D2", 3));
            entranceMoves.add(new MoveWindow(480, 510, 0, "S04D3", "S04D3", "S04D3", null, "S04D3", "S04D3", 6));
            // This window starts one tick after the previous one ends, 510 then 511. The two
            // windows touch without overlapping, and they hold the same clip and the same null
            // slot.
            entranceMoves.add(new MoveWindow(511, 530, 0, "S04D3", "S04D3", "S04D3", null, "S04D3", "S04D3", 6));
            entranceMoves.add(new MoveWindow(536, 570, 0, "S04D4", "S04D4", null, "S04D4", "S04D4", "S04D4", 5));
            entranceMoves.add(new MoveWindow(620, 650, 0, "S04D5", "S04D5", "S04D5", null, "S04D5", "S04D5", 6));
            entranceMoves.add(new MoveWindow(680, 710, 0, "S04D5", "S04D5", null, "S04D5", "S04D5", "S04D5", 5));
            entranceMoves.add(new MoveWindow(730, 760, 0, "S04D5", "S04D5", null, "S04D5", "S04D5", "S04D5", 5));
            entranceMoves.add(new MoveWindow(761, 790, 0, "S04D5", "S04D5", null, "S04D5", "S04D5", "S04D5", 5));
            // The pickup override below reaches this window through size()-1. It must stay
            // directly after this add, because any window inserted between them would receive the
            // override instead.
            entranceMoves.add(new MoveWindow(802, 832, 0, "S04D7", "S04D7", null, "S04D7", null, "S04D7", 2));
            // The alternate move is attached only while pickup 6 has not been collected. After
            // collection the window keeps its plain six-slot outcome.
            if (!gameSettings.getPickup(6))
            {
                // For S04 the alternate move is 5 and for S14 it is 6. In each variant that number
                // is the code of the window's other null slot, the third slot for S04 and the
                // fourth slot for S14. The sub-index is 1 in both variants.
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMove(5);
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMoveSubIndex(1);
                entranceMoves.get(entranceMoves.size()-1).SetPickup(6);
            }
            entranceMoves.add(new MoveWindow(845, 875, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(895, 925, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(955, 985, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            // Here the first slot is null, and the second slot uses S04D6 instead of the D7 clip
            // used by its neighbours.
            entranceMoves.add(new MoveWindow(1025, 1055, 0, null, "S04D6", "S04D7", "S04D7", "S04D7", "S04D7", 3));
            entranceMoves.add(new MoveWindow(1085, 1115, 0, "S04D7", "S04D6", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1135, 1165, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1195, 1225, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entranceMoves.add(new MoveWindow(1245, 1275, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            entranceMoves.add(new MoveWindow(1285, 1310, 0, "S04D7", "S04D7", "S04D7", "S04D7", null, "S04D7", 2));
            // This is the second window with two null slots. When pickup 7 is still uncollected,
            // the override below gives it alternate move 6 for S04, which is again the code of its
            // other null slot, with sub-index 3.
            entranceMoves.add(new MoveWindow(1311, 1355, 0, "S04D7", "S04D7", "S04D7", null, null, "S04D7", 2));
            // This window, at 1311 to 1355, matches the window at 491 to 535 in entrance 2. Both
            // check pickup 7, so either entrance can offer the same item.
            if (!gameSettings.getPickup(7))
            {
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMove(6);
                entranceMoves.get(entranceMoves.size()-1).SetAlternateMoveSubIndex(3);
                entranceMoves.get(entranceMoves.size()-1).SetPickup(7);
            }
            entranceMoves.add(new MoveWindow(1375, 1405, 0, "S04D7", "S04D7", "S04D7", null, "S04D7", "S04D7", 6));
            entranceMoves.add(new MoveWindow(1425, 1455, 0, "S04D5", null, "S04D5", "S04D5", "S04D5", "S04D5", 4));
            entranceMoves.add(new MoveWindow(1470, 1500, 0, "S04D5", "S04D6", "S04D6", null, "S04D5", "S04D5", 6));
            entranceMoves.add(new MoveWindow(1520, 1555, 0, "S04D2", "S04D2", "S04D2", "S04D6", null, "S04D2", 2));
            entranceMoves.add(new MoveWindow(1575, 1605, 0, "S04D2", "S04D2", "S04D2", "S04D2", null, "S04D2", 2));
            // There is a gap from 1605 to 1720 that holds no window, so no input is checked during
            // those ticks.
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
            // The movie is S04 and S04R is passed as the second name. The leading 5 is the same in
            // all ten InitWithMovie calls.
            entrance.InitWithMovie(5, "S04", "S04R", entranceMoves);
        }
        else
        {
            // The S14 variant uses the same tick windows as S04, but in many windows the third and
            // fourth slots are swapped, and the final code changes with them, 5 against 6. Check
            // both branches when editing a window, because the two lists are not copies of each
            // other.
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
            // In S14 the third and fifth slots are null, so the final code is 2. The alternate
            // move below is 6, which is the code of the third slot.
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
            entranceMoves.add(new MoveWindow(1311, 1355, 0, "S14D7", "S14D7", null, "S14D7", null, "S14D7", 2));
            if (!gameSettings.getPickup(7))
            {
                // This is the mirror of the S04 case. Here the null slots are the third and fifth,
                // so the alternate move is 5.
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
            entrance.InitWithMovie(5, "S14", "S14R", entranceMoves);
        }
        retArray.add(entrance);

        // manual scene one
        GameScene manSceneOne = new GameScene();
        // This manual scene holds a single window from 0 to 999 with all six slots null and code
        // 7. Every tick of the clip therefore falls inside this one window.
        ArrayList<MoveWindow> allDead = new ArrayList<>();
        if (nType == 0)
        {
            // Code 7 appears only in these windows where every slot is null, and each of them is
            // given alternate move 1.
            allDead.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead.get(allDead.size()-1).SetAlternateMove(1);
            // Manual scene one uses sub-index 2 and manual scene two uses sub-index 4. These are
            // different values from the 1 and 3 used by the pickup overrides in the entrance
            // scenes.
            allDead.get(allDead.size()-1).SetAlternateMoveSubIndex(2);
            // isItemPickup is set before InitWithMovie is called. Keep that order in case
            // initialization reads the flag.
            manSceneOne.isItemPickup = true;
            // The retry name S04R is shared by all five scenes of the S04 variant, so each of them
            // passes the same second name.
            manSceneOne.InitWithMovie(5, "S04AL1", "S04R", allDead);
        }
        else
        {
            allDead.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead.get(allDead.size()-1).SetAlternateMove(1);
            allDead.get(allDead.size()-1).SetAlternateMoveSubIndex(2);
            manSceneOne.isItemPickup = true;
            manSceneOne.InitWithMovie(5, "S14AL1", "S14R", allDead);
        }
        retArray.add(manSceneOne);

        // entrance 2
        GameScene entrance2 = new GameScene();
        // Entrance 2 replays the first entrance from its window at 845 to 875 onward, with every
        // tick shifted by 820. For example, 845 becomes 25 and 1311 becomes 491. Only the pickup 7
        // check is repeated here, because the pickup 6 window falls before the start of this clip.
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
            // This is the shifted copy of the window at 1311 to 1355. Its pickup 7 override has to
            // stay the same as in the first entrance, so change both places together.
            entrance2Moves.add(new MoveWindow(491, 535, 0, "S04D7", "S04D7", "S04D7", null, null, "S04D7", 2));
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
            // S04_P1 is the movie for this entrance, and the retry name S04R is the same one used
            // by the first entrance.
            entrance2.InitWithMovie(5, "S04_P1", "S04R", entrance2Moves);
        }
        else
        {
            // The S14 windows follow the same shift of 820 and keep the S14 slot layout from the
            // first entrance.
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
            entrance2.InitWithMovie(5, "S14_P1", "S14R", entrance2Moves);
        }
        retArray.add(entrance2);

        GameScene manSceneTwo = new GameScene();
        ArrayList<MoveWindow> allDead2 = new ArrayList<>();
        if (nType == 0)
        {
            // Code 7 with alternate move 1 repeats manual scene one. Only the sub-index, 4, and
            // the movie name differ.
            allDead2.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead2.get(allDead2.size()-1).SetAlternateMove(1);
            allDead2.get(allDead2.size()-1).SetAlternateMoveSubIndex(4);
            manSceneTwo.isItemPickup = true;
            manSceneTwo.InitWithMovie(5, "S04AL2", "S04R", allDead2);
        }
        else
        {
            allDead2.add(new MoveWindow(0, 999, 0, null, null,
                    null, null, null, null, 7));
            allDead2.get(allDead2.size()-1).SetAlternateMove(1);
            allDead2.get(allDead2.size()-1).SetAlternateMoveSubIndex(4);
            manSceneTwo.isItemPickup = true;
            manSceneTwo.InitWithMovie(5, "S14AL2", "S14R", allDead2);
        }
        retArray.add(manSceneTwo);

        // entrance 3
        GameScene entrance3 = new GameScene();
        // Entrance 3 continues from the window at 1375 to 1405 in the first entrance, shifted by
        // 1350. For example, 1375 becomes 25 and 2405 becomes 1055. It contains no pickup windows.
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
            // After the shift the tick values no longer line up exactly with the first entrance.
            // The window 1845 to 1885 would become 495 to 535 under the shift of 1350, but here it
            // is listed as 500 to 540. The same offset appears in entrance 2, where this window is
            // listed as 1025 to 1065.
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
            entrance3.InitWithMovie(5, "S04_P2", "S04R", entrance3Moves);
        }
        else
        {
            // The S14 slot layout is the same as in the matching windows of the first entrance.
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
            entrance3.InitWithMovie(5, "S14_P2", "S14R", entrance3Moves);
        }
        retArray.add(entrance3);

        // Every call creates new scene and window objects, so changes made to one returned list do
        // not affect a later call.
        return retArray;
    }

}
