/*
 * Holds the data for one timed input window of a scene: a tick range, a points value, the movie
 * for each possible input, and the move codes that count as correct. Fields the constructor does
 * not set keep their defaults of -1 or 0 until the package-private setters assign them.
 */
package com.rendabex.dragonslair2;

public class MoveWindow {
	int tickStart = 0;
	int tickEnd = 0;
	long points = 0;
	int restartPoint = -1;
	String upMovie = null;
	String rightMovie = null;
	String leftMovie = null;
	String downMovie = null;
	String buttonMovie = null;
	String noneMovie = null;
	int correctMove = -1;
	int correctMove2 = -1;
	int alternateMove = -1;
	boolean reversingScene = false;
	int alternateMoveSubIndex = -1;
	int alternateMovePoints = -1;
	int alternateMoveSkipNextMoveCount = 0;
	int pickup = 0;

	public MoveWindow(int tickStart, int tickEnd, long points, String upMovie, String downMovie, String leftMovie, String rightMovie, String buttonMovie, String noneMovie, int correctMove) {
		this.tickStart = tickStart;
		this.tickEnd = tickEnd;
		this.points = points;
		this.upMovie = upMovie;
		this.rightMovie = rightMovie;
		this.leftMovie = leftMovie;
		this.downMovie = downMovie;
		this.buttonMovie = buttonMovie;
		this.noneMovie = noneMovie;
		this.correctMove = correctMove;
	}

	/**
	 * Each call returns a new array in the fixed order up, down, left, right, button, none; an
	 * entry is null for any input that was given no movie.
	 */
	public String[] GetAllMovies() {
		return new String[] {upMovie, downMovie, leftMovie, rightMovie, buttonMovie, noneMovie};
	}

	int GetRestartPoint() {
		return restartPoint;
	}

	void SetAlternateMove(int alt) {
		alternateMove = alt;
	}

	void SetAlternateMovePoints(int alt) {
		alternateMovePoints = alt;
	}

	void SetAlternateMoveSkipNextMoveCount(int alt) {
		alternateMoveSkipNextMoveCount = alt;
	}

	void SetAlternateMoveSubIndex(int alt) {
		alternateMoveSubIndex = alt;
	}

	void SetPickup(int item) {
		pickup = item;
	}

	void SetRestartPoint(int restart) {
		restartPoint = restart;
	}
}
