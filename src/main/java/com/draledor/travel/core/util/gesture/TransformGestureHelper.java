/*
 * Turns a MultiTouchTracker's two-pointer data into translation, scale and rotation values. The
 * helper registers itself as the tracker's listener and forwards each begin, update and end to its
 * own TransformListener with itself as argument. The listener then reads the values from the
 * helper during those calls. Every value is measured against the start points set at the last
 * pointer change or restartTracking.
 */
package com.draledor.travel.core.util.gesture;

import android.view.MotionEvent;

public class TransformGestureHelper implements MultiTouchTracker.TrackerListener {

	public interface TransformListener {
		void onTransformBegin(TransformGestureHelper aHelper);

		void onTransformUpdate(TransformGestureHelper aHelper);

		void onTransformEnd(TransformGestureHelper aHelper);
	}

	private final MultiTouchTracker tracker;
	private TransformListener mListener = null;

	public static TransformGestureHelper create() {
		return new TransformGestureHelper(MultiTouchTracker.create());
	}

	public TransformGestureHelper(MultiTouchTracker aTracker) {
		tracker = aTracker;
		// Replaces any listener the tracker already had.
		tracker.setListener(this);
	}

	public void setListener(TransformListener listener) {
		mListener = listener;
	}

	public void reset() {
		tracker.reset();
	}

	public boolean onTouchEvent(MotionEvent aEvent) {
		return tracker.onTouchEvent(aEvent);
	}

	@Override
	public void onTransformBegin(MultiTouchTracker aTracker) {
		if (mListener != null) {
			mListener.onTransformBegin(this);
		}
	}

	@Override
	public void onTransformUpdate(MultiTouchTracker aTracker) {
		if (mListener != null) {
			mListener.onTransformUpdate(this);
		}
	}

	@Override
	public void onTransformEnd(MultiTouchTracker aTracker) {
		if (mListener != null) {
			mListener.onTransformEnd(this);
		}
	}

	private float average(float[] aFloats, int aPointerCount) {
		float sum = 0.0f;
		for (int i = 0; i < aPointerCount; i++) {
			sum += aFloats[i];
		}
		// Returns 0 when no pointer is active; it averages at most two slots, because the tracker
		// keeps only two.
		return aPointerCount > 0 ? sum / aPointerCount : 0.0f;
	}

	public void restartTracking() {
		tracker.restartTracking();
	}

	public float getStartCenterX() {
		return average(tracker.getStartXs(), tracker.getActivePointerCount());
	}

	public float getStartCenterY() {
		return average(tracker.getStartYs(), tracker.getActivePointerCount());
	}

	/**
	 * Shift of the centroid: one pointer moving from x 10 to x 40 gives 30, and two pointers each
	 * moving 20 to the right give 20.
	 */
	public float getTranslationX() {
		return average(tracker.getCurrentXs(), tracker.getActivePointerCount())
				- average(tracker.getStartXs(),
						tracker.getActivePointerCount());
	}

	public float getTranslationY() {
		return average(tracker.getCurrentYs(), tracker.getActivePointerCount())
				- average(tracker.getStartYs(),
						tracker.getActivePointerCount());
	}

	public float getScale() {
		// With one pointer there is no distance to compare, so the scale stays at 1.
		if (tracker.getActivePointerCount() < 2) {
			return 1.0f;
		}
		float startDX = tracker.getStartXs()[1] - tracker.getStartXs()[0];
		float startDY = tracker.getStartYs()[1] - tracker.getStartYs()[0];
		float currentDX = tracker.getCurrentXs()[1] - tracker.getCurrentXs()[0];
		float currentDY = tracker.getCurrentYs()[1] - tracker.getCurrentYs()[0];
		float startHypot = (float) Math.hypot(startDX, startDY);
		float currentHypot = (float) Math.hypot(currentDX, currentDY);
		// Example: start points (0,0) and (100,0) with current points (0,0) and (0,200) give
		// distances 100 and 200, so scale 2.
		return currentHypot / startHypot;
	}

	public float getRotation() {
		if (tracker.getActivePointerCount() < 2) {
			return 0.0f;
		}
		float startDX = tracker.getStartXs()[1] - tracker.getStartXs()[0];
		float startDY = tracker.getStartYs()[1] - tracker.getStartYs()[0];
		float currentDX = tracker.getCurrentXs()[1] - tracker.getCurrentXs()[0];
		float currentDY = tracker.getCurrentYs()[1] - tracker.getCurrentYs()[0];
		float startAngle = (float) Math.atan2(startDY, startDX);
		float currentAngle = (float) Math.atan2(currentDY, currentDX);
		// The result is in radians; for the points above, atan2(200,0) minus atan2(0,100) is about
		// 1.571, a quarter turn.
		return currentAngle - startAngle;
	}

}
