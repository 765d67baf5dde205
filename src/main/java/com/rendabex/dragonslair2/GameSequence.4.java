package com.rendabex.dragonslair2;

import java.util.ArrayList;

public class GameSequence {

	GameSettings.DragonsLairGameMode mode;
	ArrayList<GameScene> activeScene = null;
	int subIndex = 0;
	/**
	 * Returns null until a sequence has been assigned; otherwise subIndex must be a valid index
	 * into activeScene, or get() throws.
	 */
	GameScene GetCurrentScene() {
		if (activeScene == null) {
			return null;
		}
		GameScene scene = activeScene.get(subIndex);
		// When only watching the movie, the player gets no moves
		if (mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie) {
			// This changes the stored scene itself, so its moves stay removed for any later
			// caller, not just for this return.
			scene.RemoveAllMoves();
		}
		return scene;
	}
	/**
	 * Any t other than 0 builds the S18 variant, so only t == 0 selects S08.
	 */
	public ArrayList<GameScene> GetDirectorsEnding(int t) {
		ArrayList<GameScene> ret = new ArrayList<GameScene>();
		
		GameScene scene = new GameScene();
		scene.SetOffsetTicks(57);
		
		// Windows are added in rising tick order, each spanning 30 ticks (for example 133 to 163).
		// In every window exactly one of the six string slots is null.
		ArrayList<MoveWindow> w = new ArrayList<MoveWindow>();
		if (t == 0) {
			w.add(new MoveWindow(133, 163, 0, "S08D1", "S08D1", "S08D1", "S08D1", null, "S08D1", 2));
			w.add(new MoveWindow(206, 236, 0, "S08D1", "S08D1", "S08D1", null, "S08D1", "S08D1", 6));
			w.add(new MoveWindow(246, 276, 0, "S08D1", "S08D1", null, "S08D1", "S08D1", "S08D1", 5));
			w.add(new MoveWindow(286, 316, 0, "S08D2", "S08D2", null, "S08D2", "S08D2", "S08D2", 5));
			w.add(new MoveWindow(348, 378, 0, "S08D1", "S08D1", null, "S08D1", "S08D1", "S08D1", 5));
			w.add(new MoveWindow(388, 418, 0, "S08D1", "S08D1", "S08D1", null, "S08D1", "S08D1", 6));
			w.add(new MoveWindow(458, 488, 0, null, "S08D3", "S08D3", "S08D3", "S08D3", "S08D3", 3));
			w.add(new MoveWindow(503, 533, 0, "S08D1", null, "S08D1", "S08D1", "S08D1", "S08D1", 4));
			w.add(new MoveWindow(618, 648, 0, "S08D1", null, "S08D1", "S08D1", "S08D1", "S08D1", 4));
			w.add(new MoveWindow(658, 688, 0, "S08D1", "S08D1", "S08D1", null, "S08D1", "S08D1", 6));
			w.add(new MoveWindow(734, 764, 0, "S08D1", "S08D1", null, "S08D1", "S08D1", "S08D1", 5));
			w.add(new MoveWindow(791, 821, 0, "S08D4", "S08D4", "S08D4", "S08D4", null, "S08D4", 2));
			scene.InitWithMovie(9, "S08", "S08R", w);
		} else {
			// Uses the same tick ranges as the S08 branch but puts the null in a different slot in
			// several windows.
			w.add(new MoveWindow(133, 163, 0, "S18D1", "S18D1", "S18D1", "S18D1", null, "S18D1", 2));
			w.add(new MoveWindow(206, 236, 0, "S18D1", "S18D1", null, "S18D1", "S18D1", "S18D1", 5));
			w.add(new MoveWindow(246, 276, 0, "S18D1", "S18D1", "S18D1", null, "S18D1", "S18D1", 6));
			w.add(new MoveWindow(286, 316, 0, "S18D2", "S18D2", "S18D2", null, "S18D2", "S18D2", 6));
			w.add(new MoveWindow(348, 378, 0, "S18D1", "S18D1", "S18D1", null, "S18D1", "S18D1", 6));
			w.add(new MoveWindow(388, 418, 0, "S18D1", "S18D1", null, "S18D1", "S18D1", "S18D1", 5));
			w.add(new MoveWindow(458, 488, 0, null, "S18D3", "S18D3", "S18D3", "S18D3", "S18D3", 3));
			w.add(new MoveWindow(503, 533, 0, "S18D1", null, "S18D1", "S18D1", "S18D1", "S18D1", 4));
			w.add(new MoveWindow(618, 648, 0, "S18D1", null, "S18D1", "S18D1", "S18D1", "S18D1", 4));
			w.add(new MoveWindow(658, 688, 0, "S18D1", "S18D1", null, "S18D1", "S18D1", "S18D1", 5));
			w.add(new MoveWindow(734, 764, 0, "S18D1", "S18D1", "S18D1", null, "S18D1", "S18D1", 6));
			w.add(new MoveWindow(791, 821, 0, "S18D4", "S18D4", "S18D4", "S18D4", null, "S18D4", 2));
			scene.InitWithMovie(9, "S18", "S18R", w);
		}
		// The result always holds exactly one scene.
		ret.add(scene);
		return ret;
	}
}
