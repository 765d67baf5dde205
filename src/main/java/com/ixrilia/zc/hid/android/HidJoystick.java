/*
 * Holds, for one joystick, an axis id plus maximum, minimum and flat values for each of its X and
 * Y axes, filled in by a constructor or by the per-axis setters.
 */
package com.ixrilia.zc.hid.android;

public class HidJoystick {
	private int xaxisId_;
	private int yaxisId_;
	private float maxX_;
	private float minX_;
	private float flatX_;
	private float maxY_;
	private float minY_;
	private float flatY_;

	/**
	 * Both axis ids start at -1 instead of 0, and every range value stays 0.0 until a setter runs.
	 */
	public HidJoystick() {
		xaxisId_ = -1;
		yaxisId_ = -1;
	}

	/**
	 * Argument order is id, max, min, flat for X, then the same for Y; max comes before min.
	 */
	public HidJoystick(int xaxisId, float maxX_, float minX_, float flatX_,
			int yaxisId, float maxY_, float minY_, float flatY_) {
		xaxisId_ = xaxisId;
		yaxisId_ = yaxisId;
		this.maxX_ = maxX_;
		this.minX_ = minX_;
		this.flatX_ = flatX_;
		this.maxY_ = maxY_;
		this.minY_ = minY_;
		this.flatY_ = flatY_;
	}

	public float getFlatX() {
		return flatX_;
	}

	public float getFlatY() {
		return flatY_;
	}

	public float getMaxX() {
		return maxX_;
	}

	public float getMaxY() {
		return maxY_;
	}

	public float getMinX() {
		return minX_;
	}

	public float getMinY() {
		return minY_;
	}

	public int getXaxisId() {
		return this.xaxisId_;
	}

	public int getYaxisId() {
		return this.yaxisId_;
	}

	/**
	 * All four X values are replaced in one call, so the id and its range always come from the
	 * same call.
	 */
	public void setXaxisInfo(int xaxisId, float maxX_, float minX_, float flatX_) {
		this.xaxisId_ = xaxisId;
		this.maxX_ = maxX_;
		this.minX_ = minX_;
		this.flatX_ = flatX_;
	}

	public void setYaxisInfo(int yaxisId, float maxY_, float minY_, float flatY_) {
		this.yaxisId_ = yaxisId;
		this.maxY_ = maxY_;
		this.minY_ = minY_;
		this.flatY_ = flatY_;
	}

}
