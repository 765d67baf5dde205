/*
 * Stores game options, three high-score tables and a resumable game position in one private
 * SharedPreferences file. Each accessor reopens that file through the Context given to the
 * constructor. Enum options are stored as small integer codes and decoded by switch statements
 * that fall back to a default when the key is missing (read as -1) or holds an unknown code. A
 * saved game is written in two parts: saveGameSequence stores the position and raises the saved
 * flag, while per-scene flags are written as play happens. loadGameSequence rebuilds a
 * GameSequence from both parts only while the flag is set.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class GameSettings {
    /**
     * Stored by setLivesCount as 3, 5 or 0; on read, any other value, including 0 and the
     * missing-key -1, comes back as LivesCountInfinite.
     */
    enum LivesCount {
        LivesCountThree,
        LivesCountFive,
        LivesCountInfinite
    }
    /**
     * Persisted as codes 1, 2 and 3 in declaration order; a missing or unknown code reads back as
     * Medium.
     */
    enum ControlsType {
        Small,
        Medium,
        Large
    }
	/**
	 * Persisted as 1 for easy and 2 for hard; anything else reads back as easy.
	 */
	public enum DragonsLairDifficulty {
		DragonsLairDifficultyEasy,
		DragonsLairDifficultyHard
	}
	/**
	 * Persisted as codes 1 to 4 in declaration order; a missing or unknown code reads back as the
	 * tutorial mode.
	 */
	public enum DragonsLairGameMode {
		DragonsLairGameModeOriginal,
		DragonsLairGameModeDirectorsCut,
		DragonsLairGameModeWatchMovie,
		DragonsLairGameModeTutorial
	}

    /**
     * Every key in this class lives in this one file, so renaming it would leave all existing
     * saved data unreachable.
     */
    final private String PREFS_NAME = "DL_SETTINGS_PREFS";
    final private String LIVES_COUNT = "DL_LIVES_COUNT";
    final private String CONTROL_TYPE = "DL_CONTROL_TYPE";
    final private String LEFT_HANDED = "DL_LEFT_HANDED";
    final private String MOVE_BEEPS = "DL_MOVE_BEEPS";
    final private String SHOW_MOVE_HINTS = "DL_SHOW_MOVE_HINTS";
    final private String COMPATIBILITY_MODE = "DL_COMPATIBILITY_MODE";
    final private String SAVED_LIVES = "DL_SAVED_LIVES";
    final private String SAVED_SCORE = "DL_SAVED_SCORE";
    final private String SAVED_DIFFICULTY = "DL_SAVED_DIFFICULTY";
    final private String SAVED_MODE = "DL_SAVED_MODE";
    final private String SAVED_SCENE_INDEX = "DL_SAVED_SCENE_INDEX";
    final private String SAVED_SUB_INDEX = "DL_SAVED_SUB_INDEX";
    final private String SAVED_SCENE_COUNT = "DL_SAVED_SCENE_COUNT";
    final private String SAVED_COMPLETED_CYCLES = "DL_SAVED_COMPLETED_CYCLES";
    final private String SAVED_ACTIVE_SCENE_TYPE = "DL_SAVED_ACTIVE_SCENE_TYPE";
    final private String GAME_SEQUENCE_SAVED = "DL_GAME_SEQUENCE_SAVED";
    final private String SAVED_FLIPPED = "DL_SAVED_FLIPPED";
    final private String OPTED_OUT = "DL_OPTED_OUT";
    final private String GAME_FINISHED = "DL_GAME_FINISHED";
    /**
     * These three prefixes get a scene type appended, so scene type 3 uses the key
     * "DL_SCENE_COMPLETED_3".
     */
    final private String SCENE_COMPLETED = "DL_SCENE_COMPLETED_";
    final private String SCENE_ALREADY_PLAYED = "DL_SCENE_ALREADY_PLAYED_";
    final private String SCENE_PLAY_SEQUENCE = "DL_SCENE_PLAY_SEQUENCE_";
    final private String SPLASH_STATE = "DL_SPLASH_STATE";
    final private String USER_ID = "DL_USER_ID";
    /**
     * Scene numbers are appended to this prefix for the per-scene pickup flags read and written by
     * getPickup, setPickup and clearPickup.
     */
    final private String PICKUPS = "DL2_PICKUPS";
    final private String RESTART = "DL2_RESTART";
    final private String MISSED_TREASURES = "DL2_MISSED_TREASURES";

	/**
	 * These are held in memory and shared by every instance, not persisted, so they return to
	 * these initial values whenever the class is loaded again.
	 */
	static public boolean needShowSavedDialog = true;
	static public boolean needShowNoSDDialog = false;
	
	
	/**
	 * Must be non-null, because every read and write opens the preferences file through it.
	 */
	private Context _context = null;

	public GameSettings(Context ctx) {
		_context = ctx;
	}

	private boolean getBoolean(String key) {
		return getBoolean(key, false);
	}
	private boolean getBoolean(String key, boolean defVal) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		return settings.getBoolean(key, defVal);
	}

	private DragonsLairDifficulty getDifficulty() {
		int difficulty = getInt(SAVED_DIFFICULTY);
		DragonsLairDifficulty retval;
		switch (difficulty) {
			case 1: retval = DragonsLairDifficulty.DragonsLairDifficultyEasy; break;
			case 2: retval = DragonsLairDifficulty.DragonsLairDifficultyHard; break;
			default: retval = DragonsLairDifficulty.DragonsLairDifficultyEasy; break;
		}
		return retval;
	}
	/**
	 * The -1 default acts as the "not set" marker that the decoding switches and the remove
	 * methods rely on.
	 */
	private int getInt(String key) {
		return getInt(key, -1);
	}
	private int getInt(String key, int defVal) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		return settings.getInt(key, defVal);
	}

	/**
	 * commit writes synchronously on the calling thread, and each call is its own commit, so
	 * methods that set many keys in a row, such as removeGameSequence, perform one disk write per
	 * key.
	 */
	private void setBoolean(String key, boolean value) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	private void setInt(String key, int value) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	public void clearPickup(int scene){
        setBoolean(PICKUPS + scene, false);
    }
	/**
	 * Resets ten slots in each of the three tables in a single commit; a value of -1 is what the
	 * score getters treat as an empty slot.
	 */
	public void clearScores() {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		for (int i = 0; i < 10; i++) {
			editor.putInt("CADET_SCORE_VALUES_" + i, -1);
			editor.putString("CADET_SCORE_NAMES_" + i, "");
			editor.putInt("CAPTAIN_SCORE_VALUES_" + i, -1);
			editor.putString("CAPTAIN_SCORE_NAMES_" + i, "");
			editor.putInt("ACE_SCORE_VALUES_" + i, -1);
			editor.putString("ACE_SCORE_NAMES_" + i, "");
		}
		editor.commit();
	}

	/**
	 * Slots whose value is below 0 are skipped, so cleared slots drop out and the remaining
	 * entries are added in slot order before the list is passed to padToFull.
	 */
	public ScoreList getAceScores() {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		ScoreList list = new ScoreList();
		for (int i = 0; i < 10; i++) {
			if (settings.getInt("ACE_SCORE_VALUES_" + i, -1) >= 0) {
				list.addScore(settings.getString("ACE_SCORE_NAMES_" + i, ""),
						settings.getInt("ACE_SCORE_VALUES_" + i, -1));
			}
		}
		list.padToFull();
		return list;
	}

	/**
	 * Works the same way as getAceScores; the three tables differ only in their key prefix.
	 */
	public ScoreList getCadetScores() {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		ScoreList list = new ScoreList();
		for (int i = 0; i < 10; i++) {
			if (settings.getInt("CADET_SCORE_VALUES_" + i, -1) >= 0) {
				list.addScore(settings.getString("CADET_SCORE_NAMES_" + i, ""),
						settings.getInt("CADET_SCORE_VALUES_" + i, -1));
			}
		}
		list.padToFull();
		return list;
	}

	public ScoreList getCaptainScores() {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		ScoreList list = new ScoreList();
		for (int i = 0; i < 10; i++) {
			if (settings.getInt("CAPTAIN_SCORE_VALUES_" + i, -1) >= 0) {
				list.addScore(settings.getString("CAPTAIN_SCORE_NAMES_" + i, ""),
						settings.getInt("CAPTAIN_SCORE_VALUES_" + i, -1));
			}
		}
		list.padToFull();
		return list;
	}

    public boolean getCompatibilityOn() {
        return getBoolean(COMPATIBILITY_MODE, false);
    }

    /**
     * A stored 3 gives Large, while a key that was never written reads as -1 and gives Medium.
     */
    public ControlsType getControlsType() {
        int type = getInt(CONTROL_TYPE);
        ControlsType retval;
        switch (type) {
            case 1: retval = ControlsType.Small; break;
            case 2: retval = ControlsType.Medium; break;
            case 3: retval = ControlsType.Large; break;
            default: retval = ControlsType.Medium; break;
        }
        return retval;
    }

	/**
	 * Any stored value other than 0 or 1, including -1 for a scene never set, yields a fresh
	 * random 0 or 1 that is not written back, so repeated calls for an unset scene can disagree
	 * until setFlipped stores a value.
	 */
	public int getFlipped(int sceneType) {
		int retval = getInt(SAVED_FLIPPED + sceneType);
		if (retval < 0 || retval > 1) {
			// Math.random() lies in [0, 1), so the product lies in [0, 2) and the cast truncates
			// it to 0 or 1.
			retval = (int)(Math.random() * 2);
		}
		return retval;
	}

    public DragonsLairGameMode getGameMode() {
        DragonsLairGameMode retval;
        switch (getInt(SAVED_MODE)) {
            case 1: retval = DragonsLairGameMode.DragonsLairGameModeOriginal; break;
            case 2: retval = DragonsLairGameMode.DragonsLairGameModeDirectorsCut; break;
            case 3: retval = DragonsLairGameMode.DragonsLairGameModeWatchMovie; break;
            case 4: retval = DragonsLairGameMode.DragonsLairGameModeTutorial; break;
            default: retval = DragonsLairGameMode.DragonsLairGameModeTutorial; break;
        }
        return retval;
    }

    public boolean getLeftHanded(){
        return getBoolean(LEFT_HANDED, false);
    }

    /**
     * Example: after setLivesCount(LivesCountFive), 5 is stored and LivesCountFive is returned;
     * after removeLivesCount, -1 is stored and LivesCountInfinite is returned.
     */
    public LivesCount getLivesCount() {
        int count = getInt(LIVES_COUNT);
        LivesCount retval;
        switch (count) {
            case 3: retval = LivesCount.LivesCountThree; break;
            case 5: retval = LivesCount.LivesCountFive; break;
            default: retval = LivesCount.LivesCountInfinite; break;
        }
        return retval;
    }

	public boolean getMissedTreasures() {
		return getBoolean(MISSED_TREASURES);
	}

	public boolean getMoveBeepsEnabled() {
		return getBoolean(MOVE_BEEPS, true);
	}

	public boolean getOptedOut() {
		return getBoolean(OPTED_OUT, false);
	}

	public boolean getPickup(int scene){
		return getBoolean(PICKUPS + scene, false);
	}

	/**
	 * Defaults to 0, the same value removeGameSequence writes, so a never-set key and a cleared
	 * one look the same.
	 */
	public int getRestart(){
		return getInt(RESTART, 0);
	}

    /**
     * Returns -1 both when nothing was ever saved and after removeSavedLives.
     */
    public int getSavedLives() {
        return getInt(SAVED_LIVES);
    }

	public int getSavedScore() {
		return getInt(SAVED_SCORE);
	}

    public boolean getShowMoveHints() {
        return getBoolean(SHOW_MOVE_HINTS, true);
    }

	public int getSplashState() {
		return getInt(SPLASH_STATE);
	}

	/**
	 * Returns an empty string when no ID has been stored.
	 */
	public String getUserId() {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		return settings.getString(USER_ID, "");
	}

    public boolean isFinishedGame() {
        return getBoolean(GAME_FINISHED, false);
    }

	public boolean isGameSaved() {
		return getBoolean(GAME_SEQUENCE_SAVED);
	}

	/**
	 * Returns null unless the saved flag is set. InitWithDifficulty runs first, with the stored
	 * difficulty and mode, to build the scene structure. The saved position fields then overwrite
	 * the fresh state, and the active scene is found again from its stored scene type.
	 */
	public GameSequence loadGameSequence(boolean isCD, int language) {
		if (!getBoolean(GAME_SEQUENCE_SAVED)) {
			return null;
		}
		GameSequence gs = new GameSequence(_context, isCD);
		gs.setLocale( language );
		gs.InitWithDifficulty( getDifficulty(), getGameMode(), this );
		
		// These keys are written by saveGameSequence; if one is missing it comes back as -1.
		gs.sceneIndex = getInt(SAVED_SCENE_INDEX);
		gs.subIndex = getInt(SAVED_SUB_INDEX);
		gs.setSceneCount( getInt(SAVED_SCENE_COUNT) );
		gs.completedCycles = getInt(SAVED_COMPLETED_CYCLES);
		gs.activeScene = gs.getSceneByType(getInt(SAVED_ACTIVE_SCENE_TYPE));
		// sceneList is three levels deep, and every scene gets its completed, already-played and
		// play-sequence state keyed by its scene type; scenes without stored keys get false, false
		// and 0.
		for (ArrayList<ArrayList<GameScene>> al : gs.sceneList) {
			for (ArrayList<GameScene> sl : al) {
				for (GameScene sc : sl) {
					sc.setCompletedScene( getBoolean(SCENE_COMPLETED + sc.getSceneType(), false) );
                    sc.alreadyPlayedScene = getBoolean(SCENE_ALREADY_PLAYED + sc.getSceneType(), false);
					sc.setPlaySequence( getInt(SCENE_PLAY_SEQUENCE + sc.getSceneType(), 0) );
				}
			}
		}
		
		return gs;
	}

	/**
	 * The remove methods overwrite with -1 instead of deleting the key, and the readers treat that
	 * the same as absence; for example, removeControlsType followed by getControlsType gives
	 * Medium.
	 */
	public void removeControlsType() {
		setInt(CONTROL_TYPE, -1);
	}
	public void removeDifficulty() {
		setInt(SAVED_DIFFICULTY, -1);
	}

	public void removeGameMode() {
		setInt(SAVED_MODE, -1);
	}

	/**
	 * Clears the saved flag, the per-scene keys for scene types 1 to 10 and the pickups for scenes
	 * 0 to 11, then resets restart and missed treasures. Position, difficulty, mode and flipped
	 * keys stay stored, but loadGameSequence ignores them while the flag is false.
	 */
	public void removeGameSequence() {
		setBoolean(GAME_SEQUENCE_SAVED,  false);
		for (int i = 1; i <= 10; i++) {
			setBoolean(SCENE_COMPLETED + i, false);
			setBoolean(SCENE_ALREADY_PLAYED + i, false);
			setInt(SCENE_PLAY_SEQUENCE + i, 0);
		}
        for (int i = 0; i <= 11; i++) {
           setBoolean(PICKUPS + i, false);
        }
        setRestart(0);
		setMissedTreasures(false);
	}
	public void removeLeftHanded() {
		setBoolean(LEFT_HANDED, false);
	}
    public void removeLivesCount() {
        setInt(LIVES_COUNT, -1);
    }
	/**
	 * The getter defaults to true, but this writes false, so afterward the beeps read as off
	 * rather than back at the default; removeShowMoveHints behaves the same way.
	 */
	public void removeMoveBeepsEnabled() {
		setBoolean(MOVE_BEEPS, false);
	}
	public void removeSavedLives() {
		setInt(SAVED_LIVES, -1);
	}
	public void removeSavedScore() {
		setInt(SAVED_SCORE, -1);
	}
	public void removeShowMoveHints() {
		setBoolean(SHOW_MOVE_HINTS, false);
	}
	/**
	 * Writes only the flag, difficulty, mode and position; per-scene state reaches the file
	 * separately through setSceneCompleted, setAlreadyPlayedScene and setPlaySequence. activeScene
	 * must have a first element, whose scene type is what loadGameSequence later resolves.
	 */
	public void saveGameSequence(GameSequence gameSequence) {
		setBoolean( GAME_SEQUENCE_SAVED, true );
		setDifficulty( gameSequence.difficulty );
		setGameMode( gameSequence.mode );
		
		setInt( SAVED_SCENE_INDEX, gameSequence.sceneIndex );
		setInt( SAVED_SUB_INDEX, gameSequence.subIndex );
		setInt( SAVED_SCENE_COUNT, gameSequence.getSceneCount() );
		setInt( SAVED_COMPLETED_CYCLES, gameSequence.completedCycles );
		setInt( SAVED_ACTIVE_SCENE_TYPE, gameSequence.activeScene.get(0).getSceneType() );
	}

	/**
	 * Writes scores.getSize() slots starting at 0. Slots at or above that size keep whatever they
	 * held before, so emptying a table takes clearScores.
	 */
	public void setAceScores(ScoreList scores) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		int len = scores.getSize();
		for (int i = 0; i < len; i++) {
			editor.putInt("ACE_SCORE_VALUES_" + i, scores.getScore(i));
			editor.putString("ACE_SCORE_NAMES_" + i, scores.getName(i));
		}
		editor.commit();
	}

	public void setAlreadyPlayedScene(int sceneType) {
		setBoolean(SCENE_ALREADY_PLAYED + sceneType, true);
	}

	public void setCadetScores(ScoreList scores) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		int len = scores.getSize();
		for (int i = 0; i < len; i++) {
			editor.putInt("CADET_SCORE_VALUES_" + i, scores.getScore(i));
			editor.putString("CADET_SCORE_NAMES_" + i, scores.getName(i));
		}
		editor.commit();
	}

	public void setCaptainScores(ScoreList scores) {
		SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		int len = scores.getSize();
		for (int i = 0; i < len; i++) {
			editor.putInt("CAPTAIN_SCORE_VALUES_" + i, scores.getScore(i));
			editor.putString("CAPTAIN_SCORE_NAMES_" + i, scores.getName(i));
		}
		editor.commit();
	}

    public void setCompatibility(boolean on) {
        setBoolean(COMPATIBILITY_MODE, on);
    }

    /**
     * A null argument matches no branch and writes nothing, leaving the previous code in place.
     */
    public void setControlsType(ControlsType value) {
        if (value == ControlsType.Small) {
            setInt(CONTROL_TYPE, 1);
        } else if (value == ControlsType.Medium) {
            setInt(CONTROL_TYPE, 2);
        } else if (value == ControlsType.Large) {
            setInt(CONTROL_TYPE, 3);
        }
    }

    /**
     * saveGameSequence calls this, and getDifficulty decodes the same codes.
     */
    public void setDifficulty(DragonsLairDifficulty value) {
        if (value == DragonsLairDifficulty.DragonsLairDifficultyEasy) {
            setInt(SAVED_DIFFICULTY, 1);
        } else if (value == DragonsLairDifficulty.DragonsLairDifficultyHard) {
            setInt(SAVED_DIFFICULTY, 2);
        }
    }

    public void setFinishedGame(boolean completed) {
        setBoolean(GAME_FINISHED, completed);
    }

	/**
	 * The raw value is stored without a range check; anything other than 0 or 1 makes getFlipped
	 * fall back to a random value.
	 */
	public void setFlipped(int sceneType, int flipped) {
		setInt(SAVED_FLIPPED + sceneType, flipped);
	}

    /**
     * A null argument writes nothing, so an earlier mode stays stored.
     */
    public void setGameMode(DragonsLairGameMode value) {
        if (value == DragonsLairGameMode.DragonsLairGameModeOriginal) {
            setInt(SAVED_MODE, 1);
        } else if (value == DragonsLairGameMode.DragonsLairGameModeDirectorsCut) {
            setInt(SAVED_MODE, 2);
        } else if (value == DragonsLairGameMode.DragonsLairGameModeWatchMovie) {
            setInt(SAVED_MODE, 3);
        } else if (value == DragonsLairGameMode.DragonsLairGameModeTutorial) {
            setInt(SAVED_MODE, 4);
        }
    }

    public void setGameSaved(boolean value) {
        setBoolean( GAME_SEQUENCE_SAVED, value );
    }

    public void setLeftHanded(boolean value){
        setBoolean(LEFT_HANDED, value);
    }

    /**
     * LivesCountInfinite is stored as 0, which getLivesCount decodes through its default branch.
     */
    public void setLivesCount(LivesCount value) {
        if (value == LivesCount.LivesCountThree) {
            setInt(LIVES_COUNT, 3);
        } else if (value == LivesCount.LivesCountFive) {
            setInt(LIVES_COUNT, 5);
        } else if (value == LivesCount.LivesCountInfinite) {
            setInt(LIVES_COUNT, 0);
        }
    }

	public void setMissedTreasures(boolean b) {
        setBoolean(MISSED_TREASURES, b);
    }

	public void setMoveBeepsEnabled(boolean value) {
		setBoolean(MOVE_BEEPS, value);
	}
	public void setOptedOut(boolean value) {
		setBoolean(OPTED_OUT, value);
	}

	/**
	 * Uses the same key pattern as getPickup and clearPickup, and sets the flag to true.
	 */
	public void setPickup(int sceneID){
		setBoolean(PICKUPS + sceneID, true);
	}

	public void setPlaySequence(int sceneType, int newValue) {
		setInt(SCENE_PLAY_SEQUENCE + sceneType, newValue);
	}

	/**
	 * removeGameSequence calls this with 0, which matches the getRestart default.
	 */
	public void setRestart(int sceneID){
		setInt(RESTART, sceneID);
	}

    public void setSavedLives(int lives) {
        setInt(SAVED_LIVES, lives);
    }

    public void setSavedScore(int score) {
        setInt(SAVED_SCORE, score);
    }

	/**
	 * Marks the scene as completed by scene type; loadGameSequence reads this back into the
	 * matching scene.
	 */
	public void setSceneCompleted(int sceneType) {
		setBoolean(SCENE_COMPLETED + sceneType, true);
	}

	public void setShowMoveHints(boolean value) {
        setBoolean(SHOW_MOVE_HINTS, value);
    }
	public void setSplashState(int value) {
		setInt(SPLASH_STATE, value);
	}

    /**
     * Writes the ID in its own commit; getUserId returns an empty string until this has been
     * called.
     */
    public void setUserId(String value) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USER_ID, value);
        editor.commit();
    }
}
