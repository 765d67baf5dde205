package com.rendabex.dragonslair2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

public class GameSequence {
    private static Random random = new Random();
    GameSettings.DragonsLairDifficulty difficulty;
    String localeString;
    GameSettings.DragonsLairGameMode mode;
    ArrayList<ArrayList<ArrayList<GameScene>>> sceneList = null;
    ArrayList<GameScene> activeScene = null;
    /**
     * -1 means no scene is selected yet, so the first advance lands on index 0.
     */
    int sceneIndex = -1;
    int subIndex = 0;
    private int sceneCount = 0;
    int completedCycles = 0;
    GameSettings gameSettings = null;
    private Context context = null;

    /**
     * copyScenes is accepted but unused; only the context is stored.
     */
    public GameSequence(Context context, boolean copyScenes) {
        this.context = context;
    }

}
