package com.rendabex.dragonslair2;

import java.util.ArrayList;

public class GameSequence {
    /**
     * Appended to the names of the two missed-treasure movies. A null value would be concatenated
     * as the text "null".
     */
    String localeString;
    GameSettings gameSettings = null;
    // SEQ MOD:EGYPT
    public ArrayList<GameScene> GetEgypt(int alternate)
    {
        // Builds the Egypt scenes; alternate selects the S06 or the S16 movie set.
        ArrayList<GameScene> res = new ArrayList<>();
        GameScene gs_m = new GameScene();
        // The 57-tick offset is set only on this main scene. The pickup and resume scenes keep
        // whatever default GameScene has.
        gs_m.SetOffsetTicks(57);
        ArrayList<MoveWindow> mwList_m = new ArrayList<>();
        if(alternate == 0)
        {
            // Windows are listed in ascending start order and do not overlap, though some touch,
            // as 440 and 441 do. The resume scenes below copy tail ranges of this list shifted in
            // time, so retiming a window here means retiming its copies too.
            mwList_m.add(new MoveWindow(80, 110, 0,         "S06D1",  "S06D1",   "S06D1", null, "S06D1", "S06D1", 6));
            mwList_m.add(new MoveWindow(140, 170, 0, "S06D1", "S06D1", null, "S06D1", "S06D1", "S06D1", 5));
            mwList_m.add(new MoveWindow(190, 220, 0, "S06D1", "S06D1", null, "S06D1", "S06D1", "S06D1", 5));
            mwList_m.add(new MoveWindow(270, 300, 0, "S06D2", "S06D2", null, "S06D2", "S06D2", "S06D2", 5));
            mwList_m.add(new MoveWindow(310, 340, 0, "S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwList_m.add(new MoveWindow(350, 380, 0, "S06D2", "S06D2", "S06D2", null, "S06D2", "S06D2", 6));
            mwList_m.add(new MoveWindow(410, 440, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            mwList_m.add(new MoveWindow(441, 480, 0, "S06D3", "S06D3", "S06D3", "S06D3", null, "S06D3", 2));
            mwList_m.add(new MoveWindow(481, 520, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            mwList_m.add(new MoveWindow(530, 560, 0, "S06D4", "S06D4", "S06D4", "S06D4", null, "S06D4", 2));
                mwList_m.add(new MoveWindow(570, 600, 0, "S06D4", "S06D4", "S06D4", null, "S06D4", "S06D4", 6));
            mwList_m.add(new MoveWindow(610, 640, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            mwList_m.add(new MoveWindow(670, 700, 0, "S06D4", "S06D4", "S06D4", null, "S06D4", "S06D4", 6));
            mwList_m.add(new MoveWindow(710, 740, 0, "S06D3", "S06D3", "S06D3", "S06D3", null, "S06D3", 2));
            mwList_m.add(new MoveWindow(770, 800, 0, "S06D3", "S06D3", "S06D3", null, "S06D3", "S06D3", 6));
            mwList_m.add(new MoveWindow(835, 865, 0, null, "S06D3", "S06D3", null, "S06D3", "S06D3", 6));

            // While the item is not yet collected, this window offers the alternate pickup move.
            if(!gameSettings.getPickup(10)) {
                // size() - 1 is the window added just before this check. Adding, removing or
                // moving a window above this line changes which window gets the alternate move.
                // Keep each pickup check directly after the window it decorates.
                mwList_m.get(mwList_m.size() - 1).SetAlternateMove(3);
                mwList_m.get(mwList_m.size() - 1).SetAlternateMoveSubIndex(1);
                // Only the 835-865 window carries pickup 10, and only while that pickup is still
                // unset. Once it is taken, this window behaves like any other.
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
            // This window has two null slots, unlike its neighbours, which have one. The pickup-11
            // decoration below attaches to it.
            mwList_m.add(new MoveWindow(1722, 1752, 0,"S06D10", "S06D10", "S06D10", null, null, "S06D10", 2));
            if(!gameSettings.getPickup(11)) {
                // In the S06 branch the alternate move is 6. The S16 branch uses 5 for the same
                // window. Each branch carries its own value, so change them separately.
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
            gs_m.InitWithMovie(7, "S06", "S06R", mwList_m);
        } else {
            // The S16 list has the same timings as the S06 list. Within each window the null slot
            // and the last number often differ, for example 5 here against 6 in S06. Edit the two
            // branches as parallel tables, not copies.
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
            mwList_m.add(new MoveWindow(1722, 1752, 0,"S16D10", "S16D10", null, "S16D10", null, "S16D10", 2));
            if(!gameSettings.getPickup(11)) {
                // Matches the S16 layout of the 1722-1752 window, where the null sits in the third
                // slot rather than the fourth.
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
            gs_m.InitWithMovie(7, "S16", "S16R", mwList_m);
        }
        // Index 0. Every later scene must be added in this exact order, because the trailing index
        // comments are positional.
        res.add(gs_m); //0

        GameScene tre01 = new GameScene();
        ArrayList<MoveWindow> mwTre01 = new ArrayList<>();
        if(alternate == 0) {
            // A single window covering ticks 0 to 999 with every slot null makes the whole clip
            // one window. Its only move is the alternate move set on the next lines.
            mwTre01.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre01.get(mwTre01.size() - 1).SetAlternateMove(1);
            // Sub-index 2 here, 4 in the second pickup scene. The two pickup scenes differ only in
            // this value and their movie names.
            mwTre01.get(mwTre01.size() - 1).SetAlternateMoveSubIndex(2);
            // Set before InitWithMovie, in case initialisation reads the flag.
            tre01.isItemPickup = true;
            tre01.InitWithMovie(7, "S06AL1", "S06R", mwTre01);
        } else {
            mwTre01.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre01.get(mwTre01.size() - 1).SetAlternateMove(1);
            mwTre01.get(mwTre01.size() - 1).SetAlternateMoveSubIndex(2);
            tre01.isItemPickup = true;
            tre01.InitWithMovie(7, "S16AL1", "S16R", mwTre01);
        }
        // Index 1, the first pickup clip.
        res.add(tre01); //1

        GameScene gsP1 = new GameScene();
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
            // Same decoration as the 1722-1752 window of the main scene, now at 872-902. The last
            // window added must be the 872-902 one.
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
            // S06 movie set; the resume movie name stays S06R.
            gsP1.InitWithMovie(7, "S06_P1", "S06R", mwListP1);
        } else {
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
                // Value 5, paired with the S16 layout just as in the main S16 list.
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
            gsP1.InitWithMovie(7, "S16_P1", "S16R", mwListP1);
        }
        // Index 2, resume after the first pickup.
        res.add(gsP1); //2

        GameScene tre02 = new GameScene();
        ArrayList<MoveWindow> mwTre02 = new ArrayList<>();
        if(alternate == 0) {
            // Same one-window shape as the first pickup scene. Only the sub-index differs.
            mwTre02.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre02.get(mwTre02.size() - 1).SetAlternateMove(1);
            mwTre02.get(mwTre02.size() - 1).SetAlternateMoveSubIndex(4);
            tre02.isItemPickup = true;
            tre02.InitWithMovie(7, "S06AL2", "S06R", mwTre02);
        } else {
            mwTre02.add(new MoveWindow(0, 999,      0, null, null, null, null, null, null, 7));
            mwTre02.get(mwTre02.size() - 1).SetAlternateMove(1);
            mwTre02.get(mwTre02.size() - 1).SetAlternateMoveSubIndex(4);
            tre02.isItemPickup = true;
            tre02.InitWithMovie(7, "S16AL2", "S16R", mwTre02);
        }
        // Index 3, the second pickup clip.
        res.add(tre02); //3

        GameScene gsP2 = new GameScene();
        ArrayList<MoveWindow> mwListP2 = new ArrayList<>();

        // This resume scene replays the main list from its 1770 window onward, shifted back 1740
        // ticks. For example, 1770-1800 becomes 30-60 and 2630-2660 becomes 890-920. It starts
        // after both pickup windows, so it offers no alternate move.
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
            gsP2.InitWithMovie(7, "S06_P2", "S06R", mwListP2);
        } else {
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
            gsP2.InitWithMovie(7, "S16_P2", "S16R", mwListP2);
        }
        // Index 4, resume after the second pickup.
        res.add(gsP2); //4

        // An empty window list means this scene offers no moves at all; the movie just plays.
        GameScene gs_m1 = new GameScene();
        ArrayList<MoveWindow> mwList_m1 = new ArrayList<>();
        // The movie name is built from the locale at call time. The S06R name is used here
        // whichever value alternate has.
        gs_m1.InitWithMovie(7, "Missed Treasure " + localeString, "S06R", mwList_m1);
        // Index 5.
        res.add(gs_m1); //5

        GameScene gs_m2 = new GameScene();
        ArrayList<MoveWindow> mwList_m2 = new ArrayList<>();
        // Same shape as index 5, with a different movie name.
        gs_m2.InitWithMovie(7, "Missed Treasure Again " + localeString, "S06R", mwList_m2);
        // Index 6, the last. Callers indexing past it would get an IndexOutOfBoundsException.
        res.add(gs_m2); //6

        return res;
    }

}
