package com.zalrovex.lib.form;

import android.view.MotionEvent;

import com.zalrovex.lib.ui.KeyHandler;
import com.zalrovex.lib.ui.Node;

/**
 * A form: the root node of a layout, shown by FormManager.
 */
public class Form extends Node {
	String sheet;

	public Form(Node parent) {
		super(parent);
	}

	/** Runs each time the form is shown. */
	protected void refresh() {
	}

	/** Takes the parameters the form was shown with. */
	public void onMessage(Object... params) {
	}

	public boolean onTouch(float x, float y, int pointer, int action) {
		if (action == MotionEvent.ACTION_DOWN) {
			touchTarget = touchDown(x, y);
		} else if (touchTarget != null && action == MotionEvent.ACTION_MOVE) {
			touchTarget.touchDragged(x, y);
		} else if (touchTarget != null && action == MotionEvent.ACTION_UP) {
			touchTarget.touchUp(x, y);
			touchTarget = null;
		}
		return true;
	}

	/** Runs the handler registered for keycode; false when there is none. */
	public boolean onTouchKey(int key, int keycode, int x, int y) {
		KeyHandler handler = getKeyHandler(keycode);
		return handler != null && handler.onKeyPressed();
	}

	public void onExit() {
	}

	public boolean isShowing() {
		return FormManager.forms.contains(this);
	}
}
