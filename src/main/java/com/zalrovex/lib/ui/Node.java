package com.zalrovex.lib.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.form.FormManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A node of a form: geometry in design units (origin top-left, y down), a view, children drawn
 * relative to it, touches and callbacks. x and y are relative to the parent node.
 */
public class Node {
	public float x, y, width, height;
	public int id;
	public String name;
	public byte buttonId;
	public Node parentNode;
	public final Array children = new Array();
	public SpriteView view;
	public Object userData;
	public Node touchTarget;
	public float alpha = 1, scaleX = 1, scaleY = 1, originX, originY, rotation;

	private boolean visible = true, active = true, touchable, pressed;
	private final List<NodeCallback> playEndCallbacks = new CopyOnWriteArrayList<NodeCallback>();
	private final HashMap<Integer, KeyHandler> keyHandlers = new HashMap<Integer, KeyHandler>();

	public Node(Node parent) {
		parentNode = parent;
	}

	public void draw(SpriteBatch batch) {
		if (visible)
			draw(batch, x, y);
	}

	/** Draws the view at (x, y), then each visible child at its offset from there. */
	public void draw(SpriteBatch batch, float x, float y) {
		if (view != null)
			view.draw(batch, x, y);
		for (int i = 0; i < children.size; i++) {
			Node child = (Node) children.get(i);
			if (child.visible)
				child.draw(batch, x + child.x, y + child.y);
		}
	}

	/** The first node of that name in the subtree, depth first. */
	public Node findChild(String name) {
		for (int i = 0; i < children.size; i++) {
			Node child = (Node) children.get(i);
			if (name.equals(child.name))
				return child;
			Node found = child.findChild(name);
			if (found != null)
				return found;
		}
		return null;
	}

	public void addChild(Node child) {
		children.add(child);
		child.parentNode = this;
	}

	public void removeChild(Node child) {
		children.removeValue(child, true);
	}

	public void setParent(Node parent) {
		parentNode = parent;
	}

	/** Copies geometry, name, button and a new view of the same element and frame; not children. */
	public void cloneFrom(Node other) {
		x = other.x;
		y = other.y;
		width = other.width;
		height = other.height;
		name = other.name;
		buttonId = other.buttonId;
		touchable = other.touchable;
		if (other.view != null)
			setImage(other.view.copy());
	}

	public void setImage(SpriteView view) {
		this.view = view;
		view.node = this;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isAlive() {
		return active && visible;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setOriginAndScale(float originX, float originY, float scaleX, float scaleY) {
		this.originX = originX;
		this.originY = originY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setRotation(float originX, float originY, float degrees) {
		this.originX = originX;
		this.originY = originY;
		this.rotation = degrees;
	}

	/** 1: the label shows v[0]; 2: the view plays v[0] times, 0 stops; 4: a Float is the seconds per frame, a number the frame. */
	public void setAttribute(byte code, Object[] v) {
		if (code == 1)
			((Label) view).setText(String.valueOf(v[0]));
		else if (code == 4 && v[0] instanceof Float)
			view.secondsPerFrame = (Float) v[0];
		else
			view.setAttribute(code, new short[] { ((Number) v[0]).shortValue() });
	}

	/** Type 2: called when the view finishes playing; a callback returning true is dropped. */
	public void addCallback(int type, NodeCallback callback) {
		playEndCallbacks.add(callback);
	}

	void onPlayEnd() {
		for (NodeCallback callback : playEndCallbacks) {
			if (callback.onUpdate())
				playEndCallbacks.remove(callback);
		}
	}

	public void setKeyHandler(int keycode, KeyHandler handler) {
		keyHandlers.put(keycode, handler);
	}

	protected KeyHandler getKeyHandler(int keycode) {
		return keyHandlers.get(keycode);
	}

	/** Takes the node's bounds and view. */
	public void setBackground(Node node) {
		x = node.x;
		y = node.y;
		width = node.width;
		height = node.height;
		if (node.view != null)
			setImage(node.view.copy());
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public boolean contains(float px, float py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	/** The deepest touchable node under (x, y), given in the parent's coordinates; a hit button is pressed. */
	public Node touchDown(float x, float y) {
		float localX = x - this.x, localY = y - this.y;
		for (int i = children.size - 1; i >= 0; i--) {
			Node child = (Node) children.get(i);
			if (child.isAlive() && child.contains(localX, localY)) {
				Node hit = child.touchDown(localX, localY);
				if (hit != null)
					return hit;
			}
		}
		if (!touchable)
			return null;
		setPressed(true);
		return this;
	}

	public boolean touchDragged(float x, float y) {
		return false;
	}

	/** A button hands its press to the game's script. */
	public boolean touchUp(float x, float y) {
		setPressed(false);
		return buttonId != 0 && GameRuntime.uiProvider.click(FormManager.currentForm(), this);
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	/** Runs after the node's layout children exist. */
	protected void onLoad() {
	}

	public void load() {
		for (int i = 0; i < children.size; i++)
			((Node) children.get(i)).load();
		onLoad();
	}

	public void start() {
		if (view != null)
			view.running = true;
		for (int i = 0; i < children.size; i++)
			((Node) children.get(i)).start();
	}

	public void stop() {
		if (view != null)
			view.running = false;
		for (int i = 0; i < children.size; i++)
			((Node) children.get(i)).stop();
	}
}
