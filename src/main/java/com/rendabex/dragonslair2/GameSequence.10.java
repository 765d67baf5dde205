package com.rendabex.dragonslair2;

import android.content.Context;

import java.util.ArrayList;

public class GameSequence {

    // Each entry is one section of the game; each section holds the scene lists built for it.
    ArrayList<ArrayList<ArrayList<GameScene>>> sceneList = null;
    ArrayList<GameScene> activeScene = null;
    int sceneIndex = -1;
    private int sceneCount = 0;
    String localeString;
    GameSettings gameSettings = null;
    GameSettings.DragonsLairDifficulty difficulty;
    GameSettings.DragonsLairGameMode mode;

    // lastScene states
    enum LastSceneType {

        LastSceneCompleted,
        LastSceneJumpToAlternate,
        LastSceneDeath,
        LastScenePaused,

    }

    private Context context = null;

    public void InitWithDifficulty( GameSettings.DragonsLairDifficulty inputDifficulty,
                                    GameSettings.DragonsLairGameMode inputMode,
                                    GameSettings aGameSettings) {
        difficulty = inputDifficulty;
        mode = inputMode;
        gameSettings = aGameSettings;
        LoadSceneList();
    }

    /**
     * Section order here is play order. Tutorial mode builds a single section; other modes add the
     * ending for Original or DirectorsCut only, and the final scene is always last.
     */
    void LoadSceneList() {
        // Always play the scenes in order


        sceneList = new ArrayList<>();
        if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial) {
            ArrayList<ArrayList<GameScene>> tutorial = new ArrayList<>();
            tutorial.add(GetTutorialScene());
            sceneList.add(tutorial);
        }
        else {

            ArrayList<ArrayList<GameScene>> coreScenes = new ArrayList<>();
            coreScenes.add(HomeSweetHome());
            sceneList.add(coreScenes);

            ArrayList<ArrayList<GameScene>> ancient = new ArrayList<>();
            // Each section reads its own flip setting from a fresh GameSettings by number; numbers
            // 3 is not used in this list.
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

            if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeOriginal) {
                ArrayList<ArrayList<GameScene>> originalEnding = new ArrayList<>();
                originalEnding.add(GetOriginalEnding(new GameSettings(context).getFlipped(7)));
                sceneList.add(originalEnding);

            }

            if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeDirectorsCut) {
                ArrayList<ArrayList<GameScene>> directorsEnding = new ArrayList<>();
                directorsEnding.add(GetDirectorsEnding(new GameSettings(context).getFlipped(8)));
                sceneList.add(directorsEnding);
            }

            ArrayList<ArrayList<GameScene>> finalScene = new ArrayList<>();
            finalScene.add(GetFinalScene());
            sceneList.add(finalScene);

        }


    }

    public void RebuildSceneList() {
        LoadSceneList();
        // The lists are rebuilt from scratch, so activeScene is picked again for the current
        // sceneIndex and does not keep pointing at the discarded lists.
        activeScene = GetUnplayedSceneInRow(sceneIndex);
    }

    /**
     * Sections at or after sceneIndex are never checked, so with sceneIndex at -1 or 0 this leaves
     * activeScene unchanged.
     */
    void SetNextFailedScene() {
        for(int i = 0; i < sceneIndex; i++) {
            ArrayList<ArrayList<GameScene>> scenes = sceneList.get(i);
            for(ArrayList<GameScene> scene : scenes) {
                GameScene sceneObj = scene.get(0);
                GameScene activeScene_obj = null;
                if(activeScene != null) {
                    activeScene_obj = activeScene.get(0);
                }
                // Keeps the earliest unfinished scene by playSequence among sections before
                // sceneIndex; with no active scene the first unfinished one is taken, then only
                // lower playSequence values replace it. Only the first scene of each list is
                // compared.
                if(!sceneObj.isSceneCompleted() && (activeScene == null || (activeScene_obj != null && sceneObj != null && sceneObj.playSequence < activeScene_obj.playSequence) )) {
                    activeScene = scene;
                }
            }

        }
    }

    /**
     * Returns the first scene list, in section order, whose first scene has this type, or null if
     * none does. Every list must be non-empty or get(0) throws.
     */
    public ArrayList<GameScene> getSceneByType(int type) {
        for(int i = 0; i < sceneList.size(); i++) {
            ArrayList<ArrayList<GameScene>> secScenes = sceneList.get(i);
            for(int ii = 0; ii < secScenes.size(); ii++) {
                ArrayList<GameScene> secScene = secScenes.get(ii);
                if(secScene.get(0).getSceneType() == type) {
                    return secScene;
                }
            }
        }
        return null;
    }

    /**
     * Only the value last given to setSceneCount; it is not derived from sceneList.
     */
    public int getSceneCount() {
        return sceneCount;
    }

    /**
     * Any number other than 1 to 4, including 0, falls back to "EN".
     */
    public void setLocale(int languageNo) {
        // choice by language
        switch(languageNo) {
            case 1:
                localeString = "FR";
                break;
            case 2:
                localeString = "GR";
                break;
            case 3:
                localeString = "IT";
                break;
            case 4:
                localeString = "SP";
                break;
            default:
                localeString = "EN";
        }
    }

    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }
}
