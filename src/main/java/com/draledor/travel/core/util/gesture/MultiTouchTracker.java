/*
 * Tracks at most two pointers from a stream of MotionEvents and reports begin, update and end of
 * one transform to a TrackerListener. Every down or up event closes the running transform, rebases
 * the start points on the pointers still down and opens a new one. Measurements therefore start
 * from the last change in finger count. Move events only refresh current points, matched by
 * pointer id, and cancel ends and clears everything.
 */
package com.draledor.travel.core.util.gesture;

import android.view.MotionEvent;

public class MultiTouchTracker {

	/**
	 * Slot i holds the pointer id tracked in that slot, or -1 when empty; the coordinate arrays
	 * below use the same slot indices.
	 */
	private final int[] mPointerIds = new int[2];
	private final float[] mStartXs = new float[2];
	private final float[] mStartYs = new float[2];
	private final float[] mCurrentXs = new float[2];
	private final float[] mCurrentYs = new float[2];

	private int mEventPointerCount;
	private int mActivePointerCount;
	private boolean mInProgress;

	private TrackerListener mListener = null;

	public static MultiTouchTracker create() {
		return new MultiTouchTracker();
	}

	public MultiTouchTracker() {
		reset();
	}

	public void setListener(TrackerListener listener) {
		mListener = listener;
	}

	/**
	 * Clears the slots without calling onTransformEnd and leaves the coordinate arrays as they
	 * were.
	 */
	public void reset() {
		mInProgress = false;
		mActivePointerCount = 0;
		for (int i = 0; i < mPointerIds.length; i++) {
			mPointerIds[i] = -1;
		}
	}

	private void beginTransform() {
		if (!mInProgress) {
			if (mListener != null) {
				mListener.onTransformBegin(this);
			}
			mInProgress = true;
		}
	}

	private void endTransform() {
		if (mInProgress) {
			mInProgress = false;
			if (mListener != null) {
				mListener.onTransformEnd(this);
			}
		}
	}

	// Skips the pointer that is going up in this event
	private int getNextPointerIndex(MotionEvent aEvent, int aPointerIndex) {
		int pointerCount = aEvent.getPointerCount();
		int action = aEvent.getActionMasked();
		// Example: three pointers with index 0 lifting map slot 0 to index 1 and slot 1 to index
		// 2. With index 1 lifting, slot 0 stays at 0 and slot 1 jumps to 2. A lone pointer on
		// ACTION_UP maps slot 0 to index 1, past the count, so -1.
		int pointerUpIndex = aEvent.getActionIndex();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
				&& aPointerIndex >= pointerUpIndex) {
			aPointerIndex++;
		}
		return aPointerIndex >= pointerCount ? -1 : aPointerIndex;
	}

	private static int countActivePointers(MotionEvent aEvent) {
		int pointerCount = aEvent.getPointerCount();
		int action = aEvent.getActionMasked();
		return action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_POINTER_UP ? pointerCount - 1
				: pointerCount;
	}

	private void updateStartPoints(MotionEvent aEvent) {
		mActivePointerCount = 0;

		for (int i = 0; i < mStartXs.length; i++) {
			int pointerIndex = getNextPointerIndex(aEvent, i);
			if (pointerIndex == -1) {
				mPointerIds[i] = -1;
			} else {
				mPointerIds[i] = aEvent.getPointerId(pointerIndex);

				// Start and current are set equal, so each new transform begins with zero
				// translation, scale 1 and rotation 0.
				mCurrentXs[i] = mStartXs[i] = aEvent.getX(pointerIndex);
				mCurrentYs[i] = mStartYs[i] = aEvent.getY(pointerIndex);

				mActivePointerCount++;
			}
		}
	}

	private void updateCurrentPoints(MotionEvent aEvent) {
		for (int i = 0; i < mCurrentXs.length; i++) {
			// A pointer whose id is absent from this event keeps its last position.
			int pointerIndex = aEvent.findPointerIndex(mPointerIds[i]);
			if (pointerIndex != -1) {
				mCurrentXs[i] = aEvent.getX(pointerIndex);
				mCurrentYs[i] = aEvent.getY(pointerIndex);
			}
		}
	}

	public boolean onTouchEvent(MotionEvent aEvent) {
		switch (aEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			mEventPointerCount = countActivePointers(aEvent);
			// Ending before rebasing lets the listener see the old transform close while its old
			// start points are still in place.
			endTransform();
			updateStartPoints(aEvent);
			// After the last finger lifts the active count is 0, so no new transform begins.
			if (mActivePointerCount > 0 && shouldStartTransform()) {
				beginTransform();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			updateCurrentPoints(aEvent);
			// If shouldStartTransform refused earlier, it is asked again on each move until it
			// agrees.
			if (!mInProgress && mActivePointerCount > 0
					&& shouldStartTransform()) {
				beginTransform();
			}
			if (mInProgress && mListener != null) {
				mListener.onTransformUpdate(this);
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			mEventPointerCount = 0;
			endTransform();
			reset();
			break;
		}

		return true;
	}

	/**
	 * Makes the current positions the new start without touching pointer ids, so listeners get an
	 * end and then a begin; does nothing when no transform is running.
	 */
	public void restartTracking() {
		if (!mInProgress) {
			return;
		}
		endTransform();

		for (int i = 0; i < mStartXs.length; i++) {
			mStartXs[i] = mCurrentXs[i];
			mStartYs[i] = mCurrentYs[i];
		}

		beginTransform();
	}

	public int getActivePointerCount() {
		return mActivePointerCount;
	}

	/**
	 * Returns the live array, not a copy, so its values change with the next event.
	 */
	public float[] getStartXs() {
		return mStartXs;
	}

	public float[] getStartYs() {
		return mStartYs;
	}

	public float[] getCurrentXs() {
		return mCurrentXs;
	}

	public float[] getCurrentYs() {
		return mCurrentYs;
	}

	/**
	 * Hook for subclasses to hold back onTransformBegin; the base class starts at once.
	 */
	protected boolean shouldStartTransform() {
		return true;
	}

	public interface TrackerListener {
		void onTransformBegin(MultiTouchTracker tracker);

		void onTransformUpdate(MultiTouchTracker tracker);

		void onTransformEnd(MultiTouchTracker tracker);
	}

}
